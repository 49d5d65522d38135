/*
 * Screen navigation through ARouter. Each helper builds a postcard for a route path, adds the
 * extras the target screen reads and an enter/exit animation pair, then starts it from the given
 * Activity, optionally for a result. The ROUTE_ constants are route paths; each must match the
 * path registered on its target through ARouter's @Route annotation, or navigation finds no
 * destination.
 */
package com.obdavel.xianyidian.presenter.navigation2;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.model.params.PolicyLegislationListItemModel;

public class PageRouter {

    /**
     * Passes fromType under "welcome_type" and sets no transition of its own.
     */
    public static void navigateToWelcome(Activity activity, int fromType) {
        ARouter.getInstance()
                .build("/yidian/presenter/welcome")
                .withInt("welcome_type", fromType)
                .navigation(activity);
    }

    public static void navigateToMain(Activity activity) {
        // With FLAG_ACTIVITY_CLEAR_TOP, if the main screen is already in the task, the activities
        // above it are finished rather than left on the back stack.
        ARouter.getInstance()
                .build("/yidian/presenter/main")
                .withTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation(activity);
    }

    public static void navigateToLogin(Activity activity) {
        // Same slide pair as the generic navigateTo, with no extras or flags.
        ARouter.getInstance()
                .build("/yidian/presenter/login")
                .withTransition(R.anim.slide_in_right, R.anim.slide_out_right)
                .navigation(activity);
    }

    /**
     * 按路径跳转
     */
    public static void navigateTo(Activity activity, String path) {
        // Generic entry for routes that need no extras, such as most ROUTE_ constants here.
        ARouter.getInstance()
                .build(path)
                .withTransition(R.anim.slide_in_right, R.anim.slide_out_right)
                .navigation(activity);
    }

    /**
     * 按路径跳转，并带请求码
     */
    public static void navigateTo(Activity activity, String path, int requestCode) {
        // Starts the target for a result, which comes back to the calling Activity's
        // onActivityResult with this requestCode.
        ARouter.getInstance()
                .build(path)
                .withTransition(R.anim.slide_in_right, R.anim.slide_out_right)
                .navigation(activity, requestCode);
    }

    /**
     * Every constant in this class starts with "/yidian/", so ARouter files them all under the
     * group "yidian".
     */
    public static final String ROUTE_BEHALF_DRIVING = "/yidian/presenter/behalfDriving";

    public static final String ROUTE_BIND_ACCOUNT = "/yidian/presenter/bindAccount";

    public static final String ROUTE_BIND_PHONE = "/yidian/presenter/bindPhone";

    public static final String ROUTE_COLLECTION = "/yidian/presenter/collection";

    public static final String ROUTE_INTEGRAL = "/yidian/presenter/integral";

    public static final String ROUTE_ADD_CAR = "/yidian/presenter/addCar";

    public static final String ROUTE_CAR_LIST = "/yidian/presenter/carList";

    public static final String ROUTE_MY_PROFILE = "/yidian/presenter/myProfile";

    public static final String ROUTE_MY_COMMENT = "/yidian/presenter/myComment";

    public static final String ROUTE_MESSAGE_LIST = "/yidian/presenter/messageList";

    public static final String ROUTE_MY_DEPOSIT = "/yidian/presenter/myDeposit";

    public static final String ROUTE_ABOUT_US = "/yidian/presenter/aboutus";

    /**
     * 扫描二维码
     */
    public static void navigateToScanQr(Activity activity, boolean isFromCharge, int requestCode) {
        // ROUTE_SCAN_QR is declared further down, which is allowed for a static constant read
        // inside a method body. isFromCharge travels under "FromCharge", and the result returns
        // under requestCode.
        ARouter.getInstance()
                .build(ROUTE_SCAN_QR)
                .withBoolean("FromCharge", isFromCharge)
                .withTransition(R.anim.slide_in_right, R.anim.slide_out_right)
                .navigation(activity,requestCode);
    }

    public static final String ROUTE_SCAN_QR = "/yidian/presenter/scanqr";

    /**
     * 政策法规
     */
    public static void navigateToPolicyNews(Activity activity, String title, PolicyLegislationListItemModel policyLegislationListItemModel) {
        // The model travels as a Serializable (BaseData is one). "browser_title"
        // is the same key that navigateToBrowser uses.
        ARouter.getInstance()
                .build(ROUTE_POLICY_NEWS)
                .withSerializable("policy_news", policyLegislationListItemModel)
                .withString("browser_title", title)
                .withTransition(R.anim.slide_in_right, R.anim.slide_out_right)
                .navigation(activity);
    }

    public static final String ROUTE_POLICY_NEWS = "/yidian/presenter/policyNews";

    public static final String ROUTE_INPUT_PILE_CODE = "/yidian/presenter/inputPileCode";

    /**
     * 加载网页
     */
    public static void navigateToBrowser(Activity activity, String title, String url) {
        // The target reads "browser_url" and "browser_title"; if its keys differ, these values do
        // not reach it.
        ARouter.getInstance()
                .build(ROUTE_BROWSER)
                .withString("browser_url", url)
                .withString("browser_title", title)
                .withTransition(R.anim.slide_in_right, R.anim.slide_out_right)
                .navigation(activity);
    }

    /**
     * Every page opened through navigateToBrowser shares this path; only the url and title extras
     * differ.
     */
    public static final String ROUTE_BROWSER = "/yidian/presenter/browser";

    /**
     * None of the constants from here down has a dedicated helper; they are opened through
     * navigateTo, with or without a requestCode.
     */
    public static final String ROUTE_NEWS_LIST = "/yidian/presenter/newslist";

    public static final String ROUTE_SETTINGS = "/yidian/presenter/settings";

    public static final String ROUTE_USER_AGREEMENT = "/yidian/presenter/userAgreement";

    public static final String ROUTE_COMMENT_LIST = "/yidian/presenter/commentList";

    public static final String ROUTE_CHARGE_RECORDER = "/yidian/presenter/chargeRecorder";

    public static final String ROUTE_CAR_MODEL_LIST = "/yidian/presenter/carmodelist";

    public static final String ROUTE_SEARCH = "/yidian/presenter/search";

    public static final String ROUTE_RIDER_ACTIVITIES = "/yidian/presenter/rideractivities";

    public static final String ROUTE_PILE_APPLY = "/yidian/presenter/pileApply";

    public static final String ROUTE_PEOPLE_APPLY_BUILD = "/yidian/presenter/peopleApplyBuild";

    public static final String ROUTE_COMPANY_APPLY_BUILD = "/yidian/presenter/companyApplyBuild";

    public static final String ROUTE_CONTACT_INFO = "/yidian/presenter/contactInfo";

    public static final String ROUTE_PLANNING = "/yidian/presenter/routeplanning";

    public static final String ROUTE_ILLEGAL_INQUIRY = "/yidian/presenter/illegalInquiry";

    public static final String ROUTE_FEEDBACK = "/yidian/presenter/feedback";

    public static final String ROUTE_COMPLAINTS = "/yidian/presenter/complaints";

    public static final String ROUTE_SCIENTIFIC_KNOWLEDGE = "/yidian/presenter/scientificKnowledge";

    public static final String ROUTE_HANDING_GUIDELINE = "/yidian/presenter/handingGuideline";

    public static final String ROUTE_TROUBLE_REPORT = "/yidian/presenter/troubleReport";

    public static final String ROUTE_TROUBLE_PILE_REPORT = "/yidian/presenter/troublePileReport";

    public static final String ROUTE_TROUBLE_OTHER_REPORT = "/yidian/presenter/troubleOtherReport";

    public static final String ROUTE_EASY_TO_MOVE = "/yidian/presenter/easyToMove";

    public static final String ROUTE_VEHICLE_RESCUE = "/yidian/presenter/vehicleRescue";

    public static final String ROUTE_CAR_MAP = "/yidian/presenter/carMap";

    public static final String ROUTE_QUESTIONNAIRE = "/yidian/presenter/questionnaire";

}
