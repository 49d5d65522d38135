/*
 * Registers a dagger-android injector for each listed activity class. For every abstract method,
 * Dagger generates a subcomponent and binds that subcomponent's builder into the map of
 * AndroidInjector.Factory, keyed by the method's return type. A DispatchingAndroidInjector in the
 * component that installs this module reads the map when an activity asks to be injected. Each
 * generated subcomponent is a child of that component, so an activity receives the component's
 * bindings plus itself as the seeded instance. MainActivity is the only entry whose subcomponent
 * gets an extra module.
 */
package com.obdavel.xianyidian.presenter.di.module;

import com.obdavel.xianyidian.module.charge.activity.ChargingActivity;
import com.obdavel.xianyidian.module.charge.activity.ChargingInputCodeActivity;
import com.obdavel.xianyidian.module.charge.activity.ScanActivity;
import com.obdavel.xianyidian.module.mine.activity.AddCarActivity;
import com.obdavel.xianyidian.module.mine.activity.AddCustomCarActivity;
import com.obdavel.xianyidian.module.mine.activity.CarListActivity;
import com.obdavel.xianyidian.module.mine.activity.ComplainListActivity;
import com.obdavel.xianyidian.module.mine.activity.ComplainProcessActivity;
import com.obdavel.xianyidian.module.mine.activity.IntegralListActivity;
import com.obdavel.xianyidian.module.mine.activity.MyCommentActivity;
import com.obdavel.xianyidian.module.mine.activity.MyFavorActivity;
import com.obdavel.xianyidian.module.mine.activity.MyProfileActivity;
import com.obdavel.xianyidian.module.mine.activity.RecordDetailActivity;
import com.obdavel.xianyidian.module.mine.activity.ToolDetailActivity;
import com.obdavel.xianyidian.module.mine.invoice.InvoiceDetailActivity;
import com.obdavel.xianyidian.module.mine.message.MessageActivity;
import com.obdavel.xianyidian.module.mine.message.NotificationMessageActivity;
import com.obdavel.xianyidian.module.mine.message.TransactionMessageActivity;
import com.obdavel.xianyidian.module.pay.activity.BindAccountActivity;
import com.obdavel.xianyidian.module.pay.activity.DepositActivity;
import com.obdavel.xianyidian.module.pilemap.activity.CommentPileActivity;
import com.obdavel.xianyidian.module.pilemap.activity.FilterActivity;
import com.obdavel.xianyidian.module.pilemap.map.ElecPriceDetailActivity;
import com.obdavel.xianyidian.module.pilemap.map.SearchActivity;
import com.obdavel.xianyidian.module.pilemap.map.StationActivity;
import com.obdavel.xianyidian.module.roadplan.activity.RoadPlanActivity;
import com.obdavel.xianyidian.module.roadplan.activity.RoadPlanHistoryActivity;
import com.obdavel.xianyidian.module.services.activity.BindPhoneActivity;
import com.obdavel.xianyidian.module.services.activity.HopeActivity;
import com.obdavel.xianyidian.module.services.activity.HopeCommunicationActivity;
import com.obdavel.xianyidian.module.services.activity.HopeWriteApplyPlaceActivity;
import com.obdavel.xianyidian.module.services.activity.QuestionnaireActivity;
import com.obdavel.xianyidian.module.services.activity.RidersActiveActivity;
import com.obdavel.xianyidian.module.services.activity.Setup1Activity;
import com.obdavel.xianyidian.module.services.activity.Setup2Activity;
import com.obdavel.xianyidian.presenter.ui.view.activity.BuildPileActivity;
import com.obdavel.xianyidian.presenter.ui.view.activity.ChargeRecordActivity;
import com.obdavel.xianyidian.presenter.ui.view.activity.ComplaintsActivity;
import com.obdavel.xianyidian.presenter.ui.view.activity.FeedbackActivity;
import com.obdavel.xianyidian.presenter.ui.view.activity.GuideLineActivity;
import com.obdavel.xianyidian.presenter.ui.view.activity.LoginActivity;
import com.obdavel.xianyidian.presenter.ui.view.activity.MainActivity;
import com.obdavel.xianyidian.presenter.ui.view.activity.NewsListActivity;
import com.obdavel.xianyidian.presenter.ui.view.activity.PolicyActivity;
import com.obdavel.xianyidian.presenter.ui.view.activity.PolicyNewsActivity;
import com.obdavel.xianyidian.presenter.ui.view.activity.RoutePlanActivity;
import com.obdavel.xianyidian.presenter.ui.view.activity.ScienceKnowledgeActivity;
import com.obdavel.xianyidian.presenter.ui.view.activity.SettingActivity;
import com.obdavel.xianyidian.presenter.ui.view.activity.SplashActivity;
import com.obdavel.xianyidian.presenter.ui.view.activity.TroubleOtherActivity;
import com.obdavel.xianyidian.presenter.ui.view.activity.TroublePileActivity;
import com.obdavel.xianyidian.presenter.ui.view.activity.TroubleReportActivity;
import com.obdavel.xianyidian.presenter.ui.view.activity.WebViewActivity;
import com.obdavel.xianyidian.presenter.ui.view.activity.WelcomeActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The class is abstract because it holds only annotated abstract methods that Dagger reads at
 * build time; it is never instantiated and its methods are never called. Method names only need to
 * be unique within the class, since the runtime lookup uses the return type alone.
 */
@Module
public abstract class ActivityModule {
    /**
     * The map key is the exact runtime class, so a subclass of BindAccountActivity does not match
     * this entry and needs its own method. BindAccountActivityModule also registers an injector
     * for this class by hand, so a component that installs both modules carries two registrations
     * for one class.
     */
    @ContributesAndroidInjector
    abstract BindAccountActivity contributesBindAccountActivity();

    /**
     * Declaration order is irrelevant, because Dagger gathers every entry into one map whatever
     * the order.
     */
    @ContributesAndroidInjector
    abstract MessageActivity contributesMessageActivity();

    @ContributesAndroidInjector
    abstract RidersActiveActivity contributesRidersActiveActivity();

    @ContributesAndroidInjector
    abstract MyCommentActivity contributesMyCommentActivity();

    @ContributesAndroidInjector
    abstract DepositActivity contributesDepositActivity();

    @ContributesAndroidInjector
    abstract MyFavorActivity contributesMyFavorActivity();

    @ContributesAndroidInjector
    abstract MyProfileActivity contributesMyProfileActivity();

    @ContributesAndroidInjector
    abstract ChargingActivity contributesChargingActivity();

    /**
     * AddCarActivityModule also registers AddCarActivity by hand; a component normally installs
     * one of the two registrations for a class, not both.
     */
    @ContributesAndroidInjector
    abstract AddCarActivity contributesAddCarActivity();

    @ContributesAndroidInjector
    abstract StationActivity contributesStationActivity();

    @ContributesAndroidInjector
    abstract ElecPriceDetailActivity contributesElecPriceDetailActivity();

    @ContributesAndroidInjector
    abstract HopeActivity contributesHopeActivity();

    @ContributesAndroidInjector
    abstract ToolDetailActivity contributesToolDetailActivity();

    @ContributesAndroidInjector
    abstract SearchActivity contributesSearchActivity();

    @ContributesAndroidInjector
    abstract ComplainListActivity contributesComplainListActivity();

    @ContributesAndroidInjector
    abstract CommentPileActivity contributesCommentPileActivity();

    @ContributesAndroidInjector
    abstract Setup1Activity contributesSetup1Activity();

    @ContributesAndroidInjector
    abstract Setup2Activity contributesSetup2Activity();

    @ContributesAndroidInjector
    abstract HopeCommunicationActivity contributesHopeCommunicationActivity();

    @ContributesAndroidInjector
    abstract HopeWriteApplyPlaceActivity contributesHopeWriteApplyPlaceActivity();

    @ContributesAndroidInjector
    abstract NotificationMessageActivity contributesNotificationMessageActivity();

    /**
     * TransactionMessageActivityModule registers this class as well, so the same caution about
     * installing both applies.
     */
    @ContributesAndroidInjector
    abstract TransactionMessageActivity contributesTransactionMessageActivity();

    @ContributesAndroidInjector
    abstract ChargingInputCodeActivity contributesChargingInputCodeActivity();

    @ContributesAndroidInjector
    abstract FilterActivity contributesFilterActivity();

    @ContributesAndroidInjector
    abstract InvoiceDetailActivity contributesInvoiceDetailActivity();

    @ContributesAndroidInjector
    abstract ComplainProcessActivity contributesComplainProcessActivity();

    /**
     * Listing an activity here does not inject it by itself. Injection happens only when the
     * activity calls AndroidInjection.inject(this), typically before super.onCreate, or extends a
     * dagger-android base class that does.
     */
    @ContributesAndroidInjector
    abstract SplashActivity contributesSplashActivity();

    @ContributesAndroidInjector
    abstract BindPhoneActivity contributesBindPhoneActivity();

    @ContributesAndroidInjector
    abstract QuestionnaireActivity contributesQuestionnaireActivity();

    @ContributesAndroidInjector
    abstract IntegralListActivity contributesIntegralListActivity();

    /**
     * WelcomeActivityModule registers this class too.
     */
    @ContributesAndroidInjector
    abstract WelcomeActivity contributesWelcomeActivity();

    /**
     * The modules attribute installs MainViewModelModule only into MainActivity's subcomponent.
     * The MainActivity seeded there is therefore what provideMainViewModel receives, and no other
     * activity listed here can have MainViewModel injected.
     */
    @ContributesAndroidInjector(modules = MainViewModelModule.class)
    abstract MainActivity contributesMainActivity();

    @ContributesAndroidInjector
    abstract LoginActivity contributesLoginActivity();

    /**
     * This type is fully qualified because a different BindPhoneActivity from the services package
     * is already imported. The two are distinct classes, so they have distinct map keys and
     * separate subcomponents.
     */
    @ContributesAndroidInjector
    abstract com.obdavel.xianyidian.module.pay.activity.BindPhoneActivity contributesPayBindPhoneActivity();

    @ContributesAndroidInjector
    abstract NewsListActivity contributesNewsListActivity();

    @ContributesAndroidInjector
    abstract WebViewActivity contributesWebViewActivity();

    @ContributesAndroidInjector
    abstract SettingActivity contributesSettingActivity();

    /**
     * TroubleReportActivity, TroublePileActivity and TroubleOtherActivity each also have a
     * hand-written module that registers the same class.
     */
    @ContributesAndroidInjector
    abstract TroubleReportActivity contributesTroubleReportActivity();

    @ContributesAndroidInjector
    abstract TroublePileActivity contributesTroublePileActivity();

    @ContributesAndroidInjector
    abstract TroubleOtherActivity contributesTroubleOtherActivity();

    @ContributesAndroidInjector
    abstract ScienceKnowledgeActivity contributesScienceKnowledgeActivity();

    @ContributesAndroidInjector
    abstract GuideLineActivity contributesGuideLineActivity();

    @ContributesAndroidInjector
    abstract ComplaintsActivity contributesComplaintsActivity();

    @ContributesAndroidInjector
    abstract FeedbackActivity contributesFeedbackActivity();

    @ContributesAndroidInjector
    abstract BuildPileActivity contributesBuildPileActivity();

    @ContributesAndroidInjector
    abstract RoutePlanActivity contributesRoutePlanActivity();

    /**
     * RoadPlanActivity and RoutePlanActivity are separate classes, so each needs its own entry.
     */
    @ContributesAndroidInjector
    abstract RoadPlanActivity contributesRoadPlanActivity();

    @ContributesAndroidInjector
    abstract RoadPlanHistoryActivity contributesRoadPlanHistoryActivity();

    /**
     * AddCustomCarActivityModule registers this class as well.
     */
    @ContributesAndroidInjector
    abstract AddCustomCarActivity contributesAddCustomCarActivity();

    @ContributesAndroidInjector
    abstract CarListActivity contributesCarListActivity();

    @ContributesAndroidInjector
    abstract ScanActivity contributesScanActivity();

    @ContributesAndroidInjector
    abstract PolicyActivity contributesPolicyActivity();

    @ContributesAndroidInjector
    abstract PolicyNewsActivity contributesPolicyNewsActivity();

    @ContributesAndroidInjector
    abstract ChargeRecordActivity contributesChargeRecordActivity();

    /**
     * Adding an activity means adding one method like this. If an activity calls the injector
     * without an entry, DispatchingAndroidInjector throws IllegalArgumentException because no
     * factory is bound for its class.
     */
    @ContributesAndroidInjector
    abstract RecordDetailActivity contributesRecordDetailActivity();
}
