/*
 * Second step of car purchase browsing. It receives a model's id, name and picture URL, shows the
 * picture in a header image and loads that model's series with GetPurchaseCarTypeLoader into a
 * PurchaseCarTypeAdapter. carTypes, set when the load ends, is what the click handler uses to turn
 * a row position into a series. Tapping a row opens PurchaseCarDetailsActivity with the style id
 * and a label made of the style name and seat count.
 */
package com.obdavel.xianyidian.module.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdavel.common.ui.base.annotation.ActivityLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityLauncher;
import com.obdavel.xianyidian.data.network.loader.GetPurchaseCarTypeLoader;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.model.params.GetPurchaseCarTypeModel;
import com.obdavel.xianyidian.module.mine.adapter.PurchaseCarTypeAdapter;
import com.obdavel.xianyidian.module.view.AdapterEmptyView;
import com.obdavel.xianyidian.presenter.animation.ImageLoader2;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;
import com.obdavel.xianyidian.sdk.util.ToastUtil;

import java.util.List;

/**
 * 购车车辆系列
 */
@ActivityLayout(value = R.layout.activity_purchase_cartype)
@Route(path = "/yidian/presenter/purchaseCarType")
public class PurchaseCarTypeActivity extends BaseActivity {

    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.empty_view)
    AdapterEmptyView emptyView;

    private String carId;
    private String carName;
    private String carImgUrl;
    private PurchaseCarTypeAdapter adapter;
    private List<GetPurchaseCarTypeModel.ListsBean> carTypes;
    private GetPurchaseCarTypeModel.ListsBean selectedType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the three @BindView fields from the window's views after super.onCreate has
        // returned.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        carId = getIntent().getStringExtra("carId");
        carName = getIntent().getStringExtra("carName");
        // The image URL is the model_pic_url that PurchaseCarModelActivity put in the intent.
        carImgUrl = getIntent().getStringExtra("carImgUrl");
        titleBar.setTitle(carName);
        //车型图片
        ImageLoader2.getInstance().displayImage(context, carImgUrl, ivLogo, R.drawable.ic_pic_default);

        adapter = new PurchaseCarTypeAdapter(this);
        // Attached with no data, so the row count is 0 until the load finishes.
        listView.setAdapter(adapter);
        //条目点击事件
        setupItemClick();
        //请求数据
        loadCarTypes();
        //加载空白页
        emptyView.setTip("没有车系");
        emptyView.setIcon(R.drawable.collect_empty);
        // The empty view covers both a still-loading list and a load that failed or returned
        // nothing.
        listView.setEmptyView(emptyView);
    }

    /**
     * 条目点击事件
     */
    private void setupItemClick() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into carTypes, which holds the same entries, in the
                // same order, that were appended to the adapter.
                selectedType = carTypes.get(position);
                Intent intent = new Intent(context, PurchaseCarDetailsActivity.class);
                // The "carId" key now carries a style id, not the model id this screen received.
                intent.putExtra("carId", selectedType.getStyle_id());
                // The label joins the name, a space, the seat count and the seat suffix; style
                // name "S" with 5 seats gives "S 5座".
                intent.putExtra("carNameAndSeats", selectedType.getStyle_name() + " " + selectedType.getCar_seats() + "座");
                ActivityLauncher.start(context, intent);
            }
        });
    }

    /**
     * 请求数据
     */
    private void loadCarTypes() {
        // The loader is keyed by the model id received from the previous screen.
        GetPurchaseCarTypeLoader loader = new GetPurchaseCarTypeLoader(carId);
        LoaderListener<GetPurchaseCarTypeModel> loadListener = new LoaderListener<GetPurchaseCarTypeModel>() {
            @Override
            public void onLoadEnd(int pageflag, GetPurchaseCarTypeModel data) {
                onTypesLoaded(pageflag, data);
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                // On error only a toast is shown, and the empty view stays visible.
                ToastUtil.show("加载失败");
            }
        };
        loader.setLoadListener(loadListener);
        loader.reload();
    }

    /**
     * Ignores null data or a null list. Otherwise it keeps the list for click lookups and appends
     * it to the adapter.
     */
    void onTypesLoaded(int pageflag, GetPurchaseCarTypeModel data) {
        if (data != null && data.getLists() != null) {
            carTypes = data.getLists();
            adapter.addCarTypes(carTypes);
        }
    }
}
