/*
 * Lists the user's saved cars and lets the user add, edit or remove them. onCreate binds views,
 * registers for bus events and calls loadCars, whose listener fills the adapter, toggles the empty
 * and data layouts and copies the list into the cached user. Tapping a row opens an action sheet
 * that starts AddCarActivity in edit mode or, after a confirmation alert, calls removeCar. carList
 * is the state these paths share: removal edits it in place, and an AddCarModelEvent reloads it
 * through the same listener.
 */
package com.obdavel.xianyidian.module.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.widget.dialog.ActionSheetDialog;
import com.obdavel.xianyidian.common.widget.dialog.IndexedResultCallback;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.data.network.loader.GetMyCarLoader;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.RemoveMyCarLoader;
import com.obdavel.xianyidian.data.network.model.BaseData;
import com.obdavel.xianyidian.model.entity.AddCarModelEvent;
import com.obdavel.xianyidian.model.event.UpdateUserInfoEvent;
import com.obdavel.xianyidian.model.params.MyCarListModel;
import com.obdavel.xianyidian.model.params.User;
import com.obdavel.xianyidian.module.base.YdBaseActivity;
import com.obdavel.xianyidian.module.mine.adapter.MyCarAdapter;
import com.obdavel.xianyidian.sdk.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的车型
 */
public class MyCarActivity extends YdBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_car);
        ButterKnife.bind(this);
        // Matched by the unregister in onDestroy; it lets addCarModelSuccess receive
        // AddCarModelEvent posts.
        EventBus.getDefault().register(this);
        setTopTitle("我的车型");
        initHelpers();
        loadCars();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected boolean hasBaseLayout() {
        return true;
    }

    @BindView(R.id.container)
    LinearLayout container;

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.ll_has_data)
    LinearLayout llHasData;
    @BindView(R.id.listview)
    ListView listview;

    /**
     * Sent as the "type" extra to AddCarActivity: ADD_TYPE from the add button, EDIT_TYPE together
     * with "editId" from the action sheet.
     */
    public static final int ADD_TYPE = 1;
    public static final int EDIT_TYPE = 2;

    private MyCarAdapter adapter;
    private GetMyCarLoader loader;
    /**
     * Last non-empty list returned by the server; row taps, removal and the cached user all read
     * it, and it stays null until a load returns at least one car.
     */
    private MyCarListModel carList;

    private void initHelpers() {
        adapter = new MyCarAdapter(activity);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The guard stops a tap from indexing carList before any car has loaded; the
                // position maps straight into carList.lists because the adapter is filled from
                // that same list.
                if (carList != null && carList.lists != null && carList.lists.size() > 0) {
                    showCarActions(carList.lists.get(position));
                }

            }
        });
    }


    /**
     * Shows llHasData only when the model holds at least one car; a null model, null list or empty
     * list all show llNoData.
     */
    private void updateEmptyState(MyCarListModel myCarListModel) {
        if (myCarListModel != null && myCarListModel.lists != null && myCarListModel.lists.size() > 0) {
            llNoData.setVisibility(View.GONE);
            llHasData.setVisibility(View.VISIBLE);
        } else {
            llNoData.setVisibility(View.VISIBLE);
            llHasData.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_add_car, R.id.tv_no_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_car:
                ActivityUtils.startActivityWithSlide(activity,
                        new Intent( activity, AddCarActivity.class)
                                .putExtra( "type" , ADD_TYPE));
                break;
            case R.id.tv_no_car:
                ActivityUtils.startActivityWithSlide(activity, new Intent (activity, CarFeedbackActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * The loader is created once and reused, but its listener is set again on each call, so a
     * retry from the error popup runs this same method.
     */
    private void loadCars() {
        getPopupHelper(container).showLoading("加载中");

        if (loader == null) {
            loader = new GetMyCarLoader();
        }
        loader.setLoadListener(new LoaderListener() {

            // Helper called by onLoadEnd, not a listener override. An empty reply only switches to
            // llNoData; carList, the adapter and the cache are written only when at least one car
            // came back.
            public void onCarsLoaded(int pageflag, MyCarListModel model) {

                updateEmptyState(model);
                if (model != null && model.lists != null && model.lists.size() > 0) {
                    carList = model;
                    adapter.setCars(model.lists);
                    // Copies the list into the cached user and posts UpdateUserInfoEvent so
                    // subscribers can refresh from the cache.
                    User user = UserCache.getInstance().getUser();
                    user.mycar = model.lists;
                    UserCache.getInstance().setUser(user);
                    EventBus.getDefault().post(new UpdateUserInfoEvent());
                }
                getPopupHelper(container).dismiss();

            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                // Replaces the loading popup with an error view whose retry button calls loadCars.
                getPopupHelper(container).showError("加载失败", "重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        loadCars();
                    }
                });
            }

            @Override
            public void onLoadEnd(int pageflag, Object data) {
                onCarsLoaded(pageflag, (MyCarListModel) data);
            }
        });
        loader.reload();
    }

    /**
     * Reached only through the action sheet, which needs a loaded carList, so carList is non-null
     * here.
     */
    private void removeCar(final MyCarListModel.MyCarModel myCarModel) {
        // A fresh loader keyed by the car's id; it shadows the field, so the list loader and its
        // listener stay untouched.
        RemoveMyCarLoader loader = new RemoveMyCarLoader(myCarModel.id);
        loader.setLoadListener(new LoaderListener() {

            public void onCarRemoved(int pageflag, BaseData model) {
                ToastUtil.show("移除成功");
                // Removes by object from the list the adapter and cached user hold, then re-checks
                // the empty state, so removing the last car shows llNoData.
                carList.lists.remove(myCarModel);
                adapter.setCars(carList.lists);
                updateEmptyState(carList);
                User user = UserCache.getInstance().getUser();
                user.mycar = carList.lists;
                UserCache.getInstance().setUser(user);
                EventBus.getDefault().post(new UpdateUserInfoEvent());
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                ToastUtil.show("移除失败");
            }

            @Override
            public void onLoadEnd(int pageflag, Object data) {
                onCarRemoved(pageflag, (BaseData) data);
            }
        });
        loader.reload();
    }

    /**
     * Position 0 of the sheet starts AddCarActivity in edit mode with the car's id; position 1
     * opens a confirmation alert whose single item, at position 0, calls removeCar.
     */
    private void showCarActions(final MyCarListModel.MyCarModel myCarModel) {
        ActionSheetDialog alertView = new ActionSheetDialog(null, null,
                "取消",
                new String[]{"编辑", "移除"},
                null,
                activity,
                ActionSheetDialog.DialogStyle.ActionSheet, new IndexedResultCallback() {
            @Override
            public void onIndexedResult(Object data, int position) {
                switch (position) {
                    case 0:
                        ActivityUtils.startActivityWithSlide(activity,
                                new Intent(activity, AddCarActivity.class)
                                        .putExtra( "type" , EDIT_TYPE)
                                        .putExtra( "editId" , myCarModel.id));
                        break;
                    case 1:
                        new ActionSheetDialog(null,
                                "请确认是否移除此车辆?",
                                "取消",
                                new String[]{"移除"},
                                null,
                                activity,
                                ActionSheetDialog.DialogStyle.Alert, new IndexedResultCallback() {
                            @Override
                            public void onIndexedResult(Object data, int position) {
                                switch (position) {
                                    case 0:
                                        removeCar(myCarModel);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }).show();
                        break;
                    default:
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * Reuses the loader and listener set by loadCars, so the new list goes through onCarsLoaded,
     * but no loading popup is shown.
     */
    @Subscribe
    public void addCarModelSuccess(AddCarModelEvent event){
        loader.reload();
    }
}
