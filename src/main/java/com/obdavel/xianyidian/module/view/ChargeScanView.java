/*
 * Scan-page panel that shows the cached user's bill totals and a row about supported carriers. On
 * a tap it opens a dialog listing those carriers in a two-column grid. The carrier list is fetched
 * through CarractiveLoader and kept in carrActiveModel, which both the initial row setup and the
 * click handler read and fill. The dialog is built once, on the first click after a list is
 * loaded, and is only reshown after that. Building it reads carrActiveModel.lists, so the model
 * must be set before showDialog runs.
 */
package com.obdavel.xianyidian.module.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obdavel.common.lib.util.ScreenUtil;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ImageOptions;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.data.network.loader.CarractiveLoader;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.model.params.CarrActiveModel;
import com.obdavel.xianyidian.model.params.User;
import com.obdavel.xianyidian.presenter.ui.base.adapter.BindingAdapter;
import com.obdavel.xianyidian.presenter.ui.base.adapter.ItemViewHolder2;
import com.obdavel.xianyidian.sdk.util.DensityUtil;

import java.util.List;

public class ChargeScanView extends RelativeLayout {
    @BindView(R.id.bill_time_tv)
    TextView bill_time_tv;
    @BindView(R.id.bill_elc_tv)
    TextView bill_elc_tv;
    @BindView(R.id.bill_money_tv)
    TextView bill_money_tv;
    @BindView(R.id.charging_times_tv)
    TextView bill_times_tv;
    @BindView(R.id.tv_support_carr)
    TextView support_carr_tv;
    @BindView(R.id.layout_carr)
    LinearLayout carr_layout;

    private CarractiveLoader carrActiveLoader;
    /**
     * Holds the first successful carrier list; once it is set, clicks open the dialog without
     * loading again.
     */
    private CarrActiveModel carrActiveModel;
    private Dialog dialog;
    private View dialogView;
    private RecyclerView recyclerView;
    private TextView closeView;
    private CarrActiveAdapter adapter;

    public ChargeScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View view = View.inflate(context, R.layout.widget_scan_view_new, this);
        ButterKnife.bind(view);
        // carrActiveModel is always null during construction, so initCarrLayout always starts a
        // load here.
        updateBill();
        initCarrLayout();
    }

    @OnClick(R.id.tv_support_carr)
    public void onClick() {
        // With a cached list the dialog opens at once; otherwise the list is loaded and the dialog
        // opens in the callback.
        if (carrActiveModel != null) {
            showDialog();
        } else {
            loadCarrActive(new LoaderListener() {
                @Override
                public void onLoadEnd(int pageflag, Object obj) {
                    onCarrLoaded(pageflag, (CarrActiveModel) obj);
                }

                @Override
                public void onLoadError(int pageflag, int errorcode, String msg) {

                }

                public void onCarrLoaded(int pageflag, CarrActiveModel model) {
                    // a null result or list is ignored like a load error; tapping again retries.
                    if (model == null || model.lists == null) {
                        return;
                    }
                    carrActiveModel = model;
                    showSupportCarrs(model.lists);
                    showDialog();
                }
            });
        }
    }

    public void updateBill() {
        User user = UserCache.getInstance().getUser();
        if (user != null && user.bill_sum != null) {
            // Total time is divided by 60 and shown with two decimals: 90 becomes "1.50". A
            // missing user or missing totals leave the fields unchanged.
            bill_time_tv.setText(String.format("%.2f", user.bill_sum.sum_time / 60.0f));
            bill_elc_tv.setText(user.bill_sum.sum_elect);
            bill_money_tv.setText(user.bill_sum.sum_money);
            bill_times_tv.setText("" + user.bill_sum.count);
        }
    }

    private void initCarrLayout() {
        // Reuses a cached non-empty list. Otherwise it loads one and hides the carrier row on an
        // error or on a null or empty result.
        if (carrActiveModel != null && carrActiveModel.lists != null && !carrActiveModel.lists.isEmpty()) {
            showSupportCarrs(carrActiveModel.lists);
        } else {
            loadCarrActive(new LoaderListener() {
                @Override
                public void onLoadEnd(int pageflag, Object obj) {
                    onCarrLoaded(pageflag, (CarrActiveModel) obj);
                }

                @Override
                public void onLoadError(int pageflag, int errorcode, String msg) {
                    // INVISIBLE hides the row but keeps its space in the layout.
                    carr_layout.setVisibility(View.INVISIBLE);
                }

                public void onCarrLoaded(int pageflag, CarrActiveModel model) {
                    if (model == null || model.lists == null || model.lists.isEmpty()) {
                        carr_layout.setVisibility(View.INVISIBLE);
                    } else {
                        carrActiveModel = model;
                        showSupportCarrs(carrActiveModel.lists);
                    }
                }
            });
        }
    }

    private void loadCarrActive(LoaderListener listener) {
        // The loader is created on first use and then reused, with each call passing its own
        // listener to load.
        if (carrActiveLoader == null) {
            carrActiveLoader = new CarractiveLoader();
        }
        carrActiveLoader.load(listener);
    }

    private void showSupportCarrs(List<CarrActiveModel.CarrActive> carrActives) {
        // A null list leaves the row as it is. Otherwise the row text is set to a fixed prompt and
        // the row is made visible, undoing the INVISIBLE set after a failed load.
        if (carrActives != null) {
            StringBuffer sb = new StringBuffer();
            int carrSize = carrActives.size();
            for (int i = 0; i < carrSize; i++) {
                sb.append(carrActives.get(i).carr_name);
                if (i < carrSize - 1) {
                    sb.append("、");
                } else {
                    sb.append("...");
                }
            }
            support_carr_tv.setText("目前仅支持部分运营商扫码支付，详情>>");
            carr_layout.setVisibility(VISIBLE);
        }
    }

    private void showDialog() {
        // The first call builds and shows the dialog; later calls only show it again if it is
        // hidden, so its contents stay as first built.
        if (dialog == null) {
            dialog = new Dialog(getContext(), R.style.wallet_dialog);
            dialog.setCancelable(true);
            initDialogContent();
            dialog.show();
            // After show, the window width is set to 70% of the screen width: a 1080 px wide
            // screen gives 756 px.
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = (int) (0.7 * ScreenUtil.getScreenWidth());
            dialog.getWindow().setAttributes(lp);
        } else {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    private void initDialogContent() {
        dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_carr_active, null);
        dialog.setContentView(dialogView);
        closeView = (TextView) dialogView.findViewById(R.id.tv_close);
        recyclerView = (RecyclerView) dialogView.findViewById(R.id.recycler_view);
        initRecyclerLayout();
        // Requires carrActiveModel and its list to be non-null; the adapter is given that list
        // directly.
        adapter = new CarrActiveAdapter(R.layout.item_active_carr, carrActiveModel.lists);
        recyclerView.setAdapter(adapter);
        // Close only dismisses, so the next showDialog reuses the same dialog and adapter.
        closeView.setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
    }

    private void initRecyclerLayout() {
        // Two columns: five carriers fill three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                // The listener removes itself on its first layout pass, so the height is adjusted
                // only once.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (carrActiveModel != null && carrActiveModel.lists != null) {
                    int size = carrActiveModel.lists.size();
                    // Height depends on the list size: 3 carriers give 1200 dp and 5 or more give
                    // 1800 dp, converted to pixels. Lists of 1, 2 or exactly 4 keep the inflated
                    // height.
                    if (size > 2 && size < 4) {
                        layoutParams.height = DensityUtil.dp2px(getContext(), 1200.0F);
                    } else if (size > 4) {
                        layoutParams.height = DensityUtil.dp2px(getContext(), 1800.0F);
                    }
                    recyclerView.setLayoutParams(layoutParams);
                }
            }
        });
    }

    private class CarrActiveAdapter extends BindingAdapter<CarrActiveModel.CarrActive> {

        public CarrActiveAdapter(int layoutResId, @NonNull List<CarrActiveModel.CarrActive> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(ItemViewHolder2 helper, CarrActiveModel.CarrActive item) {
            // Null items are skipped, leaving whatever the row held before.
            if (item != null) {
                helper.setText(R.id.tv_carr_name, item.carr_name);
                ImageView iv = helper.getView(R.id.img_carr_logo);
                // Loads the item's icon_light URL with the same logo options that ChargeEntryView
                // uses.
                ImageLoader.getInstance().displayImage(item.icon_light, iv, ImageOptions.logoOptions);
            }
        }
    }
}
