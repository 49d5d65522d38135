/*
 * Lets the user pick a car brand from a sorted list with a letter index, then a model from a
 * right-side drawer, and after a confirm dialog either adds that car or changes an existing one on
 * the server. initAll sets things up in order: it reads the intent extras, creates both adapters,
 * attaches the listeners, adds a floating letter overlay to the window, and then loads the brands.
 * The brand click indexes into the loaded brandList and stores selectedBrand. The model click then
 * reads selectedBrand. On success an AddCarModelEvent is posted through EventBus and the screen
 * closes, and onDestroy removes the overlay that was added to the window.
 */
package com.obdavel.xianyidian.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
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
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.util.CarBrandComparator;
import com.obdavel.xianyidian.common.widget.dialog.ActionSheetDialog;
import com.obdavel.xianyidian.common.widget.dialog.IndexedResultCallback;
import com.obdavel.xianyidian.data.network.loader.AddCarLoader;
import com.obdavel.xianyidian.data.network.loader.GetCarBrandLoader;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.RemoveMyCarLoader;
import com.obdavel.xianyidian.data.network.model.BaseData;
import com.obdavel.xianyidian.model.entity.AddCarModelEvent;
import com.obdavel.xianyidian.model.params.CarBrandListModel;
import com.obdavel.xianyidian.module.mine.adapter.CarBrandAdapter;
import com.obdavel.xianyidian.module.mine.adapter.CarModelAdapter;
import com.obdavel.xianyidian.module.view.MyLetterSortView;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;
import com.obdavel.xianyidian.sdk.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.List;

/**
 * The route path lets ARouter open this screen by path as well as by an explicit Intent.
 */
@ContentLayout(R.layout.activity_add_car)
@Route(path = "/yidian/presenter/addCar")
public class AddCarActivity extends BaseActivity {
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.listview_brand)
    ListView listviewBrand;
    @BindView(R.id.right_letter)
    MyLetterSortView rightLetter;
    @BindView(R.id.drawerlayout)
    DrawerLayout drawerlayout;
    /**
     * Model list inside the drawer; it is refilled from selectedBrand on each brand click.
     */
    @BindView(R.id.listview_model)
    ListView listviewModel;
    //点击了汽车品牌，汽车型号被选定
    private CarBrandListModel.CarBrandModel selectedBrand;
    /**
     * Read from the "type" extra, defaulting to 1. Value 1 makes the confirm dialog call addCar;
     * any other value calls modifyCar.
     */
    private int type;
    //点击修改车型的车辆id
    private String editId;
    private CarModelAdapter carModelAdapter;
    /**
     * Stays null until a load succeeds with a non-null list. The brand click looks rows up in it
     * by position, so it must keep the sorted order that was handed to the adapter.
     */
    private List<CarBrandListModel.CarBrandModel> brandList;
    private CarBrandAdapter adapter;
    //字母显示内容
    private TextView overlayText;
    /**
     * Fetched once in showOverlay and reused in onDestroy to remove the overlay view.
     */
    private WindowManager windowManager;
    //字母消失
    private Handler hideHandler = new Handler() {
        // Any message hides the overlay. Each letter change queues another one-second delayed
        // message, and earlier queued messages are not removed.
        public void handleMessage(android.os.Message msg) {
            overlayText.setVisibility(View.GONE);
        }
    };

    @Override
    protected void onTitleBarReady() {
        // Opens the custom-car screen and finishes this one, so going back from there does not
        // return to the brand list.
        titleBar.setTitle(R.string.car_model_info).setRightText("没有我的品牌")
                .setOnRightClickListener(view -> {
                    ActivityUtils.startActivityWithSlide(activity, new Intent(activity, AddCustomCarActivity.class));
                    finish();
                });
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        initListeners();
        initTitleBar();
        showSoftInput();
        // Must run before any letter touch, because onLetterChanged writes to overlayText.
        showOverlay();
        // Runs last because onBrandsLoaded calls adapter.addBrands, and the adapter is only
        // created in initTitleBar.
        loadCarBrands();
    }

    private void initListeners() {
        // With no extra this is add mode (1), and editId stays null.
        type = getIntent().getIntExtra("type", 1);
        editId = getIntent().getStringExtra("editId");
    }

    private void initTitleBar() {
        // The brand adapter receives type and editId as well as the context.
        adapter = new CarBrandAdapter(activity, type, editId);
        listviewBrand.setAdapter(adapter);
        rightLetter.setType(2);
        carModelAdapter = new CarModelAdapter(activity);
        listviewModel.setAdapter(carModelAdapter);
        // Locked closed so the drawer cannot be swiped open. It opens only through openDrawer on a
        // brand click and closes through the back_model button.
        drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    private void showSoftInput() {
        listviewBrand.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                drawerlayout.openDrawer(Gravity.RIGHT);
                // The position indexes brandList directly. This matches the rows only because the
                // same sorted list was given to the adapter.
                selectedBrand = brandList.get(position);
                carModelAdapter.setCarModels(selectedBrand.carmodels);
            }

        });

        listviewModel.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Uses the brand from the last brand click. The model list was filled from
                // selectedBrand.carmodels, so the position maps straight into that list.
                showAddConfirmDialog(selectedBrand.id, selectedBrand.name, selectedBrand.carmodels.get(position));
            }

        });

        rightLetter.setOnTouchingLetterChangedListener(new MyLetterSortView.OnLetterChangedListener() {

            @Override
            public void onLetterChanged(String ch) {
                overlayText.setText(ch);
                overlayText.setVisibility(View.VISIBLE);
                hideHandler.sendEmptyMessageDelayed(0, 1000);
                // "#" jumps to adapter.getCount(), the end of the list. Any other letter jumps to
                // the row the adapter reports for that letter.
                if ("#".equals(ch)) {
                    listviewBrand.setSelection(adapter.getCount());
                } else {
                    int position = adapter.getPositionForLetter(ch);
                    listviewBrand.setSelection(position);
                }
            }
        });
    }

    private void showOverlay() {
        // Inflated with no parent because it is added to the window itself, not to this activity's
        // view tree.
        overlayText = (TextView) LayoutInflater.from(activity).inflate(
                R.layout.overlay, null);
        overlayText.setVisibility(View.INVISIBLE);
        // Not focusable and not touchable, so the overlay never takes focus or touches from the
        // list underneath it.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        if (windowManager == null) {
            windowManager = (WindowManager) activity
                    .getSystemService(Context.WINDOW_SERVICE);
        }
        // Because the view is attached to the window directly, it stays there until onDestroy
        // removes it.
        windowManager.addView(overlayText, lp);
    }

    private void loadCarBrands() {
        getPopupHelper(container).showLoading("加载中");
        GetCarBrandLoader loader = new GetCarBrandLoader();
        loader.setLoadListener(new LoaderListener() {
            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                // Retry calls loadCarBrands again, which shows the loading popup and starts a new
                // loader.
                getPopupHelper(container).showError("加载失败", "重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        loadCarBrands();
                    }
                });
            }

            @Override
            public void onLoadEnd(int pageflag, Object result) {
                onBrandsLoaded(pageflag, (CarBrandListModel) result);
            }

            public void onBrandsLoaded(int pageflag, CarBrandListModel result) {
                // A null result or a null list leaves brandList unchanged but still shows the
                // content, so the list stays empty.
                if (result != null && result.lists != null) {
                    brandList = result.lists;
                    // Sorting happens before addBrands, so the letter lookup, the shown rows and
                    // the click positions all use the same order.
                    Collections.sort(brandList, new CarBrandComparator());
                    adapter.addBrands(brandList);
                }
                getPopupHelper(container).showContent();
            }

        });
        loader.reload();
    }

    private void showAddConfirmDialog(final String carid, final String carBrand, final CarBrandListModel.CarModel carModel) {
        // The prompt text is built from the brand name followed directly by the model name, then "
        // ?".
        ActionSheetDialog dialog = new ActionSheetDialog("确认添加" + carBrand + carModel.modelname + " ?", null, "取消", new String[]{"确定"}, null, activity,
                ActionSheetDialog.DialogStyle.Alert, new IndexedResultCallback() {

            @Override
            public void onIndexedResult(Object tag, int index) {
                // Only index 0, the single option button, acts; any other index does nothing.
                switch (index) {
                    case 0:// 确定
                        if (type == 1) {
                            addCar(carid, carModel.id);
                        } else {
                            modifyCar(carid, carModel.id);
                        }
                        break;
                }
            }
        });
        dialog.show();
    }

    private void addCar(String carid, String mid) {
        // Sends the brand id and the model id chosen in the drawer.
        AddCarLoader loader = new AddCarLoader(carid, mid);
        loader.setLoadListener(new LoaderListener() {
            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                ToastUtil.show("添加失败");
            }

            @Override
            public void onLoadEnd(int pageflag, Object result) {
                onCarAdded(pageflag, (BaseData) result);
            }

            public void onCarAdded(int pageflag, BaseData result) {
                // Shows the toast, closes with a slide, then posts the event so that listening
                // screens can refresh their car data.
                ToastUtil.show("添加成功");
                ActivityUtils.finishWithSlide(activity);
                EventBus.getDefault().post(new AddCarModelEvent());
            }

        });
        loader.reload();
    }

    private void modifyCar(String carid, String mid) {
        // Passes editId, the car being edited, together with the newly chosen brand id and model
        // id.
        RemoveMyCarLoader loader = new RemoveMyCarLoader(editId, carid, mid);
        loader.setLoadListener(new LoaderListener() {

            @Override
            public void onLoadEnd(int pageflag, Object result) {
                onCarModified(pageflag, (BaseData) result);
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                ToastUtil.show("修改失败");
            }

            public void onCarModified(int pageflag, BaseData result) {
                ToastUtil.show("修改成功");
                ActivityUtils.finishWithSlide(activity);
                EventBus.getDefault().post(new AddCarModelEvent());
            }

        });
        loader.reload();
    }

    @OnClick({R.id.back_model, R.id.tv_no_car_model})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Same action as the title bar's right text.
            case R.id.tv_no_car_model:
                ActivityUtils.startActivityWithSlide(this, new Intent(this, AddCustomCarActivity.class));
                finish();
                break;
            case R.id.back_model:
                drawerlayout.closeDrawers();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pending hide messages are dropped first, because overlayText is set to null below and a
        // late message would otherwise reach a null view.
        hideHandler.removeCallbacksAndMessages(null);
        if (overlayText != null) {
            overlayText.setVisibility(View.GONE);
            // The immediate remove takes the view off the window synchronously, before the
            // activity is torn down.
            windowManager.removeViewImmediate(overlayText);
            overlayText = null;
        }
        super.onDestroy();
    }

}
