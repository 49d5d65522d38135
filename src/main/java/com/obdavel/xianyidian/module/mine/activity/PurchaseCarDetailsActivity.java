/*
 * Shows one car style's details. It reads carId and carNameAndSeats from the intent, loads a
 * GetPurchaseCarDetailsModel for that id, and then fills the summary text views, an image banner
 * and a sales list. The list's height is set to the total of its rows so all of them show at once.
 * Tapping a banner image opens PhotoDetailActivity at that index, and tv_xiangqing passes the
 * loaded model to PurchaseCarConfigurationActivity as a serializable extra.
 */
package com.obdavel.xianyidian.module.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavel.common.ui.base.annotation.ActivityLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityLauncher;
import com.obdavel.xianyidian.common.widget.BannerGalleryView;
import com.obdavel.xianyidian.data.network.loader.GetPurchaseCarModelDetailsLoader;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.model.params.GetPurchaseCarDetailsModel;
import com.obdavel.xianyidian.model.params.GetPurchaseCarModelModel;
import com.obdavel.xianyidian.module.mine.adapter.PurchaseCarDetailsAdapter;
import com.obdavel.xianyidian.module.pilemap.activity.PhotoDetailActivity;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;
import com.obdavel.xianyidian.sdk.util.ToastUtil;

import java.util.List;

@ActivityLayout(value = R.layout.activity_purchase_cardetails)
public class PurchaseCarDetailsActivity extends BaseActivity {
    private String carId;
    private String carNameAndSeats;
    private PurchaseCarDetailsAdapter adapter;
    private List<GetPurchaseCarModelModel.CarBrandModel> brands;
    private GetPurchaseCarModelModel.CarBrandModel selectedBrand;

    @BindView(R.id.banner_gallery_view)
    BannerGalleryView bannerGalleryView;
    @BindView(R.id.tv_1)
    TextView tvStyleName;
    @BindView(R.id.tv_2)
    TextView tvPrice;
    @BindView(R.id.tv_3)
    TextView tvEnergyType;
    @BindView(R.id.tv_4)
    TextView tvRange;
    @BindView(R.id.tv_5)
    TextView tvBatteryCapacity;
    @BindView(R.id.tv_6)
    TextView tvMaxSpeed;
    @BindView(R.id.tv_xiangqing)
    TextView tvXiangqing;
    @BindView(R.id.listview)
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Set only by a load whose response and lists entry are both non-null; showBanner, the banner
     * click and the tv_xiangqing click all read it.
     */
    private GetPurchaseCarDetailsModel details;

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        // loadExtras must run first: it supplies carId to the loader and attaches the adapter that
        // the load callback fills.
        loadExtras();
        loadDetails();
    }

    private void loadExtras() {
        carId = getIntent().getStringExtra("carId");
        carNameAndSeats = getIntent().getStringExtra("carNameAndSeats");
        titleBar.setTitleText(carNameAndSeats);
        adapter = new PurchaseCarDetailsAdapter(PurchaseCarDetailsActivity.this);
        listView.setAdapter(adapter);
    }

    private void loadDetails() {
        GetPurchaseCarModelDetailsLoader loader = new GetPurchaseCarModelDetailsLoader(carId);
        loader.setLoadListener(new LoaderListener<GetPurchaseCarDetailsModel>() {
            @Override
            public void onLoadEnd(int pageflag, GetPurchaseCarDetailsModel data) {
                handleLoaded(pageflag, data);
            }

            public void handleLoaded(int pageflag, GetPurchaseCarDetailsModel data) {
                // A null response or lists entry changes nothing on screen, and no message is
                // shown in that case.
                if (data != null && data.getLists() != null) {
                    details = data;
                    GetPurchaseCarDetailsModel.ListsBean listsBean = data.getLists();
                    showSummary(listsBean);
                    showBanner();
                    adapter.addSales(listsBean.getSales());
                    // The height is recomputed after the adapter receives the sales, so the
                    // measurement covers the new rows.
                    setListViewHeight(listView);
                }
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                ToastUtil.show("加载失败");
            }
        });
        loader.reload();
    }

    /**
     * Measures each row from getView with no recycled view and unspecified measure specs, sums
     * their heights, and adds one divider height per gap between rows. For example, three rows of
     * 60 px with a 2 px divider give 180 + 2 × 2 = 184 px. Returns without change when no adapter
     * is set.
     */
    public void setListViewHeight(ListView listview) {
        ListAdapter listadapter = listview.getAdapter();

        if (listadapter == null) {
            return;
        }

        int totalHeight = 0;
        int len = listadapter.getCount();

        for (int i = 0; i < len; i++) {
            View listItem = listadapter.getView(i, null, listview);
            listItem.measure(0, 0);
            totalHeight = totalHeight + listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listview.getLayoutParams();
        params.height = totalHeight + (listview.getDividerHeight() * (listadapter.getCount() - 1));
        listview.setLayoutParams(params);

    }

    private void showSummary(GetPurchaseCarDetailsModel.ListsBean data) {
        // The seat count gets the 座 suffix, so a style named X with 5 seats shows "X  5座".
        tvStyleName.setText(data.getStyle_name() + "  " + data.getCar_seats() + "座");
        tvPrice.setText(data.getStyle_money() + "万起");
        tvEnergyType.setText(data.getEnergy_type());
        tvRange.setText(data.getWorking_licheng());
        tvBatteryCapacity.setText(data.getBattery_capacity());
        tvMaxSpeed.setText(data.getMax_speed());
    }

    private void showBanner() {
        // urls stays null when the picture list is null or empty, and init then receives that null
        // alongside the default drawable array.
        String[] urls = null;
        if (details.getLists().getStyle_pic_url() != null && details.getLists().getStyle_pic_url().size() > 0) {
            int size = details.getLists().getStyle_pic_url().size();
            urls = new String[size];
            for (int i = 0; i < size; i++) {
                urls[i] = details.getLists().getStyle_pic_url().get(i);
            }
        }
        bannerGalleryView.init(context, urls,
                new int[]{R.drawable.pile_detail_default},
                0, null, null,
                0, 0, ImageView.ScaleType.CENTER_CROP, 200);

        bannerGalleryView.setMyOnItemClickListener(new BannerGalleryView.OnItemClickListener() {
            @Override
            public void onItemClick2(int currentIndex) {
                Intent intent = new Intent(context, PhotoDetailActivity.class);
                intent.putExtra("currentItem", currentIndex);
                intent.putExtra("title", details.getLists().getStyle_name());
                // The full picture list goes with the tapped index so the viewer can open on that
                // image.
                intent.putStringArrayListExtra("images", details.getLists().getStyle_pic_url());
                ActivityLauncher.start(context, intent);
            }
        });
    }

    @OnClick({2131299851, 2131300239})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only tv_xiangqing has a case. The model it sends is whatever the last successful
            // load stored in details.
            case R.id.tv_xiangqing:
                Intent intent = new Intent(context, PurchaseCarConfigurationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("carDetailsModel", details);
                intent.putExtras(bundle);
                ActivityLauncher.start(context, intent);
                break;
        }
    }
}
