/*
 * Lets the user correct a charging station's details and send them as an error report. The form
 * starts from a StationDetailModel passed in the launching Intent. Pile counts and opening time
 * are edited in two child screens, and their results come back through onActivityResult. The
 * location is refreshed by a BdLocationEvent that arrives over EventBus after
 * LocationLauncher.start(). On commit, the name and address must be non-empty; the form is then
 * packed into a StationError and sent with StationErrorLoader, and a success dialog closes the
 * screen.
 */
package com.obdavel.xianyidian.module.pilemap.reportor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.widget.dialog.ActionSheetDialog;
import com.obdavel.xianyidian.common.widget.dialog.IndexedResultCallback;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.StationErrorLoader;
import com.obdavel.xianyidian.model.event.BdLocationEvent;
import com.obdavel.xianyidian.model.params.StationDetailModel;
import com.obdavel.xianyidian.model.params.StationError;
import com.obdavel.xianyidian.module.base.YdBaseActivity;
import com.obdavel.xianyidian.module.pilemap.map.LocationLauncher;
import com.obdavel.xianyidian.sdk.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ErrorStationInfoActivity extends YdBaseActivity {
    @BindView(R.id.error_station_info_name)
    EditText errorStationInfoName;
    @BindView(R.id.refresh_location_btn)
    LinearLayout refreshLocationBtn;
    @BindView(R.id.error_station_info_address)
    EditText errorStationInfoAddress;
    @BindView(R.id.ground_down)
    LinearLayout groundDown;
    @BindView(R.id.ground_above)
    LinearLayout groundAbove;
    @BindView(R.id.error_station_pile_count)
    TextView errorStationPileCount;
    @BindView(R.id.error_station_open_time)
    TextView errorStationOpenTime;
    @BindView(R.id.error_station_park)
    EditText errorStationPark;
    @BindView(R.id.commit_button)
    Button commitButton;
    @BindView(R.id.ground_down_img)
    ImageView groundDownImg;
    @BindView(R.id.ground_down_text)
    TextView groundDownText;
    @BindView(R.id.ground_above_img)
    ImageView groundAboveImg;
    @BindView(R.id.ground_above_text)
    TextView groundAboveText;



    /**
     * These flags are flipped by the two toggle methods, and submitStationError reads them only at
     * submit time to work out chargeType.
     */
    private boolean groundAboveSelected;
    private boolean groundDownSelected;
    /**
     * submitStationError sets this to 1, 2 or 3; if neither ground option is selected, it keeps
     * its earlier value, which is 0 on the first submit.
     */
    private int chargeType = 0;
    /**
     * Seeded from the station detail and replaced by the pile-count screen's result; both counts
     * are sent as strings.
     */
    private int fastNum = 0;
    private int slowNum = 0;
    /**
     * Seeded from the station detail and replaced by the opening-time screen's result; it is sent
     * as is.
     */
    private String openTime;


    /**
     * Start as the station's coordinates and are replaced by each BdLocationEvent that carries a
     * non-empty address.
     */
    private double latitude;
    private double longitude;
    private StationDetailModel stationDetail;

    /**
     * Request codes for the two child screens. They are constant expressions, so onActivityResult
     * can use them as case labels, and they must stay distinct to tell the results apart.
     */
    public final int requestPileCount = 1;
    public final int requestOpenTime = 2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_station_info);
        ButterKnife.bind(this);
        // Registered here so refreshLocationBtn can receive BdLocationEvent while the screen is
        // alive; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        setTopTitle("充电站信息报错");
        // Reads from the bound views, so it has to run after ButterKnife.bind.
        loadStationInfo();
    }

    @Override
    protected boolean hasBaseLayout() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 is accepted; a cancelled child screen returns 0 and leaves every
        // field untouched.
        if (resultCode != 1) return;

        switch (requestCode) {
            case requestPileCount:
                // Missing extras default to 0. The summary line is rebuilt from both counts, so
                // fastNum 4 and slowNum 6 show a total of 10.
                fastNum = data.getIntExtra("fastNum", 0);
                slowNum = data.getIntExtra("slowNum", 0);
                errorStationPileCount.setText("共" + (fastNum + slowNum) + "个电桩" + " " + fastNum + "个快充" + " " + slowNum + "个慢充");
                break;
            case requestOpenTime:
                openTime = data.getStringExtra("openTime");
                errorStationOpenTime.setText(openTime);
                break;
            default:
                break;
        }
    }

   //从前一个页面传过来的数据
    private void loadStationInfo() {
        // The launching Intent must carry a serialized StationDetailModel under this key.
        // stationDetail is kept so it can be forwarded to the child screens and its station_id
        // used at submit.
        stationDetail = (StationDetailModel) getIntent().getExtras().getSerializable("StationDetailModel");
        errorStationInfoName.setText(stationDetail.title);
        errorStationInfoAddress.setText(stationDetail.geo.location);
        fastNum = stationDetail.fast_num;
        // The slow count is derived as total minus fast, so total_num 10 and fast_num 4 give 6
        // slow piles.
        slowNum = stationDetail.total_num - fastNum;
        latitude = stationDetail.geo.latitude;
        longitude = stationDetail.geo.longitude;
        errorStationPileCount.setText("共" + stationDetail.total_num + "个电桩" + " " + fastNum + "个快充" + " " + slowNum + "个慢充");
        openTime = stationDetail.open_time;
        errorStationOpenTime.setText(stationDetail.open_time);
        errorStationPark.setText(stationDetail.park_expense);
    }

    /**
     * One handler serves all six clickable views and dispatches on the view id.
     */
    @OnClick({R.id.refresh_location_btn, R.id.ground_above, R.id.ground_down, R.id.error_station_pile_count, R.id.error_station_open_time, R.id.commit_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.refresh_location_btn:
                // This only starts locating; the result arrives later as a BdLocationEvent handled
                // by refreshLocationBtn.
                LocationLauncher.start();
                break;
            case R.id.ground_above:
                toggleGroundAbove();
                break;
            case R.id.ground_down:
                toggleGroundDown();
                break;
            case R.id.error_station_pile_count:
                // Both child screens get the current station detail, and their answers come back
                // under their own request code.
                ActivityUtils.startActivityForResultWithSlide(activity, new Intent(activity, ErrorSetPileCountActivity.class).putExtra("StationDetailModel", stationDetail), requestPileCount);
                break;
            case R.id.error_station_open_time:
                ActivityUtils.startActivityForResultWithSlide(activity, new Intent(activity, ErrorOpenTimeActivity.class).putExtra("StationDetailModel", stationDetail), requestOpenTime);
                break;
            case R.id.commit_button:
                if (validateInput()) {
                    submitStationError();
                }
                break;
        }
    }

    /**
     * Flips the above-ground choice and swaps its icon and text colour to match; submit reads the
     * flag, not the icon.
     */
    public void toggleGroundAbove() {
        if (groundAboveSelected) {
            groundAboveImg.setImageResource(R.drawable.no_choice);
            groundAboveText.setTextColor(getResources().getColor(R.color.home_pile_text_gray1));
            groundAboveSelected = false;
        } else {
            groundAboveImg.setImageResource(R.drawable.choice);
            groundAboveText.setTextColor(getResources().getColor(R.color.bg_1));
            groundAboveSelected = true;
        }
    }

    /**
     * Same as toggleGroundAbove, for the below-ground option.
     */
    public void toggleGroundDown() {
        if (groundDownSelected) {
            groundDownImg.setImageResource(R.drawable.no_choice);
            groundDownText.setTextColor(getResources().getColor(R.color.home_pile_text_gray1));
            groundDownSelected = false;
        } else {
            groundDownImg.setImageResource(R.drawable.choice);
            groundDownText.setTextColor(getResources().getColor(R.color.bg_1));
            groundDownSelected = true;
        }
    }

    /**
     * Checks the name first and then the address, showing one toast for the first empty field. It
     * returns true only when both are filled; whitespace-only text counts as filled, because
     * TextUtils.isEmpty checks only the length.
     */
    private boolean validateInput() {
        boolean validated = false;

        if (TextUtils.isEmpty(errorStationInfoName.getText().toString())) {
            ToastUtil.show("请填写站点名称");
        } else if (TextUtils.isEmpty(errorStationInfoAddress.getText().toString())) {
            ToastUtil.show("请填写站点地址");
        } else {
            validated = true;
        }
        return validated;
    }


    //数据的封装
    private void submitStationError() {
        // Both options selected gives 3, above only gives 1, and below only gives 2.
        if (groundAboveSelected && groundDownSelected) {
            chargeType = 3;
        } else if (groundAboveSelected) {
            chargeType = 1;
        } else if (groundDownSelected) {
            chargeType = 2;
        }
        // Name, address and parking text are read from the edit fields at this moment.
        // Coordinates, counts and openTime come from the fields kept up to date by the event and
        // result handlers.
        StationError stationError = new StationError(1, 0, latitude, longitude, stationDetail.station_id,
                errorStationInfoName.getText().toString(),
                errorStationInfoAddress.getText().toString(),
                "" + chargeType, "" + fastNum, "" + slowNum,
                openTime,
                errorStationPark.getText().toString(),
                null, null, 1);

        StationErrorLoader loader = new StationErrorLoader(stationError, 4);
        loader.setLoadListener(new LoaderListener() {

            @Override
            public void onLoadEnd(int pageflag, Object obj) {
                showSubmitSuccess(pageflag, (StationError) obj);
            }

            @Override
            public void onLoadError(int pageflag, int ecode, String emsg) {
                // Shows the server message when there is one, otherwise a generic failure text.
                ToastUtil.show(TextUtils.isEmpty(emsg) ? "提交失败" : emsg);
            }

            public void showSubmitSuccess(int pageflag, StationError result) {
                // The callback ignores the index, so any close of this dialog finishes the screen.
                new ActionSheetDialog("提交成功", "感谢对" + getString(R.string.app_name) + "的支持", "确定", null, null, activity, ActionSheetDialog.DialogStyle.Alert, new IndexedResultCallback() {
                    @Override
                    public void onIndexedResult(Object caller, int index) {
                        ErrorStationInfoActivity.this.finish();
                    }
                }).show();
            }
        });
        // The listener is set before this call so it is in place when the outcome arrives.
        loader.reload();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void refreshLocationBtn(BdLocationEvent event) {
        // Events with an empty address are ignored entirely, so the coordinates change only
        // together with the shown address.
        if (!TextUtils.isEmpty(event.getDress())) {
            ToastUtil.show("获取当前位置信息成功");
            latitude = event.getLatitude();
            longitude = event.getLongitude();
            errorStationInfoAddress.setText(event.getDress());
        }
    }
}
