/*
 * Shows a list of car brands fetched from the network and sorted with CarBrandComparator, with a
 * side letter index that jumps the list and briefly shows the touched letter in a floating overlay
 * window. initAll sets up views, then listeners, then the overlay, and only then starts the load,
 * so the adapter and overlay exist before any callback uses them. Tapping a brand starts
 * PurchaseCarModelActivity with that brand's id and name. The overlay is added to the
 * WindowManager in initOverlay and removed again in onDestroy.
 */
package com.obdavel.xianyidian.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdavel.common.ui.base.annotation.ActivityLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityLauncher;
import com.obdavel.xianyidian.common.util.CarBrandComparator;
import com.obdavel.xianyidian.data.network.loader.GetPurchaseCarLoader;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.model.params.GetPurchaseCarModel;
import com.obdavel.xianyidian.module.mine.adapter.PurchaseCarBrandAdapter;
import com.obdavel.xianyidian.module.view.MyLetterSortView;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

import java.util.Collections;
import java.util.List;

/**
 * 购车
 */
@ActivityLayout(value = R.layout.activity_purchase_car)
@Route(path = "/yidian/presenter/purchaseCar")
public class PurchaseCarActivity extends BaseActivity {

    @BindView(R.id.drawerlayout)
    DrawerLayout drawerlayout;
    @BindView(R.id.listview_brand)
    ListView listviewBrand;
    @BindView(R.id.right_letter)
    MyLetterSortView rightLetter;
    @BindView(R.id.container)
    LinearLayout container;

    @Override
    protected void onDestroy() {
        // The overlay lives in its own window rather than in the activity layout, so it is not
        // torn down with the activity's views and is removed here by hand; resetting it to null
        // keeps a repeated call from removing it twice.
        if (overlayText != null) {
            overlayText.setVisibility(View.GONE);
            windowManager.removeViewImmediate(overlayText);
            overlayText = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitleResource(R.string.car_model_purchase);
    }

    /**
     * Holds the sorted brands from the last load that returned data and stays null until then. The
     * same list object is handed to the adapter, so a list position indexes straight into it.
     */
    private List<GetPurchaseCarModel.CarBrandModel> brands;
    private PurchaseCarBrandAdapter brandAdapter;
    private GetPurchaseCarModel.CarBrandModel selectedBrand;
    private TextView overlayText;
    private WindowManager windowManager;

    /**
     * Hides the letter overlay when a delayed message arrives; the letter listener posts one 1000
     * ms after each letter change.
     */
    private Handler hideHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (overlayText != null) {
                overlayText.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        initState();
        initViews();
        initListeners();
        initOverlay();
        // Runs last because its callback fills brandAdapter, which initViews creates.
        loadBrands();
    }

    private void initState() {

    }

    private void initViews() {
        brandAdapter = new PurchaseCarBrandAdapter(context);
        listviewBrand.setAdapter(brandAdapter);
        rightLetter.setType(2);
        // Locked closed so the drawer cannot be swiped open; the back_model button closes it
        // through onViewClicked.
        drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

    }

    private void initListeners() {
        listviewBrand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Works because brands and the adapter rows share one sorted order, so position 3
                // in the list is brands.get(3).
                selectedBrand = brands.get(position);
                Intent intent = new Intent(context, PurchaseCarModelActivity.class);
                intent.putExtra("carId",selectedBrand.id);
                intent.putExtra("carName",selectedBrand.brand_name);
                ActivityLauncher.start(context, intent);
            }
        });
        rightLetter.setOnTouchingLetterChangedListener(new MyLetterSortView.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String s) {
                overlayText.setText(s);
                overlayText.setVisibility(View.VISIBLE);
                // Shows the letter at once and schedules the hide one second later through
                // hideHandler.
                hideHandler.sendEmptyMessageDelayed(0, 1000);

                // "#" selects getCount(), one past the last row, to jump to the end; any other
                // letter asks the adapter for the first row under that letter.
                if ("#".equals(s)) {
                    listviewBrand.setSelection(brandAdapter.getCount());
                } else {
                    int position = brandAdapter.positionOfLetter(s);
                    listviewBrand.setSelection(position);
                }

            }
        });
    }

    private void initOverlay() {
        // Inflated with no parent because it goes into its own window; it stays INVISIBLE until a
        // letter is touched.
        overlayText = (TextView) LayoutInflater.from(context).inflate(R.layout.overlay, null);
        overlayText.setVisibility(View.INVISIBLE);
        // The window wraps its content, takes neither focus nor touches so input reaches the list
        // and index beneath it, and uses a translucent pixel format so its background can be
        // see-through.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);

        if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }

        windowManager.addView(overlayText, lp);
    }

    private void loadBrands() {
        // The loading view over container stays until onLoadEnd switches it to content or
        // onLoadError switches it to an error view.
        getPopupHelper(container).showLoading("加载中");
        GetPurchaseCarLoader loader = new GetPurchaseCarLoader();
        loader.setLoadListener(new LoaderListener<GetPurchaseCarModel>() {
            @Override
            public void onLoadEnd(int pageflag, GetPurchaseCarModel data) {
                handleLoaded(pageflag, data);
            }

            public void handleLoaded(int pageflag, GetPurchaseCarModel data) {
                // A null response or null list leaves the current rows as they are, but the
                // loading view is still cleared.
                if (data != null && data.lists != null) {
                    PurchaseCarActivity.this.brands = data.lists;
                    // Sorts the response list in place before the adapter sees it, which keeps
                    // adapter rows and brands in the same order.
                    Collections.sort(brands, new CarBrandComparator());
                    brandAdapter.addBrands(brands);
                }
                getPopupHelper(container).showContent();
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                // The retry button calls loadBrands again, which shows loading once more and
                // starts a new loader.
                getPopupHelper(container).showError("加载失败", "重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadBrands();
                    }
                });
            }
        });
        loader.reload();
    }

    @OnClick(R.id.back_model)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_model:
                drawerlayout.closeDrawers();
                break;
        }
    }
}
