/*
 * Collects a new charging-station report (operator, name, address, status, pile counts, open time,
 * parking price, above/below-ground flags and photos) and submits it. Sub-screens send values back
 * through onActivityResult (request codes 1, 2, 3) and through EventBus events: SiteEvent,
 * BdLocationEvent and PhotoAlbumEvent. submit() checks the fields and starts the photo upload.
 * Each UploadPicEvent of type 3 then adds one URL, and once every selected photo has a URL,
 * uploadStation() sends the report through StationErrorLoader. The static lists in PhotoSelection
 * and AssetPile are shared state; they are cleared on create, on destroy and after a confirmed
 * successful submit.
 */
package com.obdavel.xianyidian.module.pilemap.reportor;

import android.app.Activity;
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

public class AddStationActivity extends YdBaseActivity {

    @BindView(R.id.rl_station) RelativeLayout rlStation;//外层布局

    @BindView(R.id.rl_name) RelativeLayout rlName;//站点名

    @BindView(R.id.et_company_val) EditText etCompanyVal;

    @BindView(R.id.station_status) ErrorReportItem stationStatus;//状态
    /**
     * Despite its id, this field holds the station name: submit() requires it, and onNameChange
     * resizes its row.
     */
    @BindView(R.id.et_state_val) EditText etStateVal;//站点名

    @BindView(R.id.rl_dress) RelativeLayout rlDress;//地址

    @BindView(R.id.et_dress_val) EditText etDressVal;

    @BindView(R.id.tv_position) TextView tvPosition;

    @BindView(R.id.tv_land) TextView tvLand;

    @BindView(R.id.tv_underground) TextView tvUnderground;

    @BindView(R.id.state_cnt) ErrorReportItem stateCnt;

    @BindView(R.id.open_time) ErrorReportItem openTime;

    @BindView(R.id.et_parkprice_val) EditText etParkPriceVal;

    @BindView(R.id.assets) ErrorReportItem assets;

    @BindView(R.id.grid_photos) DynamicHeightGridView noScrollgridview;

    private PhotoGridAdapter photoAdapter;

    /**
     * Toggled by toggleLand; uploadStation combines it with undergroundChecked into stationType.
     */
    private boolean landChecked;

    private boolean undergroundChecked;

    /**
     * Set, together with longitude, only by a BdLocationEvent whose address is not empty;
     * otherwise the report sends 0.0.
     */
    private double latitude;

    private double longitude;

    /**
     * Taken from the last non-refresh SiteEvent; stays 0 if no status was chosen.
     */
    private int stationState;

    /**
     * Sent as 1 for above ground, 2 for underground and 3 for both. If neither flag is set,
     * uploadStation leaves whatever value is already here.
     */
    private int stationType;

    public final int typeFirst = 1;

    public final int typeSecond = 2;

    /**
     * fastNum and slowNum come back from the pile-count screen (request code 1) and are sent as
     * strings.
     */
    private int fastNum;

    private int slowNum;

    /**
     * Static, so it outlives the activity; onCreate decodes it again from the addpic drawable each
     * time.
     */
    public static Bitmap addPicBitmap;

    public AddStationActivity(){
        stationType = 0;
        fastNum = slowNum = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addstation);
        // Views must be bound before registering, because event handlers write into bound views
        // such as etDressVal.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initHeader();

        // Empties the shared photo and pile lists left by an earlier screen before the photo grid
        // is built from them.
        clearSelection();

        initPhotoGrid();

        addPicBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.addpic);
    }

    /**
     * The title's right button opens the history list of added stations without waiting for a
     * result.
     */
    private void initHeader(){
        setTopTitle("添加站点");
        titleView.setRightButton("历史添加", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.startActivityWithSlide(activity, new Intent(activity, HistoryStationListActivity.class));
            }
        });
        resetStatusItems();
    }

    private void initPhotoGrid(){
        noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));//去除点击效果
        photoAdapter = new PhotoGridAdapter(this);
        photoAdapter.refresh();
        noScrollgridview.setAdapter(photoAdapter);
    }

    /**
     * Runs on every keystroke. A name longer than 21 characters gives a 68dp row, otherwise 50dp;
     * for example, 22 characters gives 68dp and 21 gives 50dp.
     */
    @OnTextChanged(value = R.id.et_state_val, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onNameChange(){
        ViewGroup.LayoutParams lp_name = rlName.getLayoutParams();
        if (etStateVal.getText().length() > 21){
            lp_name.height = DensityUtil.dip2px(activity,68.0F);
        }else{
            lp_name.height = DensityUtil.dip2px(activity,50.0F);
        }
        rlName.setLayoutParams(lp_name);
        rlName.setGravity(Gravity.CENTER);
    }


    /**
     * Same resizing as the name row, with a threshold of 19 characters. It also fires when a
     * location event fills in the address.
     */
    @OnTextChanged(value = R.id.et_dress_val, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onDressChanged() {
        ViewGroup.LayoutParams lp_dress = rlDress.getLayoutParams();
        if (etDressVal.getText().length() > 19){
            lp_dress.height = DensityUtil.dip2px(activity,68.0F);
        }else{
            lp_dress.height = DensityUtil.dip2px(activity,50.0F);
        }
        rlDress.setLayoutParams(lp_dress);
        rlDress.setGravity(Gravity.CENTER);

    }

    private void resetStatusItems(){
        //站点状态
        stationStatus.initItem();
        //电桩数量
        stateCnt.initItem();
        //开放时间
        openTime.initItem();
        assets.initItem();
    }

    /**
     * The grid shows the selected photos at positions 0..n-1 and an add cell at position n. With 2
     * photos, tapping position 2 opens the picker, while position 0 or 1 opens the gallery at that
     * index.
     */
    @OnItemClick(R.id.grid_photos)
    void onGridviewItemClick(AdapterView<?> parent, int position){
        if (position == PhotoSelection.selectedPhotos.size()){
            pickPhoto();
        }else {
            ActivityUtils.startActivityWithSlide(activity, new Intent(activity, GalleryActivity.class).putExtra("position", "1").putExtra("ID", position));
        }
    }

    /**
     * One handler for every clickable item. The pile-count and open-time screens return values
     * through onActivityResult with request codes 1 and 2.
     */
    @OnClick({R.id.tv_land, R.id.img_refresh, R.id.tv_underground, R.id.tv_submit, R.id.station_status,
            R.id.state_cnt, R.id.open_time, R.id.assets})
    void onSkipClick(View v) {
        switch (v.getId()) {
            case R.id.station_status:
                ActivityUtils.startActivityWithSlide(activity, new Intent(activity, SiteStatusActivity.class));
                break;
            case R.id.img_refresh:
                LocationLauncher.start();
                break;
            case R.id.tv_land:
                toggleLand();
                break;
            case R.id.tv_underground:
                toggleUnderground();
                break;
            case R.id.tv_submit:
                submit();
                break;
            case R.id.state_cnt:
                StationDetailModel mStation = new StationDetailModel();
                // Hands the pile-count screen an empty StationDetailModel, because a new station
                // has no existing counts.
                ActivityUtils.startActivityForResultWithSlide(activity, new Intent(activity, ErrorSetPileCountActivity.class).putExtra("StationDetailModel",mStation), 1);
                break;
            case R.id.open_time:
                ActivityUtils.startActivityForResultWithSlide(activity, new Intent(activity, ErrorOpenTimeActivity.class), 2);
                break;
            case R.id.assets:
                ActivityUtils.startActivityWithSlide(activity, new Intent(activity, AssetDetailActivity.class).putExtra("site_id",0));
                break;
        }
    }

    /**
     * Checks in order operator, name, address, then at least one photo; the first failure shows a
     * toast and stops.
     */
    private void submit(){
        if (TextUtils.isEmpty(etCompanyVal.getText().toString())){
            ToastUtil.show("运营商名称不能为空！");
        }else if (TextUtils.isEmpty(etStateVal.getText().toString())){
            ToastUtil.show("站点名称不能为空！");
        }else if (TextUtils.isEmpty(etDressVal.getText().toString())){
            ToastUtil.show("站点地址不能为空！");
        }else if(PhotoSelection.selectedPhotos.size() == 0){
            ToastUtil.show("请上传至少一张充电桩照片");
        }else{
            this.getPopupHelper(rlStation).show("上传中");
            // Cleared first so the count check in determineUpload starts from zero for this
            // attempt.
            PhotoSelection.uploadedUrls.clear();
            // Type 3 tags the resulting UploadPicEvents so that determineUpload only reacts to
            // this screen's uploads.
            UploadPic.uploaderImage(3);
        }
    }

    /**
     * A null URL ends the attempt: it hides the progress popup and shows an error, and any URLs
     * already added are cleared by the next submit(). With 3 selected photos, the third successful
     * event triggers uploadStation.
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void determineUpload(UploadPicEvent event) {
        if (event.getType() == 3) {
            if (event.getUrl() == null) {
                getPopupHelper(rlStation).hide();
                ToastUtil.show("上传图片失败，请您重试");
                return;
            }
            PhotoSelection.uploadedUrls.add(event.getUrl());
            if (PhotoSelection.selectedPhotos.size() == PhotoSelection.uploadedUrls.size()) {
                uploadStation();
            }
        }
    }

    private void uploadStation(){
        // Both flags give 3; land alone gives 1; underground alone gives 2.
        if (landChecked && undergroundChecked){
            stationType = 3;
        }else if (landChecked){
            stationType = 1;
        }else if(undergroundChecked){
            stationType = 2;
        }
        // Coordinates are whatever the last location event set; counts and type are passed as
        // strings.
        StationError error = new StationError(stationState,latitude,longitude,etStateVal.getText().toString(),etDressVal.getText().toString(),""+stationType,""+fastNum,""+slowNum,openTime.getRightText(),etParkPriceVal.getText().toString(),etCompanyVal.getText().toString());
        StationErrorLoader loader = new StationErrorLoader(error, 7);
        loader.setLoadListener(new LoaderListener<StationError>() {
            @Override
            public void onLoadEnd(int pageflag, final StationError model) {
                AddStationActivity.this.getPopupHelper(rlStation).hide();
                // The success dialog has one button. Index -1 finishes the screen and clears the
                // shared lists.
                new ActionSheetDialog("提交成功", "感谢对" + getString(R.string.app_name) + "的支持", "确定", null, null, AddStationActivity.this.activity, ActionSheetDialog.DialogStyle.Alert, new IndexedResultCallback() {
                    @Override
                    public void onIndexedResult(Object chosenObj, int chosenIndex) {
                        switch (chosenIndex) {
                            case -1:
                                ActivityUtils.finishWithSlide(activity);
                                clearSelection();
                                break;
                        }
                    }
                }).show();
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                AddStationActivity.this.getPopupHelper(rlStation).hide();
                ToastUtil.show(TextUtils.isEmpty(errMsg) ? "提交失败" : errMsg);
            }
        });
        loader.reload();
    }

    /*
    * choice图片样式
    * */
    public Drawable choiceDrawable(){
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size here; without this the icon would not show.
        Drawable mDrawable = getResources().getDrawable(R.drawable.choice);
        mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
       return mDrawable;
    }

    /*
    * no_choice图片样式
    * */
    public Drawable noChoiceDrawable(){
        Drawable mDrawable = getResources().getDrawable(R.drawable.no_choice);
        mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
        return mDrawable;
    }

    /*
    * 是否支持地上
    * */
    public void toggleLand(){
        if (landChecked){
            tvLand.setTextColor(Color.parseColor("#333333"));
            tvLand.setCompoundDrawables(noChoiceDrawable(), null, null, null);
            landChecked = false;
        }else {
            tvLand.setTextColor(getResources().getColor(R.color.bg_1));
            tvLand.setCompoundDrawables(choiceDrawable(), null, null, null);
            landChecked = true;
        }
    }

    /*
    * 是否支持地下
    * */
    public void toggleUnderground(){
        if (undergroundChecked){
            tvUnderground.setTextColor(Color.parseColor("#333333"));
            tvUnderground.setCompoundDrawables(noChoiceDrawable(), null, null, null);
            undergroundChecked = false;
        }else {
            tvUnderground.setTextColor(getResources().getColor(R.color.bg_1));
            tvUnderground.setCompoundDrawables(choiceDrawable(), null, null, null);
            undergroundChecked = true;
        }
    }

    public void pickPhoto() {
        // isFastClick guards against opening the picker twice; the result comes back with request
        // code 3.
        if (!CommonUtils.isFastClick()) {
            startActivityForResult(UploadPic.returnIntent(), 3);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 0 is a cancel, so the cases below can read data without checking it.
        if (resultCode == 0) return;
        switch (requestCode) {
            case 1:
                fastNum = data.getIntExtra("fastNum",0);
                slowNum = data.getIntExtra("slowNum",0);
                // For example, 2 fast and 3 slow piles show "共5个电桩 2个快充 3个慢充".
                stateCnt.setRightText("共"+(fastNum+slowNum)+"个电桩 "+fastNum+"个快充 "+slowNum+"个慢充");
                break;

            //查看开放时间回调
            case 2:
                openTime.setRightText(data.getStringExtra("openTime"));
                break;
            case 3:
                // The picked image is saved only while fewer than 6 photos are selected and the
                // result is RESULT_OK, which caps the grid at 6.
                if (PhotoSelection.selectedPhotos.size() < 6 && resultCode == Activity.RESULT_OK) UploadPic.saveTempBitmap();
                break;
        }
    }

    @Override
    protected boolean hasBaseLayout() {
        return true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes the grid when returning from the gallery or the picker, where the shared
        // selection may have changed.
        photoAdapter.refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the static selection so the next screen does not inherit this one's photos and
        // piles.
        clearSelection();
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(SiteEvent siteEvent) {
        // a delete of a report or of a pile (a refresh event) is no status
        if (siteEvent.isRefresh()) return;
        stationStatus.setRightText(siteEvent.getMsg());
        stationState = siteEvent.getState();
    }


    @SuppressWarnings("unused")
    @Subscribe
    public void isRefreshAlbum(PhotoAlbumEvent event) {
        // The two flags are independent: one event can both refresh the grid and ask for the leave
        // confirmation.
        if (event.isRefresh()) photoAdapter.refresh();
        if (event.getShowDialog() == 1) confirmLeave();
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void refreshLocationBtn(BdLocationEvent event) {
        // An empty address means the fix failed, so the coordinates and the address field are left
        // as they were.
        if (!TextUtils.isEmpty(event.getDress())) {
            ToastUtil.show("获取当前位置信息成功");
            latitude = event.getLatitude();
            longitude = event.getLongitude();
            etDressVal.setText(event.getDress());
        }
    }

    /**
     * These static lists are shared with the photo and asset screens.
     */
    public void clearSelection(){
        PhotoSelection.selectedPhotos.clear();
        PhotoSelection.uploadedUrls.clear();
        AssetPile.rtnPilesStr.clear();
    }

    //返回提示弹框
    public void confirmLeave() {
        new ActionSheetDialog("提示", "如果不提交添加站点，之前操作将失效?", "确认", null, null,
                this, ActionSheetDialog.DialogStyle.Alert,
                new IndexedResultCallback() {
                    @Override
                    public void onIndexedResult(Object chosenObj, int chosenIndex) {
                        switch (chosenIndex) {
                            case -1:
                                hideDialog();
                                break;
                        }
                    }

                }).show();
    }
}
