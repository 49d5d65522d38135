/*
 * Runs the screen for one charging session on the pile whose code arrives as the "pile_code"
 * intent extra, driving the shared ChargeSession singleton and mirroring its state. On creation it
 * picks a day or night theme from the clock, registers as the session's listener and asks it to
 * load the pile's charge rule. Session callbacks then fill in carrier and station details, enable
 * the charge button, update the progress dialog, SOC readout and car animation, or show an error
 * dialog. The charge button starts charging or, after a confirmation, ends it. On destroy the
 * listener is removed and the session is released unless it is still starting or charging.
 */
package com.obdavel.xianyidian.module.charge.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.plattysoft.leonids.ParticleSystem;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.common.lib.util.Logger;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.util.EventTracker;
import com.obdavel.xianyidian.common.util.ImageOptions;
import com.obdavel.xianyidian.common.widget.ResourceHelper;
import com.obdavel.xianyidian.common.widget.TitanicView.TitanicAnimator;
import com.obdavel.xianyidian.common.widget.TitanicView.TitanicTextView;
import com.obdavel.xianyidian.common.widget.dialog.ActionSheetDialog;
import com.obdavel.xianyidian.common.widget.dialog.IndexedResultCallback;
import com.obdavel.xianyidian.data.cache.CarriersCache;
import com.obdavel.xianyidian.model.params.ChargeRuleInfo;
import com.obdavel.xianyidian.model.params.ElecPrices;
import com.obdavel.xianyidian.model.params.PileChargingData;
import com.obdavel.xianyidian.module.charge.session.ChargeSession;
import com.obdavel.xianyidian.module.charge.session.ChargeSessionListener;
import com.obdavel.xianyidian.module.pay.activity.DepositActivity;
import com.obdavel.xianyidian.module.pilemap.map.ElecPriceDetailActivity;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * The layout comes from the ContentLayout annotation, and the views below are bound by
 * ButterKnife; the activity is also the ChargeSessionListener that receives every session event.
 */
@ContentLayout(value = R.layout.activity_carcharging)
public class ChargingActivity extends BaseActivity implements ChargeSessionListener {


    @Override
    protected boolean isTitleBarEnabled() {
        return true;
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        // Order matters: initTitleBar sets timeOfDay, which showSoftInput reads to pick day or
        // night colours; initListeners runs last because it reads the intent and may already paint
        // stored charging data.
        initTitleBar();
        showSoftInput();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        if (chargeManager != null) {
            // Unregistering first keeps the session from calling back into a destroyed screen.
            chargeManager.removeListener(this);
        }
        // A session that is starting or charging is kept alive so charging goes on after this
        // screen closes; only an idle session is released.
        if (!ChargeSession.getInstance().isStarting && !ChargeSession.getInstance().isCharging) {
            ChargeSession.getInstance().release();
        }

        super.onDestroy();
        // The SOC animator and any weather particles are stopped here; neither set of particles
        // exists until the first window-focus change.
        releaseSocAnimator();
        if (starParticles != null) starParticles.cancel();
        if (cloudParticles != null) for (ParticleSystem cloud : cloudParticles) cloud.cancel();
    }

    @Override
    public void onCheckDone() {

    }

    @Override
    public void onChargeRuleLoaded(ChargeRuleInfo info) {

        //运营商信息
        CarriersCache carriersCache = CarriersCache.getInstance();
        // The logo URL is looked up by carrier id; when the cache has no URL the default logo
        // resource is shown instead.
        String imgUrl = carriersCache.getLogoUrl(info.carr_id);
        if (TextUtils.isEmpty(info.carr_name)) {
            carrierName.setText("未知");
        } else {
            carrierName.setText(info.carr_name);
        }
        if (!TextUtils.isEmpty(imgUrl)) {
            ImageLoader.getInstance().displayImage(imgUrl, carrierIcon, ImageOptions.logoOptions);
        } else {
            carrierIcon.setImageResource(carriersCache.getDefaultLogo());
        }

        //电站名称
        if (TextUtils.isEmpty(info.site_name)) {
            stationName.setText("未知");
        } else {
            stationName.setText(info.site_name);
        }

        //电价列表
        elecPrices = info.elect_prices;
        // The button was disabled in initListeners, so charging cannot be started before the rule
        // has loaded.
        chargeBtn.setEnabled(true);

        ChargeSession manager = ChargeSession.getInstance();
        // When not charging, only the rule's SOC is copied into a new data object, giving an
        // initial SOC reading.
        if (!manager.isCharging) {
            PileChargingData chargingData = new PileChargingData();
            chargingData.soc = info.soc;
            showChargingData(chargingData);
        }

        // Brings the UI into line with a session already in progress, e.g. when the screen is
        // reopened mid-start or mid-charge.
        if (manager.isStarting) {
            showProgress("正在启动...");
        } else if (manager.isCharging) {
            chargeBtn.setImageResource(R.drawable.charging_buttn_end);
            startCarAnimation();
        }
    }

    @Override
    public void onStartWaiting() {
        showProgress("正在启动...");
        hidePrompt();
    }

    @Override
    public void onChargeBegin() {
        dismissProgress();
        chargeBtn.setImageResource(R.drawable.charging_buttn_end);
        startCarAnimation();
        // The elapsed-time label restarts at "0"; later onChargeProgress calls overwrite it.
        time.setText("0");
        showShortToast("启动成功，已开始充电！");
    }

    @Override
    public void onChargeProgress(PileChargingData data, String chargingTime) {
        // The time text is updated even when data is null; the other readouts change only when
        // data is present.
        this.time.setText(chargingTime);
        if (data != null) {
            showChargingData(data);
        }
    }

    @Override
    public void onChargeFinished(PileChargingData data) {
        dismissProgress();
        // A finished charge always hands over to the end screen and closes this one.
        ActivityUtils.startActivityWithSlide(this, new Intent(this, ChargingEndActivity.class));
        finish();
    }

    @Override
    public void onChargeError(int errCode, String errMsg) {
        Logger.e("Scan pile qr failed. errCode:" + errCode + ", errMsg:") ;
        Logger.log(errMsg);

        // Every code except 4 hides the prompt overlay; code 4 shows it instead in its own case
        // below.
        if(errCode != 4){
            hidePrompt();
        }

        // Codes -1, 1, 3, 1000, -11, -7 and -10 use exitDialogListener, so confirming closes the
        // screen; -4 and 5 keep it open; -5, -8 and -9 pass no callback; -12 goes to the deposit
        // screen. Any code not listed is only logged and may hide the prompt, leaving the progress
        // dialog as it was.
        switch (errCode){
            case -1://获取电桩信息失败
                dismissProgress();
                // An empty errMsg falls back to a fixed failure text.
                new ActionSheetDialog(TextUtils.isEmpty(errMsg) ? "获取电桩信息失败，请重新扫描！" : errMsg,
                        null, null,
                        new String[] { "确定" }, null, this,
                        ActionSheetDialog.DialogStyle.Alert, exitDialogListener)
                        .show();
                break;
            case 1://电桩已被占用
                dismissProgress();
                new ActionSheetDialog("此桩已被占用，请换桩重新扫描！",
                        null, null,
                        new String[] { "确定" }, null, this,
                        ActionSheetDialog.DialogStyle.Alert, exitDialogListener)
                        .show();
                break;
            case 3://电桩故障
                dismissProgress();
                new ActionSheetDialog("此桩故障，请换桩重新扫描！",
                        null, null,
                        new String[] { "确定" }, null, this,
                        ActionSheetDialog.DialogStyle.Alert, exitDialogListener)
                        .show();
                break;
            case 1000: //电桩掉线
                dismissProgress();
                new ActionSheetDialog("此桩已掉线，请换其他充电桩",
                        null, null,
                        new String[] { "确定" }, null, this,
                        ActionSheetDialog.DialogStyle.Alert, exitDialogListener)
                        .show();
                break;
            case -11:
                dismissProgress();
                // The session's message is shown as given here and in case -10, with no fallback
                // text.
                new ActionSheetDialog(errMsg,
                        null, null,
                        new String[] { "确定" }, null, this,
                        ActionSheetDialog.DialogStyle.Alert, exitDialogListener)
                        .show();
                break;
            case -7:
                dismissProgress();
                new ActionSheetDialog("桩识别失败, 请重新扫描！",
                        null, null,
                        new String[] { "确定" }, null, this,
                        ActionSheetDialog.DialogStyle.Alert, exitDialogListener)
                        .show();
                break;
            case -10:
                dismissProgress();
                new ActionSheetDialog(errMsg,
                        null, null,
                        new String[]{"确定"}, null, this,
                        ActionSheetDialog.DialogStyle.Alert, exitDialogListener)
                        .show();
                break;
            case -4:
            case 5:
                dismissProgress();
                // Start failures share this dialog; the no-op listener leaves the user on the
                // screen to try again.
                new ActionSheetDialog(TextUtils.isEmpty(errMsg) ? "启动失败，请重试！" : errMsg,
                        null, null,
                        new String[] { "确定" }, null, this,
                        ActionSheetDialog.DialogStyle.Alert, noopDialogListener)
                        .show();
                break;
            case -5: //结束充电失败
                dismissProgress();
                // This form of the dialog takes a title, a subtitle and a single button label
                // instead of a button array, with no callback.
                ActionSheetDialog sheetDialog = new ActionSheetDialog(
                        "结束充电失败，请重试",
                        "如果连续失败，您也可以通过直接拔枪来结束充电",
                        "确定",
                        null, null, this,
                        ActionSheetDialog.DialogStyle.Alert, null);
                sheetDialog.show();
                break;
            case -8: //结束充电超时
                dismissProgress();
                sheetDialog = new ActionSheetDialog(
                        "结束充电超时，请重试！",
                        null,
                        "确定",
                        null, null, this,
                        ActionSheetDialog.DialogStyle.Alert, null);
                sheetDialog.show();
                break;
            case -9://启动超时
                dismissProgress();
                sheetDialog = new ActionSheetDialog(
                        "启动超时，请重试！",
                        null,
                        "确定",
                        null, null, this,
                        ActionSheetDialog.DialogStyle.Alert, null);
                sheetDialog.show();
                break;
            case -12:
                dismissProgress();
                // Opens the deposit screen and closes this one instead of showing a dialog.
                ActivityUtils.startActivityWithSlide(activity, new Intent(activity, DepositActivity.class));
                finish();
                break;
            case 4:
                dismissProgress();
                // Code 4 does not end the screen: it shows the pulsing prompt, which also hides
                // the charge button, car animation and SOC.
                showPrompt();
                break;
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, so both helpers check their fields and only build their
        // animations the first time.
        initWeatherParticles();
        initSocAnimator();
    }

    @OnClick({R.id.back_btn, R.id.charge_btn, R.id.price_detail})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                // Leaving with the back button only finishes the screen; onDestroy decides whether
                // the session survives.
                ActivityUtils.finishWithSlide(activity);
                break;
            case R.id.charge_btn:
                toggleCharging();
                break;
            case R.id.price_detail:
                openPriceDetail();
                break;
            default:
                break;
        }
    }

    /**
     * Entry point for other screens; the pile code travels as the "pile_code" extra that
     * initListeners reads.
     */
    public static void start(FragmentActivity activity, String pileCode) {
        Intent intent = new Intent(activity, ChargingActivity.class);
        intent.putExtra("pile_code", pileCode);
        ActivityUtils.startActivityWithSlide(activity, intent);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Private methods
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private IndexedResultCallback exitDialogListener = new IndexedResultCallback() {
        @Override
        public void onIndexedResult(Object sender, int index) {
            // The dialogs using this callback have a single button, index 0, so confirming closes
            // the screen.
            if (index == 0) finish();
        }
    };

    /**
     * Used where the dialog should just close and leave the screen as it is.
     */
    private IndexedResultCallback noopDialogListener = new IndexedResultCallback() {
        @Override
        public void onIndexedResult(Object sender, int index) {

        }
    };

    private void initListeners() {
        // Stays disabled until onChargeRuleLoaded enables it.
        chargeBtn.setEnabled(false);
        pileCode = getIntent().getStringExtra("pile_code");

        // Without a pile code the screen finishes at once and chargeManager stays null, which
        // onDestroy checks for.
        if (TextUtils.isEmpty(pileCode)) {
            finish();
        } else {
            chargeManager = ChargeSession.getInstance();
            chargeManager.addListener(this);
            chargeManager.loadChargeRule(pileCode);
            // When a charge is already running, the last known readings are shown at once instead
            // of waiting for the next progress callback.
            if(chargeManager.lastChargingData != null && chargeManager.isCharging){
                showChargingData(chargeManager.lastChargingData);
            }
        }
    }


    private void initTitleBar() {
        // Day runs from 06:30 to 18:30. The bounds keep the current seconds and milliseconds, so
        // the comparison works to the minute: 06:29:40 is before 06:30:40 and gives night,
        // 18:30:45 equals dayEnd and gives day, 18:31:10 is after it and gives night.
        Date d = new Date(System.currentTimeMillis());
        Calendar now = Calendar.getInstance();//当前时间
        now.setTime(d);
        Calendar dayStart = Calendar.getInstance();//开始时间
        dayStart.setTime(d);
        dayStart.set(Calendar.HOUR_OF_DAY, 6);
        dayStart.set(Calendar.MINUTE, 30);
        Calendar dayEnd = Calendar.getInstance();//结束时间
        dayEnd.setTime(d);
        dayEnd.set(Calendar.HOUR_OF_DAY, 18);
        dayEnd.set(Calendar.MINUTE, 30);

        if (now.before(dayStart) || now.after(dayEnd)) {
            timeOfDay = modeNight;
        } else {
            timeOfDay = modeDay;
        }
    }

    private void showSoftInput() {

        // Night and day each set both SOC text colours, the main background and the road strip.
        if (timeOfDay == modeNight) {
            soc.setTextColor(ResourceHelper.getColor(R.color.car_charge_soc_night));
            socPercent.setTextColor(ResourceHelper.getColor(R.color.car_charge_soc_night));
            chargingBg.setBackgroundResource(R.drawable.charging_bg_night);
            chargeBottomLayout.setBackgroundResource(R.drawable.charging_bg_night_road);
        } else {//"白天"
            soc.setTextColor(ResourceHelper.getColor(R.color.car_charge_soc_day));
            socPercent.setTextColor(ResourceHelper.getColor(R.color.car_charge_soc_day));
            chargingBg.setBackgroundResource(R.drawable.charging_bg_day);
            chargeBottomLayout.setBackgroundResource(R.drawable.charging_bg_day_road);
        }
    }

    private void initSocAnimator() {
        if (socAnimator == null) {
            // The font is loaded from assets and the animator started only once;
            // releaseSocAnimator nulls the field so it could be rebuilt.
            soc.setTypeface(Typeface.createFromAsset(getAssets(), "TwCenMT.ttf"));
            socAnimator = new TitanicAnimator();
            socAnimator.start(soc);
        }
    }

    private void releaseSocAnimator() {
        if (socAnimator != null) {
            socAnimator.cancel();
            socAnimator = null;
        }
    }


    private void startCarAnimation() {
        // The drawable matches the current theme; if it already reports running it is neither set
        // nor restarted, so repeated begin or rule-loaded callbacks don't restart it.
        AnimationDrawable ani = (AnimationDrawable) ResourceHelper.getDrawable(timeOfDay == modeNight ? R.drawable.charging_car_anim_night : R.drawable.charging_car_anim_day);
        if (!ani.isRunning()) {
            carChargingAnim.setImageDrawable(ani);
            ani.start();
        }
    }


    /**
     * Theme ids stored in timeOfDay; it starts as night until initTitleBar runs.
     */
    public final int modeDay = 0x01;
    public final int modeNight = 0x02;
    private ParticleSystem starParticles;
    private ParticleSystem[] cloudParticles;
    private int timeOfDay = modeNight;

    private void initWeatherParticles() {
        // The both-null check lets only the first focus change create particles, and for one theme
        // only.
        if (starParticles == null && cloudParticles == null) {
            if (timeOfDay == modeNight) {
                // Night: up to 1000 star particles, each living 1000 ms with no movement or
                // rotation, scaled 0.2 to 1.5 and fading over 100 ms, emitted at 15 per second
                // across the night layout with gravity 0.
                starParticles = new ParticleSystem(this, 1000, R.drawable.white_star_point, 1000);
                starParticles.setSpeedModuleAndAngleRange(0f, 0f, 0, 0).setFadeOut(100).setScaleRange(0.2f, 1.5f).setRotationSpeedRange(0f, 0f).setParentViewGroup(weatherAnimNightLayout).emitWithGravity(weatherAnimNightLayout, 0, 15);
            } else if (timeOfDay == modeDay) {
                // Day: three clouds, each a one-particle system with its own lifetime (74 s, 56 s,
                // 48 s), speed (0.007, 0.01, 0.012) and start delay (5 s, 18 s, 26 s). All emit
                // from the first day layout with gravity 3 at one per second, so later clouds move
                // faster and live shorter.
                cloudParticles = new ParticleSystem[3];
                cloudParticles[0] = new ParticleSystem(this, 1, R.drawable.charging_bg_day_cloud1, 74000);
                cloudParticles[0].setSpeedModuleAndAngleRange(0.007f, 0.007f, 0, 0).setStartTime(5000).setParentViewGroup(weatherAnimNightLayout).emitWithGravity(weatherAnimDayLayout1, 3, 1);
                cloudParticles[1] = new ParticleSystem(this, 1, R.drawable.charging_bg_day_cloud2, 56000);
                cloudParticles[1].setSpeedModuleAndAngleRange(0.01f, 0.01f, 0, 0).setStartTime(18000).setParentViewGroup(weatherAnimDayLayout2).emitWithGravity(weatherAnimDayLayout1, 3, 1);
                cloudParticles[2] = new ParticleSystem(this, 1, R.drawable.charging_bg_day_cloud3, 48000);
                cloudParticles[2].setSpeedModuleAndAngleRange(0.012f, 0.012f, 0, 0).setStartTime(26000).setParentViewGroup(weatherAnimDayLayout3).emitWithGravity(weatherAnimDayLayout1, 3, 1);
            }
        }

    }

    /**
     * Null model does nothing. Money and energy strings equal to "0" show as "--", and an empty or
     * null string leaves the previous text. The SOC mask takes the fraction soc / 100, so an SOC
     * of 45 fills the text to 0.45.
     */
    private void showChargingData(PileChargingData model) {
        if (model != null) {
            if(!TextUtils.isEmpty(model.money)){
                if(model.money.equals("0")){
                    price.setText("--");
                }else{
                    price.setText(model.money);
                }
            }
            if(!TextUtils.isEmpty(model.electory)){
                if(model.electory.equals("0")){
                    elec.setText("--");
                }else{
                    elec.setText(model.electory);
                }
            }
            soc.setText("" + model.soc);
            soc.setMaskY(model.soc / 100f);
        }
    }


    private void toggleCharging() {
        ChargeSession manager = ChargeSession.getInstance();
        // Checking, starting or charging all count as active, so the button asks before ending;
        // otherwise it starts immediately.
        if (manager.isChecking || manager.isCharging || manager.isStarting) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("确定结束充电?");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The end request goes out before the progress dialog appears; the session's
                    // finish or error callback later dismisses it. An analytics event is recorded
                    // for the end.
                    chargeManager.endCharging();
                    showProgress("正在结束...");
                    com.umeng.analytics.MobclickAgent.onEvent(activity, "end_charge");
                    EventTracker.onEvent(com.umeng.socialize.utils.ContextUtil.getContext(), "end_charge", "charge");
                }
            });
            builder.setNegativeButton("取消", null);
            builder.create().show();
        } else {
            // Starting shows the progress dialog first; onChargeBegin or an error callback
            // dismisses it.
            showProgress("正在启动...");
            com.umeng.analytics.MobclickAgent.onEvent(activity, "start_charge");
            chargeManager.startCharging();
        }
    }

    private void dismissProgress() {
        // Any exception while dismissing is printed and swallowed, so a late callback cannot end
        // in a crash here.
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showProgress(String msg) {
        // One dialog is reused: the first call creates it with cancelable false, so Back cannot
        // close it; later calls change the message and show it again if hidden.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this, null, msg, false, false);
        } else {
            progressDialog.setMessage(msg);
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    private void openPriceDetail() {
        // Opens the price list only after a rule with at least one price has loaded, passing it as
        // the serializable "list" extra.
        if(elecPrices != null && elecPrices.size() != 0){
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", elecPrices);
            ActivityUtils.startActivityWithSlide(this, new Intent(this, ElecPriceDetailActivity.class).putExtras(bundle));
        }
    }
    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Private members
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @BindView(R.id.bottom_wave_view) ImageView bottomWaveView;
    @BindView(R.id.weather_anim_day_layout_1)FrameLayout weatherAnimDayLayout1;
    @BindView(R.id.weather_anim_day_layout_2)FrameLayout weatherAnimDayLayout2;
    @BindView(R.id.weather_anim_day_layout_3)FrameLayout weatherAnimDayLayout3;
    @BindView(R.id.weather_anim_night_layout)FrameLayout weatherAnimNightLayout;
    @BindView(R.id.charging_bg)RelativeLayout chargingBg;
    @BindView(R.id.back_btn)ImageView backBtn;
    @BindView(R.id.carrier_icon)ImageView carrierIcon;
    @BindView(R.id.carrier_name)TextView carrierName;
    @BindView(R.id.station_name)TextView stationName;
    @BindView(R.id.bottom_layout)LinearLayout bottomLayout;
    @BindView(R.id.charge_bottom_layout)LinearLayout chargeBottomLayout;
    @BindView(R.id.charging_info_layout)LinearLayout chargingInfoLayout;
    @BindView(R.id.soc_layout)LinearLayout socLayout;
    @BindView(R.id.time)TextView time;
    @BindView(R.id.soc) TitanicTextView soc;
    @BindView(R.id.soc_percent)TextView socPercent;
    @BindView(R.id.car_charging_anim)ImageView carChargingAnim;
    @BindView(R.id.price)TextView price;
    @BindView(R.id.elec)TextView elec;
    @BindView(R.id.charge_btn)ImageView chargeBtn;
    @BindView(R.id.price_detail)LinearLayout priceDetail;
    @BindView(R.id.rel_prompt)
    LinearLayout relPrompt;
    @BindView(R.id.img_prompt)
    ImageView imgPrompt;


    /**
     * Set once from the intent in initListeners.
     */
    private String pileCode;
    /**
     * The same singleton as ChargeSession.getInstance(); it stays null when no pile code was
     * given.
     */
    private ChargeSession chargeManager;
    private ProgressDialog progressDialog;
    private TitanicAnimator socAnimator;
    private ArrayList<ElecPrices> elecPrices;
    /**
     * Created lazily by showPrompt and reused on later calls.
     */
    private AlphaAnimation promptAnimation;
    /**
     * Shows the prompt overlay with the icon pulsing from full to 0.2 alpha over 1 s, reversing
     * without end. The three hidden views use INVISIBLE, so the layout keeps their space.
     */
    private void showPrompt(){
        if(relPrompt != null){
            relPrompt.setVisibility(View.VISIBLE);
        }
        if (promptAnimation == null) {
            promptAnimation=new AlphaAnimation(1.0f,0.2f);
            promptAnimation.setDuration(1000);
            promptAnimation.setRepeatCount(Animation.INFINITE);
            promptAnimation.setRepeatMode(Animation.REVERSE);
        }
        if(imgPrompt != null){
            imgPrompt.startAnimation(promptAnimation);
        }
        chargeBtn.setVisibility(View.INVISIBLE);
        carChargingAnim.setVisibility(View.INVISIBLE);
        socLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Reverses showPrompt: the pulse is cleared only if it was ever created, and the charge
     * button, car animation and SOC are made visible again. onStartWaiting and most error codes
     * call it.
     */
    private void hidePrompt(){
        if(promptAnimation != null){
            imgPrompt.clearAnimation();
        }
        if(relPrompt != null){
            relPrompt.setVisibility(View.GONE);
        }
        chargeBtn.setVisibility(View.VISIBLE);
        carChargingAnim.setVisibility(View.VISIBLE);
        socLayout.setVisibility(View.VISIBLE);
    }
}
