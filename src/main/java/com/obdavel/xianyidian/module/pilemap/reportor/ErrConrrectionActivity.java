/*
 * Lets a user submit a correction report for one charging station. onCreate reads a
 * StationDetailModel from the intent extras and prefills the form. Child screens, activity results
 * and EventBus events then update the status, pile counts, opening time, location and photos.
 * Submitting validates the form and uploads the selected photos, collecting their URLs from
 * UploadPicEvent callbacks. Once every photo has a URL, the values are posted through
 * StationErrorLoader, and a success dialog can close the screen. Photo choices, uploaded URLs and
 * asset piles live in static collections on PhotoSelection and AssetPile, which this class clears
 * on create, after a successful submit and on destroy.
 */
package com.obdavel.xianyidian.module.pilemap.reportor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnTextChanged;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.util.CommonUtils;
import com.obdavel.xianyidian.common.widget.dialog.ActionSheetDialog;
import com.obdavel.xianyidian.common.widget.dialog.IndexedResultCallback;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.StationErrorLoader;
import com.obdavel.xianyidian.model.event.BdLocationEvent;
import com.obdavel.xianyidian.model.event.SiteEvent;
import com.obdavel.xianyidian.model.event.UploadPicEvent;
import com.obdavel.xianyidian.model.params.AssetPile;
import com.obdavel.xianyidian.model.params.StationDetailModel;
import com.obdavel.xianyidian.model.params.StationError;
import com.obdavel.xianyidian.model.params.UploadPic;
import com.obdavel.xianyidian.module.base.YdBaseActivity;
import com.obdavel.xianyidian.module.common.photo.activity.GalleryActivity;
import com.obdavel.xianyidian.module.common.photo.adapter.PhotoGridAdapter;
import com.obdavel.xianyidian.module.common.photo.state.PhotoAlbumEvent;
import com.obdavel.xianyidian.common.widget.DynamicHeightGridView;
import com.obdavel.xianyidian.module.common.photo.util.PhotoSelection;
import com.obdavel.xianyidian.module.common.photo.util.PhotoUtils;
import com.obdavel.xianyidian.module.pilemap.map.LocationLauncher;
import com.obdavel.xianyidian.module.view.ErrorReportItem;
import com.obdavel.xianyidian.sdk.util.DensityUtil;
import com.obdavel.xianyidian.sdk.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ErrConrrectionActivity extends YdBaseActivity {

    @BindView(R.id.rl_err_conrrection)
    RelativeLayout rlErrConrrection;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.rl_dress)
    RelativeLayout rlDress;
    @BindView(R.id.station_status)
    ErrorReportItem stationStatus;
    @BindView(R.id.et_state_val)
    EditText etStateVal;
    @BindView(R.id.et_dress_val)
    EditText etDressVal;
    @BindView(R.id.tv_land)
    TextView tvLand;
    @BindView(R.id.tv_underground)
    TextView tvUnderground;
    @BindView(R.id.state_cnt)
    ErrorReportItem stateCnt;
    @BindView(R.id.open_time)
    ErrorReportItem openTime;
    @BindView(R.id.et_parkprice_val)
    EditText etParkPriceVal;
    @BindView(R.id.et_statebug_val)
    EditText etStateBugVal;
    @BindView(R.id.assets)
    ErrorReportItem assets;
    @BindView(R.id.grid_photos)
    DynamicHeightGridView noScrollgridview;
    /**
     * Read from the intent in onCreate; the form is prefilled only when it is non-null.
     */
    private StationDetailModel stationDetail;

    /**
     * Request codes matched in onActivityResult; the photo picker uses the literal code 3.
     */
    public final int requestPileCount = 0x001, requestOpenTime = 0x002;
    /**
     * Seeded from the station's geo, replaced by each BdLocationEvent that carries an address, and
     * sent with the report.
     */
    private double latitude, longitude;
    /**
     * Set only by a non-refresh SiteEvent; stays 0 until one arrives.
     */
    private int siteState;
    private boolean landSelected, undergroundSelected;
    private int pileTypeFlag = 0;//0:未选类型； 1：地上 ；2：地下；3：地上+地下
    /**
     * Seeded from the station detail with slow = total - fast (e.g. 10 total and 4 fast give 6
     * slow), then replaced by the pile-count screen's result.
     */
    private int fastNum = 0, slowNum = 0;
    public static Bitmap addPhotoIcon;

    /**
     * Refreshed on create, on restart and on album refresh events.
     */
    private PhotoGridAdapter photoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_errcorrection);
        // Must run before the helpers below, which touch the bound views. It also attaches the
        // text watchers, so the setText calls in fillStationInfo already fire onNameChange and
        // onDressChanged.
        ButterKnife.bind(this);
        // Registered before any event can arrive; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        setTopTitle("深度纠错");
        readStationFromIntent();
        if (stationDetail != null) {
            fillStationInfo();
        }
        // Empties the static photo, URL and asset-pile lists so the form starts with nothing
        // selected.
        clearSelections();
        setupPhotoGrid();
        addPhotoIcon = BitmapFactory.decodeResource(getResources(), R.drawable.addpic);
    }

    private void readStationFromIntent() {
        // getExtras() must be non-null, so the activity has to be started with a bundle; the model
        // inside it may still be absent.
        stationDetail = (StationDetailModel) getIntent().getExtras().getSerializable("StationDetailModel");
    }

    private void setupPhotoGrid() {
        // A transparent selector keeps tapped cells from showing a highlight.
        noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        photoAdapter = new PhotoGridAdapter(this);
        photoAdapter.refresh();
        noScrollgridview.setAdapter(photoAdapter);
    }

    private void fillStationInfo() {
        adjustInputHeights();
        refreshReportItems();
        setupLocationToggles();
        // Example: total_num 10 and fast_num 4 give fastNum 4 and slowNum 6, which are sent unless
        // the pile-count screen returns new values.
        fastNum = stationDetail.fast_num;
        slowNum = stationDetail.total_num - fastNum;
        latitude = stationDetail.geo.latitude;
        longitude = stationDetail.geo.longitude;
        stationStatus.setRightText(stationDetail.op_state);
        etStateVal.setText(stationDetail.title);
        etDressVal.setText(stationDetail.geo.location);
        stateCnt.setRightText("共" + stationDetail.total_num + "个电桩" + stationDetail.fast_num + "个快充" + stationDetail.slow_available + "个慢充");
        openTime.setRightText(stationDetail.open_time);
        etParkPriceVal.setText(stationDetail.park_expense);
        etStateBugVal.setText("");
    }

    @OnTextChanged(value = R.id.et_state_val, callback = OnTextChanged.Callback.TEXT_CHANGED)
        //改变标题栏高度及内容对齐方式
    void onNameChange() {
        // A name longer than 21 characters makes the row 68dp tall, otherwise 50dp. For example,
        // 22 characters give 68dp, and deleting one returns the row to 50dp.
        ViewGroup.LayoutParams lp_name = rlName.getLayoutParams();
        if (etStateVal.getText().length() > 21) {
            lp_name.height = DensityUtil.dpToPx(activity, 68);
        } else {
            lp_name.height = DensityUtil.dpToPx(activity, 50);
        }
        rlName.setLayoutParams(lp_name);
        rlName.setGravity(Gravity.CENTER);
    }

    @OnTextChanged(value = R.id.et_dress_val, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onDressChanged() {
        // Same rule as the name row with a threshold of 19: 20 or more characters give 68dp,
        // otherwise 50dp.
        ViewGroup.LayoutParams lp_dress = rlDress.getLayoutParams();
        if (etDressVal.getText().length() > 19) {
            lp_dress.height = DensityUtil.dpToPx(activity, 68);
        } else {
            lp_dress.height = DensityUtil.dpToPx(activity, 50);
        }
        rlDress.setLayoutParams(lp_dress);
        rlDress.setGravity(Gravity.CENTER);
    }

    /**
     * Only grows rows: titles over 25 characters and addresses over 19 get 68dp, while shorter
     * values leave the layout height untouched. Requires stationDetail.title and geo.location to
     * be non-null.
     */
    private void adjustInputHeights() {
        ViewGroup.LayoutParams lp_name = rlName.getLayoutParams();
        ViewGroup.LayoutParams lp_dress = rlDress.getLayoutParams();
        if (stationDetail.title.length() > 25) {
            lp_name.height = DensityUtil.dpToPx(activity, 68);
            rlName.setLayoutParams(lp_name);
            rlName.setGravity(Gravity.CENTER);
        }
        if (stationDetail.geo.location.length() > 19) {
            lp_dress.height = DensityUtil.dpToPx(activity, 68);
            rlDress.setLayoutParams(lp_dress);
            rlDress.setGravity(Gravity.CENTER);
        }
    }

    private void refreshReportItems() {
        stationStatus.refresh();
        stateCnt.refresh();
        openTime.refresh();
        assets.refresh();
    }

    /**
     * Both flags start false, so the toggle call selects the option. A title containing 地下
     * preselects underground; any other title preselects land.
     */
    private void setupLocationToggles() {
        if (stationDetail.title.contains("地下")) {
            toggleUnderground();
            undergroundSelected = true;
        } else {
            toggleLand();
            landSelected = true;
        }
    }

    @OnItemClick(R.id.grid_photos)
    void onGridviewItemClick(AdapterView<?> parent, int position) {
        // The position one past the last selected photo opens the picker; lower positions open the
        // gallery at that index. With 2 photos, positions 0 and 1 open the gallery and position 2
        // opens the picker.
        if (position == PhotoSelection.selectedPhotos.size()) {
            openPhotoPicker();
        } else {
            ActivityUtils.startActivityWithSlide(activity, new Intent(activity, GalleryActivity.class).
                    putExtra("position", "1").putExtra("ID", position));
        }
    }

    @OnClick({R.id.img_refresh, R.id.station_status, R.id.tv_land, R.id.tv_underground, R.id.state_cnt, R.id.open_time, R.id.assets, R.id.tv_submit})
    void onSkipClick(View view) {
        // The bundle carrying stationDetail is used only by the assets case; the pile-count case
        // passes the model as a direct extra instead.
        Bundle bundle = new Bundle();
        bundle.putSerializable("StationDetailModel", stationDetail);
        switch (view.getId()) {
            case R.id.station_status:
                ActivityUtils.startActivityWithSlide(activity, new Intent(activity, SiteStatusActivity.class));
                break;
            case R.id.tv_land:
                toggleLand();
                break;
            case R.id.tv_underground:
                toggleUnderground();
                break;
            case R.id.state_cnt:
                // Its result comes back in onActivityResult under requestPileCount.
                ActivityUtils.startActivityForResultWithSlide(activity, new Intent(activity, ErrorSetPileCountActivity.class).putExtra("StationDetailModel", stationDetail), requestPileCount);
                break;
            case R.id.open_time:
                ActivityUtils.startActivityForResultWithSlide(activity, new Intent(activity, ErrorOpenTimeActivity.class), requestOpenTime);
                break;
            case R.id.assets:
                ActivityUtils.startActivityWithSlide(activity, new Intent(activity, AssetActivity.class).putExtras(bundle));
                break;
            case R.id.img_refresh:
                LocationLauncher.start();
                break;
            case R.id.tv_submit:
                submitReport();
                break;
        }
    }

    private void submitReport() {
        // Checks run in order and stop at the first failure: name, address, fault count, then at
        // least one photo.
        if (TextUtils.isEmpty(etStateVal.getText().toString())) {
            ToastUtil.show("站点名称不能为空！");
        } else if (TextUtils.isEmpty(etDressVal.getText().toString())) {
            ToastUtil.show("站点地址不能为空！");
        } else if (!TextUtils.isEmpty(etStateBugVal.getText().toString()) && Integer.parseInt(etStateBugVal.getText().toString()) > 60) {
            ToastUtil.show("站点故障数小于60以内的整数");
        } else if (PhotoSelection.selectedPhotos.size() == 0) {
            ToastUtil.show("请上传至少一张充电桩照片");
        } else {
            // Empties uploadedUrls so determineUpload counts only this round, then starts upload
            // type 1. The loading popup is hidden on a failed upload or in the loader callbacks.
            getPopupHelper(rlErrConrrection).showLoading("上传中");
            PhotoSelection.uploadedUrls.clear();
            UploadPic.uploaderImage(1);
        }
    }

    @Subscribe
    public void determineUpload(UploadPicEvent event) {
        // Only type 1 events, matching the upload started in submitReport, are handled here. A
        // null URL ends the round with a toast.
        if (event.getType() == 1) {
            if (event.getUrl() == null) {
                getPopupHelper(rlErrConrrection).hideLoading();
                ToastUtil.show("上传图片失败，请您重试");
                return;
            }
            PhotoSelection.uploadedUrls.add(event.getUrl());
            // Sends once the number of URLs equals the number of selected photos; with 3 photos,
            // sendStationError runs on the third URL.
            if (PhotoSelection.selectedPhotos.size() == PhotoSelection.uploadedUrls.size()) {
                sendStationError();
            }
        }
    }

    private void sendStationError() {
        // Both options give 3, land alone 1 and underground alone 2. With neither selected, the
        // previous value is kept, which is 0 on the first send.
        if (landSelected && undergroundSelected)
            pileTypeFlag = 3;
        else if (landSelected) {
            pileTypeFlag = 1;
        } else if (undergroundSelected) {
            pileTypeFlag = 2;
        }
        // Pile type and counts go as strings, and the opening time is read from the item's
        // right-hand text rather than from the station detail.
        StationError stationError = new StationError(stationDetail.station_id,
                siteState,
                latitude,
                longitude,
                etStateVal.getText().toString(),
                etDressVal.getText().toString(),
                "" + pileTypeFlag,
                "" + fastNum,
                "" + slowNum,
                openTime.getRightText(),
                etParkPriceVal.getText().toString(),
                etStateBugVal.getText().toString());
        StationErrorLoader stationErrorLoader = new StationErrorLoader(stationError, 6);
        stationErrorLoader.setLoadListener(new LoaderListener() {
            @Override
            public void onLoadEnd(int requestId, Object result) {
                // The loader's result object is cast to StationError before the success handling.
                onLoadSuccess(requestId, (StationError) result);
            }

            public void onLoadSuccess(int requestId, StationError result) {
                getPopupHelper(rlErrConrrection).hideLoading();
                new ActionSheetDialog("提交成功", "感谢对" + getString(R.string.app_name) + "的支持",
                        "确定", null, null, activity, ActionSheetDialog.DialogStyle.Alert,
                        new IndexedResultCallback() {
                    @Override
                    public void onIndexedResult(Object o, int i) {
                        // Only index -1 is handled: it finishes the activity and clears the shared
                        // selections. Any other index leaves the screen open.
                        switch (i) {
                            case -1:
                                ActivityUtils.finishWithSlide(activity);
                                clearSelections();
                                break;
                        }
                    }
                }).show();
            }

            @Override
            public void onLoadError(int requestId, int errorCode, String message) {
                getPopupHelper(rlErrConrrection).hideLoading();
                // Falls back to a generic failure text when the server message is empty.
                ToastUtil.show(TextUtils.isEmpty(message) ? "提交失败" : message);
            }
        });
        // Issues the request after the listener has been set.
        stationErrorLoader.reload();

    }

    public Drawable initHelpers() {
        // Returns the selected-state icon. setCompoundDrawables draws a drawable only at its set
        // bounds, so they are fixed here to its minimum size.
        Drawable drawable = getResources().getDrawable(R.drawable.choice);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    public Drawable getNoChoiceDrawable() {
        // Unselected-state icon, with bounds set for the same reason.
        Drawable drawable = getResources().getDrawable(R.drawable.no_choice);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    public void toggleLand() {
        // Flips landSelected and restyles the option: selected uses colour bg_1 with the choice
        // icon, unselected uses #333333 with no_choice. sendStationError reads the flag to compute
        // pileTypeFlag.
        if (landSelected) {
            tvLand.setTextColor(Color.parseColor("#333333"));
            tvLand.setCompoundDrawables(getNoChoiceDrawable(), null, null, null);
            landSelected = false;
        } else {
            tvLand.setTextColor(getResources().getColor(R.color.bg_1));
            tvLand.setCompoundDrawables(initHelpers(), null, null, null);
            landSelected = true;
        }
    }

    public void toggleUnderground() {
        // Same toggle for underground, driving undergroundSelected.
        if (undergroundSelected) {
            tvUnderground.setTextColor(Color.parseColor("#333333"));
            tvUnderground.setCompoundDrawables(getNoChoiceDrawable(), null, null, null);
            undergroundSelected = false;
        } else {
            tvUnderground.setTextColor(getResources().getColor(R.color.bg_1));
            tvUnderground.setCompoundDrawables(initHelpers(), null, null, null);
            undergroundSelected = true;
        }
    }

    public void openPhotoPicker() {
        // isFastClick filters rapid repeat taps; the picker result returns under request code 3.
        if (!CommonUtils.isFastClick()) {
            startActivityForResult(UploadPic.returnIntent(), 3);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A resultCode of 0 is Activity.RESULT_CANCELED, so a cancelled child screen changes
        // nothing. The first two cases assume data is non-null.
        if (resultCode != 0) {
            switch (requestCode) {
                case requestPileCount:
                    fastNum = data.getIntExtra("fastNum", 0);
                    slowNum = data.getIntExtra("slowNum", 0);
                    // The total is recomputed from the returned counts; fast 4 and slow 6 display
                    // 10 piles.
                    stateCnt.setRightText("共" + (fastNum + slowNum) + "个电桩 " + fastNum + "个快充 " + slowNum + "个慢充");
                    break;
                case requestOpenTime:
                    openTime.setRightText(data.getStringExtra("openTime"));
                    break;

                case 3:
                    // Saves the picked photo only on RESULT_OK (-1) and while fewer than 6 photos
                    // are selected; at 6, new picks are not saved.
                    if (PhotoSelection.selectedPhotos.size() < 6 && resultCode == -1) {
                        UploadPic.saveTempBitmap();
                    }
                    break;
            }
        }
    }


    @Override
    protected boolean hasBaseLayout() {
        return true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Keeps the grid in step with PhotoSelection changes made while another activity was in
        // front.
        photoAdapter.refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to this destroyed activity; the
        // static lists are then emptied.
        EventBus.getDefault().unregister(this);
        clearSelections();
    }

    @Subscribe
    public void onEvent(SiteEvent siteEvent) {
        // a delete of a report or of a pile (a refresh event) is no status
        if (siteEvent.isRefresh()) return;
        // The status text is shown, and siteState is kept for the next sendStationError.
        stationStatus.setRightText(siteEvent.getMsg());
        siteState = siteEvent.getState();
    }

    @Subscribe
    public void isRefreshAlbum(PhotoAlbumEvent event) {
        // A refresh flag reloads the grid; a showDialog value of 1 opens the leave confirmation.
        if (event.isRefresh()) {
            photoAdapter.refresh();
        }
        if (event.getShowDialog() == 1) {
            confirmLeave();
        }
    }

    @Subscribe
    public void refreshLocationBtn(BdLocationEvent event) {
        // Events without an address are ignored. Otherwise the coordinates replace the station's,
        // and setText refits the address row through onDressChanged.
        if (!TextUtils.isEmpty(event.getDress())) {
            ToastUtil.show("获取当前位置信息成功");
            latitude = event.getLatitude();
            longitude = event.getLongitude();
            etDressVal.setText(event.getDress());
        }
    }

    /**
     * Shared by onCreate, the success dialog and onDestroy; it clears static state seen by every
     * screen that uses these lists.
     */
    public void clearSelections() {
        PhotoSelection.selectedPhotos.clear();
        PhotoSelection.uploadedUrls.clear();
        AssetPile.rtnPilesStr.clear();
    }

    public void confirmLeave() {
        new ActionSheetDialog("提示", "如果不提交深度纠错，之前操作将失效?",
                "确认", null, null, this, ActionSheetDialog.DialogStyle.Alert, new IndexedResultCallback() {
            @Override
            public void onIndexedResult(Object o, int i) {
                // Only index -1 is handled, and it calls hideDialog.
                switch (i) {
                    case -1:
                        hideDialog();
                        break;
                }
            }
        }).show();
    }
}
