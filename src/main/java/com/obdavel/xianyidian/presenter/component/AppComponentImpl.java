/*
 * Sets up dependency injection for the app's screens. The static builder() returns an
 * AppComponentBuilderImpl. Its build() requires an Application and then constructs the component,
 * whose initialize(...) creates one Provider per activity or fragment plus a cached Context
 * provider. When inject(YdApplication) runs, injectYdApplication(...) puts those providers into
 * two maps keyed by class, 55 activity entries and 8 fragment entries, and gives each map to a new
 * DispatchingAndroidInjector. Each provider's get() makes a fresh inner builder. That builder must
 * receive its screen through seedInstance(...) before build() returns a subcomponent, and that
 * subcomponent's inject(...) ends the dispatch.
 */
package com.obdavel.xianyidian.presenter.component;

import android.app.Application;
import android.content.Context;

import com.obdavel.xianyidian.module.charge.ChargeFragment;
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
import com.obdavel.xianyidian.module.pilemap.PileMapFragment;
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
import com.obdavel.xianyidian.presenter.app.YdApplication;
import com.obdavel.xianyidian.presenter.app.YdApplication_MembersInjector;
import com.obdavel.xianyidian.presenter.di.module.AddCarActivityModule;
import com.obdavel.xianyidian.presenter.di.module.AddCustomCarActivityModule;
import com.obdavel.xianyidian.presenter.di.module.AppModule;
import com.obdavel.xianyidian.presenter.di.module.AppModuleProvideContextFactory;
import com.obdavel.xianyidian.presenter.di.module.BindAccountActivityModule;
import com.obdavel.xianyidian.presenter.di.module.BindPhoneModule;
import com.obdavel.xianyidian.presenter.di.module.BindPhoneModule2;
import com.obdavel.xianyidian.presenter.di.module.BuildPileModule;
import com.obdavel.xianyidian.presenter.di.module.CarListModule;
import com.obdavel.xianyidian.presenter.di.module.ChargeFragmentModule;
import com.obdavel.xianyidian.presenter.di.module.ChargeRecordModule;
import com.obdavel.xianyidian.presenter.di.module.ChargingInputCodeModule;
import com.obdavel.xianyidian.presenter.di.module.ChargingModule;
import com.obdavel.xianyidian.presenter.di.module.CommentPileModule;
import com.obdavel.xianyidian.presenter.di.module.ComplainListModule;
import com.obdavel.xianyidian.presenter.di.module.ComplainProcessModule;
import com.obdavel.xianyidian.presenter.di.module.ComplaintsModule;
import com.obdavel.xianyidian.presenter.di.module.DepositModule;
import com.obdavel.xianyidian.presenter.di.module.ElecPriceDetailModule;
import com.obdavel.xianyidian.presenter.di.module.FeedbackModule;
import com.obdavel.xianyidian.presenter.di.module.FilterModule;
import com.obdavel.xianyidian.presenter.di.module.GuideLineModule;
import com.obdavel.xianyidian.presenter.di.module.HomeFragmentModule;
import com.obdavel.xianyidian.presenter.di.module.HopeCommunicationModule;
import com.obdavel.xianyidian.presenter.di.module.HopeModule;
import com.obdavel.xianyidian.presenter.di.module.HopeWriteApplyPlaceModule;
import com.obdavel.xianyidian.presenter.di.module.IntegralListModule;
import com.obdavel.xianyidian.presenter.di.module.InvoiceDetailModule;
import com.obdavel.xianyidian.presenter.di.module.LoginModule;
import com.obdavel.xianyidian.presenter.di.module.MainModule;
import com.obdavel.xianyidian.presenter.di.module.MessageModule;
import com.obdavel.xianyidian.presenter.di.module.MineFragmentModule;
import com.obdavel.xianyidian.presenter.di.module.MyCommentModule;
import com.obdavel.xianyidian.presenter.di.module.MyFavorModule;
import com.obdavel.xianyidian.presenter.di.module.MyProfileModule;
import com.obdavel.xianyidian.presenter.di.module.NewsListFragmentModule;
import com.obdavel.xianyidian.presenter.di.module.NewsListModule;
import com.obdavel.xianyidian.presenter.di.module.NotificationMessageModule;
import com.obdavel.xianyidian.presenter.di.module.PileMapFragmentModule;
import com.obdavel.xianyidian.presenter.di.module.PolicyListFragmentModule;
import com.obdavel.xianyidian.presenter.di.module.PolicyModule;
import com.obdavel.xianyidian.presenter.di.module.PolicyNewsModule;
import com.obdavel.xianyidian.presenter.di.module.QuestionnaireModule;
import com.obdavel.xianyidian.presenter.di.module.RecordDetailModule;
import com.obdavel.xianyidian.presenter.di.module.RidersActiveModule;
import com.obdavel.xianyidian.presenter.di.module.RoadPlanHistoryModule;
import com.obdavel.xianyidian.presenter.di.module.RoadPlanModule;
import com.obdavel.xianyidian.presenter.di.module.RoutePlanModule;
import com.obdavel.xianyidian.presenter.di.module.ScanModule;
import com.obdavel.xianyidian.presenter.di.module.ScienceKnowledgeModule;
import com.obdavel.xianyidian.presenter.di.module.SearchModule;
import com.obdavel.xianyidian.presenter.di.module.ServicesFragmentModule;
import com.obdavel.xianyidian.presenter.di.module.SettingModule;
import com.obdavel.xianyidian.presenter.di.module.Setup1Module;
import com.obdavel.xianyidian.presenter.di.module.Setup2Module;
import com.obdavel.xianyidian.presenter.di.module.SplashModule;
import com.obdavel.xianyidian.presenter.di.module.StationModule;
import com.obdavel.xianyidian.presenter.di.module.ToolDetailModule;
import com.obdavel.xianyidian.presenter.di.module.TransactionMessageActivityModule;
import com.obdavel.xianyidian.presenter.di.module.TroubleOtherActivityModule;
import com.obdavel.xianyidian.presenter.di.module.TroublePileActivityModule;
import com.obdavel.xianyidian.presenter.di.module.TroubleReportActivityModule;
import com.obdavel.xianyidian.presenter.di.module.WebViewFragmentModule;
import com.obdavel.xianyidian.presenter.di.module.WebViewModule;
import com.obdavel.xianyidian.presenter.di.module.WelcomeActivityModule;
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
import com.obdavel.xianyidian.presenter.ui.view.fragment.HomeFragment;
import com.obdavel.xianyidian.presenter.ui.view.fragment.MineFragment;
import com.obdavel.xianyidian.presenter.ui.view.fragment.NewsListFragment;
import com.obdavel.xianyidian.presenter.ui.view.fragment.PolicyListFragment;
import com.obdavel.xianyidian.presenter.ui.view.fragment.ServicesFragment;
import com.obdavel.xianyidian.presenter.ui.view.fragment.WebViewFragment;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. All of its state is the provider fields below, each assigned once inside the
 * private constructor through initialize(...). Nothing reassigns them later, so one component
 * instance passes the same provider objects to every inject(YdApplication) call.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Value stored under ChargeFragment in the fragment injector map. Its get() yields a
   * ChargeFragmentSubcomponentBuilder.
   */
  private Provider<ChargeFragmentModule.ChargeFragmentSubcomponent.ChargeFragmentSubcomponentBuilder>
      chargeFragmentBuilderProvider;

  /**
   * Value stored under ServicesFragment in the fragment map. It produces
   * ServicesFragmentSubcomponentBuilder instances on demand.
   */
  private Provider<ServicesFragmentModule.ServicesFragmentSubcomponent.ServicesFragmentSubcomponentBuilder>
      servicesFragmentBuilderProvider;

  /**
   * Value stored under PileMapFragment in the fragment map. It produces
   * PileMapFragmentSubcomponentBuilder instances.
   */
  private Provider<PileMapFragmentModule.PileMapFragmentSubcomponent.PileMapFragmentSubcomponentBuilder>
      pileMapFragmentBuilderProvider;

  /**
   * Value stored under HomeFragment in the fragment map. It is the first of the eight fragment
   * entries.
   */
  private Provider<HomeFragmentModule.HomeFragmentSubcomponent.HomeFragmentSubcomponentBuilder>
      homeFragmentBuilderProvider;

  /**
   * Value stored under IntegralListActivity, which is the last of the 55 activity entries.
   */
  private Provider<IntegralListModule.IntegralListSubcomponent.IntegralListSubcomponentBuilder>
      integralListBuilderProvider;

  /**
   * Value stored under QuestionnaireActivity in the activity map. Each get() creates a
   * QuestionnaireSubcomponentBuilder.
   */
  private Provider<QuestionnaireModule.QuestionnaireSubcomponent.QuestionnaireSubcomponentBuilder>
      questionnaireBuilderProvider;

  /**
   * Provider for the imported services-package BindPhoneActivity. It is kept apart from
   * payBindPhoneBuilderProvider because the two activities are different classes and so occupy
   * different map keys.
   */
  private Provider<BindPhoneModule.BindPhoneSubcomponent.BindPhoneSubcomponentBuilder>
      servicesBindPhoneBuilderProvider;

  /**
   * Value stored under ComplainProcessActivity. It yields ComplainProcessSubcomponentBuilder
   * instances.
   */
  private Provider<ComplainProcessModule.ComplainProcessActivitySubcomponent
          .ComplainProcessActivitySubcomponentBuilder>
      complainProcessBuilderProvider;

  /**
   * Value stored under InvoiceDetailActivity. It yields InvoiceDetailSubcomponentBuilder
   * instances.
   */
  private Provider<InvoiceDetailModule.InvoiceDetailSubcomponent.InvoiceDetailSubcomponentBuilder>
      invoiceDetailBuilderProvider;

  /**
   * Value stored under FilterActivity. It yields FilterSubcomponentBuilder instances.
   */
  private Provider<FilterModule.FilterActivitySubcomponent.FilterActivitySubcomponentBuilder>
      filterBuilderProvider;

  /**
   * Value stored under ChargingInputCodeActivity. It yields ChargingInputCodeSubcomponentBuilder
   * instances.
   */
  private Provider<ChargingInputCodeModule.ChargingInputCodeActivitySubcomponent
          .ChargingInputCodeActivitySubcomponentBuilder>
      chargingInputCodeBuilderProvider;

  /**
   * Value stored under TransactionMessageActivity. It yields TransactionMessageSubcomponentBuilder
   * instances.
   */
  private Provider<TransactionMessageActivityModule.TransactionMessageActivitySubcomponent
          .TransactionMessageActivitySubcomponentBuilder>
      transactionMessageBuilderProvider;

  /**
   * Value stored under NotificationMessageActivity. It yields
   * NotificationMessageSubcomponentBuilder instances.
   */
  private Provider<NotificationMessageModule.NotificationMessageSubcomponent
          .NotificationMessageSubcomponentBuilder>
      notificationMessageBuilderProvider;

  /**
   * Value stored under HopeWriteApplyPlaceActivity. It yields
   * HopeWriteApplyPlaceSubcomponentBuilder instances.
   */
  private Provider<HopeWriteApplyPlaceModule.HopeWriteApplyPlaceSubcomponent
          .HopeWriteApplyPlaceSubcomponentBuilder>
      hopeWriteApplyPlaceBuilderProvider;

  /**
   * Value stored under HopeCommunicationActivity. It yields HopeCommunicationSubcomponentBuilder
   * instances.
   */
  private Provider<HopeCommunicationModule.HopeCommunicationActivitySubcomponent
          .HopeCommunicationActivitySubcomponentBuilder>
      hopeCommunicationBuilderProvider;

  /**
   * Value stored under Setup2Activity. It yields Setup2SubcomponentBuilder instances.
   */
  private Provider<Setup2Module.Setup2Subcomponent.Setup2SubcomponentBuilder> setup2BuilderProvider;

  /**
   * Value stored under Setup1Activity. It yields Setup1SubcomponentBuilder instances.
   */
  private Provider<Setup1Module.Setup1Subcomponent.Setup1SubcomponentBuilder> setup1BuilderProvider;

  /**
   * Value stored under CommentPileActivity. It yields CommentPileSubcomponentBuilder instances.
   */
  private Provider<CommentPileModule.CommentPileActivitySubcomponent
          .CommentPileActivitySubcomponentBuilder>
      commentPileBuilderProvider;

  /**
   * Value stored under ComplainListActivity. It yields ComplainListSubcomponentBuilder instances.
   */
  private Provider<ComplainListModule.ComplainListActivitySubcomponent
          .ComplainListActivitySubcomponentBuilder>
      complainListBuilderProvider;

  /**
   * Value stored under SearchActivity. It yields SearchSubcomponentBuilder instances.
   */
  private Provider<SearchModule.SearchSubcomponent.SearchSubcomponentBuilder>
      searchBuilderProvider;

  /**
   * Value stored under ToolDetailActivity. It yields ToolDetailSubcomponentBuilder instances.
   */
  private Provider<ToolDetailModule.ToolDetailSubcomponent.ToolDetailSubcomponentBuilder>
      toolDetailBuilderProvider;

  /**
   * Value stored under HopeActivity. It yields HopeSubcomponentBuilder instances.
   */
  private Provider<HopeModule.HopeActivitySubcomponent.HopeActivitySubcomponentBuilder>
      hopeBuilderProvider;

  /**
   * Value stored under ElecPriceDetailActivity. It yields ElecPriceDetailSubcomponentBuilder
   * instances.
   */
  private Provider<ElecPriceDetailModule.ElecPriceDetailActivitySubcomponent
          .ElecPriceDetailActivitySubcomponentBuilder>
      elecPriceDetailBuilderProvider;

  /**
   * Value stored under StationActivity. It yields StationSubcomponentBuilder instances.
   */
  private Provider<StationModule.StationSubcomponent.StationSubcomponentBuilder>
      stationBuilderProvider;

  /**
   * Value stored under AddCarActivity. This entry is separate from the AddCustomCarActivity entry.
   */
  private Provider<AddCarActivityModule.AddCarActivitySubcomponent.AddCarActivitySubcomponentBuilder>
      addCarBuilderProvider;

  /**
   * Value stored under ChargingActivity. It yields ChargingSubcomponentBuilder instances.
   */
  private Provider<ChargingModule.ChargingActivitySubcomponent.ChargingActivitySubcomponentBuilder>
      chargingBuilderProvider;

  /**
   * Value stored under MyProfileActivity. It yields MyProfileSubcomponentBuilder instances.
   */
  private Provider<MyProfileModule.MyProfileSubcomponent.MyProfileSubcomponentBuilder>
      myProfileBuilderProvider;

  /**
   * Value stored under MyFavorActivity. It yields MyFavorSubcomponentBuilder instances.
   */
  private Provider<MyFavorModule.MyFavorSubcomponent.MyFavorSubcomponentBuilder>
      myFavorBuilderProvider;

  /**
   * Value stored under DepositActivity. It yields DepositSubcomponentBuilder instances.
   */
  private Provider<DepositModule.DepositActivitySubcomponent.DepositActivitySubcomponentBuilder>
      depositBuilderProvider;

  /**
   * Value stored under MyCommentActivity. It yields MyCommentSubcomponentBuilder instances.
   */
  private Provider<MyCommentModule.MyCommentSubcomponent.MyCommentSubcomponentBuilder>
      myCommentBuilderProvider;

  /**
   * Value stored under RidersActiveActivity. It yields RidersActiveSubcomponentBuilder instances.
   */
  private Provider<RidersActiveModule.RidersActiveSubcomponent
          .RidersActiveSubcomponentBuilder>
      ridersActiveBuilderProvider;

  /**
   * Value stored under MessageActivity. This entry is separate from the notification and
   * transaction message entries.
   */
  private Provider<MessageModule.MessageSubcomponent.MessageSubcomponentBuilder>
      messageBuilderProvider;

  /**
   * Value stored under BindAccountActivity. It yields BindAccountSubcomponentBuilder instances.
   */
  private Provider<BindAccountActivityModule.BindAccountActivitySubcomponent
          .BindAccountActivitySubcomponentBuilder>
      bindAccountBuilderProvider;

  /**
   * Value stored under RecordDetailActivity. It yields RecordDetailSubcomponentBuilder instances.
   */
  private Provider<RecordDetailModule.RecordDetailSubcomponent.RecordDetailSubcomponentBuilder>
      recordDetailBuilderProvider;

  /**
   * Value stored under ChargeRecordActivity. It yields ChargeRecordSubcomponentBuilder instances.
   */
  private Provider<ChargeRecordModule.ChargeRecordActivitySubcomponent
          .ChargeRecordActivitySubcomponentBuilder>
      chargeRecordBuilderProvider;

  /**
   * Value stored under PolicyNewsActivity. It yields PolicyNewsSubcomponentBuilder instances.
   */
  private Provider<PolicyNewsModule.PolicyNewsSubcomponent.PolicyNewsSubcomponentBuilder>
      policyNewsBuilderProvider;

  /**
   * Value stored under PolicyActivity. It yields PolicySubcomponentBuilder instances.
   */
  private Provider<PolicyModule.PolicySubcomponent.PolicySubcomponentBuilder> policyBuilderProvider;

  /**
   * Value stored under ScanActivity. It yields ScanSubcomponentBuilder instances.
   */
  private Provider<ScanModule.ScanSubcomponent.ScanSubcomponentBuilder> scanBuilderProvider;

  /**
   * Value stored under CarListActivity. It yields CarListSubcomponentBuilder instances.
   */
  private Provider<CarListModule.CarListActivitySubcomponent.CarListActivitySubcomponentBuilder>
      carListBuilderProvider;

  /**
   * Value stored under AddCustomCarActivity. It yields AddCustomCarSubcomponentBuilder instances.
   */
  private Provider<AddCustomCarActivityModule.AddCustomCarActivitySubcomponent
          .AddCustomCarActivitySubcomponentBuilder>
      addCustomCarBuilderProvider;

  /**
   * Value stored under RoadPlanHistoryActivity. It yields RoadPlanHistorySubcomponentBuilder
   * instances.
   */
  private Provider<RoadPlanHistoryModule.RoadPlanHistorySubcomponent
          .RoadPlanHistorySubcomponentBuilder>
      roadPlanHistoryBuilderProvider;

  /**
   * Value stored under RoadPlanActivity. This key is a different class from RoutePlanActivity
   * below.
   */
  private Provider<RoadPlanModule.RoadPlanSubcomponent.RoadPlanSubcomponentBuilder>
      roadPlanBuilderProvider;

  /**
   * Value stored under RoutePlanActivity, which is imported from the presenter UI package.
   */
  private Provider<RoutePlanModule.RoutePlanSubcomponent.RoutePlanSubcomponentBuilder>
      routePlanBuilderProvider;

  /**
   * Value stored under BuildPileActivity. It yields BuildPileSubcomponentBuilder instances.
   */
  private Provider<BuildPileModule.BuildPileActivitySubcomponent.BuildPileActivitySubcomponentBuilder>
      buildPileBuilderProvider;

  /**
   * Value stored under FeedbackActivity. It yields FeedbackSubcomponentBuilder instances.
   */
  private Provider<FeedbackModule.FeedbackActivitySubcomponent.FeedbackActivitySubcomponentBuilder>
      feedbackBuilderProvider;

  /**
   * Value stored under ComplaintsActivity. It yields ComplaintsSubcomponentBuilder instances.
   */
  private Provider<ComplaintsModule.ComplaintsActivitySubcomponent
          .ComplaintsActivitySubcomponentBuilder>
      complaintsBuilderProvider;

  /**
   * Value stored under GuideLineActivity. It yields GuideLineSubcomponentBuilder instances.
   */
  private Provider<GuideLineModule.GuideLineActivitySubcomponent
          .GuideLineActivitySubcomponentBuilder>
      guideLineBuilderProvider;

  /**
   * Value stored under ScienceKnowledgeActivity. It yields ScienceKnowledgeSubcomponentBuilder
   * instances.
   */
  private Provider<ScienceKnowledgeModule.ScienceKnowledgeSubcomponent
          .ScienceKnowledgeSubcomponentBuilder>
      scienceKnowledgeBuilderProvider;

  /**
   * Value stored under TroubleOtherActivity. It yields TroubleOtherSubcomponentBuilder instances.
   */
  private Provider<TroubleOtherActivityModule.TroubleOtherActivitySubcomponent
          .TroubleOtherActivitySubcomponentBuilder>
      troubleOtherBuilderProvider;

  /**
   * Value stored under TroublePileActivity. It yields TroublePileSubcomponentBuilder instances.
   */
  private Provider<TroublePileActivityModule.TroublePileActivitySubcomponent
          .TroublePileActivitySubcomponentBuilder>
      troublePileBuilderProvider;

  /**
   * Value stored under TroubleReportActivity. It yields TroubleReportSubcomponentBuilder
   * instances.
   */
  private Provider<TroubleReportActivityModule.TroubleReportActivitySubcomponent
          .TroubleReportActivitySubcomponentBuilder>
      troubleReportBuilderProvider;

  /**
   * Value stored under SettingActivity. It yields SettingSubcomponentBuilder instances.
   */
  private Provider<SettingModule.SettingSubcomponent.SettingSubcomponentBuilder>
      settingBuilderProvider;

  /**
   * Value stored under WebViewActivity. This entry is separate from the WebViewFragment entry in
   * the fragment map.
   */
  private Provider<WebViewModule.WebViewActivitySubcomponent.WebViewActivitySubcomponentBuilder>
      webViewBuilderProvider;

  /**
   * Value stored under NewsListActivity. This entry is separate from the NewsListFragment entry in
   * the fragment map.
   */
  private Provider<NewsListModule.NewsListSubcomponent.NewsListSubcomponentBuilder>
      newsListBuilderProvider;

  /**
   * Provider for com.obdavel.xianyidian.module.pay.activity.BindPhoneActivity. That class shares
   * its simple name with the imported services BindPhoneActivity, and the fully qualified name is
   * how the map tells them apart.
   */
  private Provider<BindPhoneModule2.BindPhoneActivitySubcomponent.BindPhoneActivitySubcomponentBuilder>
      payBindPhoneBuilderProvider;

  /**
   * Value stored under LoginActivity. It yields LoginSubcomponentBuilder instances.
   */
  private Provider<LoginModule.LoginSubcomponent.LoginSubcomponentBuilder> loginBuilderProvider;

  /**
   * Value stored under MainActivity. It yields MainSubcomponentBuilder instances.
   */
  private Provider<MainModule.MainSubcomponent.MainSubcomponentBuilder> mainBuilderProvider;

  /**
   * Value stored under WelcomeActivity. It yields WelcomeSubcomponentBuilder instances.
   */
  private Provider<WelcomeActivityModule.WelcomeActivitySubcomponent.WelcomeActivitySubcomponentBuilder>
      welcomeBuilderProvider;

  /**
   * Value stored under SplashActivity, which is the first entry put into the activity map.
   */
  private Provider<SplashModule.SplashSubcomponent.SplashSubcomponentBuilder>
      splashBuilderProvider;

  /**
   * Caching source of the Context that getContext() returns. It is built last in initialize(...)
   * from the AppModule that AppComponentBuilderImpl.build() guarantees is non-null.
   */
  private Provider<Context> contextProvider;

  /**
   * Value stored under MineFragment in the fragment map. It yields MineFragmentSubcomponentBuilder
   * instances.
   */
  private Provider<MineFragmentModule.MineFragmentSubcomponent.MineFragmentSubcomponentBuilder>
      mineFragmentBuilderProvider;

  /**
   * Value stored under NewsListFragment in the fragment map. It yields
   * NewsListFragmentSubcomponentBuilder instances.
   */
  private Provider<NewsListFragmentModule.NewsListFragmentSubcomponent.NewsListFragmentSubcomponentBuilder>
      newsListFragmentBuilderProvider;

  /**
   * Value stored under WebViewFragment in the fragment map. It yields
   * WebViewFragmentSubcomponentBuilder instances.
   */
  private Provider<WebViewFragmentModule.WebViewFragmentSubcomponent.WebViewFragmentSubcomponentBuilder>
      webViewFragmentBuilderProvider;

  /**
   * Value stored under PolicyListFragment, which is the eighth and last fragment entry.
   */
  private Provider<PolicyListFragmentModule.PolicyListFragmentSubcomponent.PolicyListFragmentSubcomponentBuilder>
      policyListFragmentBuilderProvider;

  /**
   * This constructor is reachable only from AppComponentBuilderImpl.build(). That method has
   * already checked application and defaulted appModule, so initialize(...) can read
   * builder.appModule without a null check.
   */
  private AppComponentImpl(AppComponentBuilderImpl builder) {
    initialize(builder);
  }

  /**
   * Each call returns a new, empty builder. Callers must pass an Application through
   * application(...) before build(), or build() throws IllegalStateException.
   */
  public static AppComponent.Builder builder() {
    return new AppComponentBuilderImpl();
  }

  /**
   * Assigns every provider field. The screen providers only capture this component and create
   * builders lazily, so their order here does not matter. Only contextProvider reads state from
   * the builder.
   */
  private void initialize(final AppComponentBuilderImpl builder) {
    // Each get() allocates a new SplashSubcomponentBuilder and never caches it, so one injection's
    // seeded activity never carries over into the next.
    this.splashBuilderProvider =
        new Provider<SplashModule.SplashSubcomponent.SplashSubcomponentBuilder>() {
          @Override
          public SplashModule.SplashSubcomponent.SplashSubcomponentBuilder get() {
            // The builder is a non-static inner class, so this allocation ties it to the enclosing
            // AppComponentImpl instance.
            return new SplashSubcomponentBuilder();
          }
        };

    // Creates a fresh WelcomeSubcomponentBuilder per get(). Two WelcomeActivity instances
    // therefore never share a builder.
    this.welcomeBuilderProvider =
        new Provider<WelcomeActivityModule.WelcomeActivitySubcomponent
            .WelcomeActivitySubcomponentBuilder>() {
          @Override
          public WelcomeActivityModule.WelcomeActivitySubcomponent.WelcomeActivitySubcomponentBuilder
              get() {
            return new WelcomeSubcomponentBuilder();
          }
        };

    // Creates a fresh MainSubcomponentBuilder per get(). Nothing here remembers earlier builders.
    this.mainBuilderProvider =
        new Provider<MainModule.MainSubcomponent.MainSubcomponentBuilder>() {
          @Override
          public MainModule.MainSubcomponent.MainSubcomponentBuilder get() {
            return new MainSubcomponentBuilder();
          }
        };

    // Creates a fresh LoginSubcomponentBuilder per get().
    this.loginBuilderProvider =
        new Provider<LoginModule.LoginSubcomponent.LoginSubcomponentBuilder>() {
          @Override
          public LoginModule.LoginSubcomponent.LoginSubcomponentBuilder get() {
            return new LoginSubcomponentBuilder();
          }
        };

    // Returns PayBindPhoneSubcomponentBuilder, which seeds the pay-package BindPhoneActivity and
    // not the services one.
    this.payBindPhoneBuilderProvider =
        new Provider<BindPhoneModule2.
            BindPhoneActivitySubcomponent.BindPhoneActivitySubcomponentBuilder>() {
          @Override
          public BindPhoneModule2.
              BindPhoneActivitySubcomponent.BindPhoneActivitySubcomponentBuilder get() {
            return new PayBindPhoneSubcomponentBuilder();
          }
        };

    // Creates a fresh NewsListSubcomponentBuilder for each NewsListActivity injection.
    this.newsListBuilderProvider =
        new Provider<NewsListModule.NewsListSubcomponent.NewsListSubcomponentBuilder>() {
          @Override
          public NewsListModule.NewsListSubcomponent.NewsListSubcomponentBuilder get() {
            return new NewsListSubcomponentBuilder();
          }
        };

    // Creates a fresh WebViewSubcomponentBuilder for each WebViewActivity injection.
    this.webViewBuilderProvider =
        new Provider<WebViewModule.WebViewActivitySubcomponent.WebViewActivitySubcomponentBuilder>() {
          @Override
          public WebViewModule.WebViewActivitySubcomponent.WebViewActivitySubcomponentBuilder get() {
            return new WebViewSubcomponentBuilder();
          }
        };

    // Creates a fresh SettingSubcomponentBuilder for each SettingActivity injection.
    this.settingBuilderProvider =
        new Provider<SettingModule.SettingSubcomponent.SettingSubcomponentBuilder>() {
          @Override
          public SettingModule.SettingSubcomponent.SettingSubcomponentBuilder get() {
            return new SettingSubcomponentBuilder();
          }
        };

    // Creates a fresh TroubleReportSubcomponentBuilder per get().
    this.troubleReportBuilderProvider =
        new Provider<TroubleReportActivityModule.TroubleReportActivitySubcomponent
                .TroubleReportActivitySubcomponentBuilder>() {
          @Override
          public TroubleReportActivityModule.TroubleReportActivitySubcomponent
                  .TroubleReportActivitySubcomponentBuilder
              get() {
            return new TroubleReportSubcomponentBuilder();
          }
        };

    // Creates a fresh TroublePileSubcomponentBuilder per get().
    this.troublePileBuilderProvider =
        new Provider<TroublePileActivityModule.TroublePileActivitySubcomponent
                .TroublePileActivitySubcomponentBuilder>() {
          @Override
          public TroublePileActivityModule.TroublePileActivitySubcomponent
                  .TroublePileActivitySubcomponentBuilder
              get() {
            return new TroublePileSubcomponentBuilder();
          }
        };

    // Creates a fresh TroubleOtherSubcomponentBuilder per get().
    this.troubleOtherBuilderProvider =
        new Provider<TroubleOtherActivityModule.TroubleOtherActivitySubcomponent
                .TroubleOtherActivitySubcomponentBuilder>() {
          @Override
          public TroubleOtherActivityModule.TroubleOtherActivitySubcomponent
          .TroubleOtherActivitySubcomponentBuilder
          get() {
            return new TroubleOtherSubcomponentBuilder();
          }
        };

    // Creates a fresh ScienceKnowledgeSubcomponentBuilder per get().
    this.scienceKnowledgeBuilderProvider =
        new Provider<ScienceKnowledgeModule.ScienceKnowledgeSubcomponent
                .ScienceKnowledgeSubcomponentBuilder>() {
          @Override
          public ScienceKnowledgeModule.ScienceKnowledgeSubcomponent
                  .ScienceKnowledgeSubcomponentBuilder
              get() {
            return new ScienceKnowledgeSubcomponentBuilder();
          }
        };

    // Creates a fresh GuideLineSubcomponentBuilder per get().
    this.guideLineBuilderProvider =
        new Provider<GuideLineModule.GuideLineActivitySubcomponent
                .GuideLineActivitySubcomponentBuilder>() {
          @Override
          public GuideLineModule.GuideLineActivitySubcomponent.GuideLineActivitySubcomponentBuilder
              get() {
            return new GuideLineSubcomponentBuilder();
          }
        };

    // Creates a fresh ComplaintsSubcomponentBuilder per get().
    this.complaintsBuilderProvider =
        new Provider<ComplaintsModule.ComplaintsActivitySubcomponent
                .ComplaintsActivitySubcomponentBuilder>() {
          @Override
          public ComplaintsModule.ComplaintsActivitySubcomponent
                  .ComplaintsActivitySubcomponentBuilder
              get() {
            return new ComplaintsSubcomponentBuilder();
          }
        };

    // Creates a fresh FeedbackSubcomponentBuilder per get().
    this.feedbackBuilderProvider =
        new Provider<FeedbackModule.FeedbackActivitySubcomponent
                .FeedbackActivitySubcomponentBuilder>() {
          @Override
          public FeedbackModule.FeedbackActivitySubcomponent
                  .FeedbackActivitySubcomponentBuilder
              get() {
            return new FeedbackSubcomponentBuilder();
          }
        };

    // Creates a fresh BuildPileSubcomponentBuilder per get().
    this.buildPileBuilderProvider =
        new Provider<BuildPileModule.BuildPileActivitySubcomponent
                .BuildPileActivitySubcomponentBuilder>() {
          @Override
          public BuildPileModule.BuildPileActivitySubcomponent
                  .BuildPileActivitySubcomponentBuilder
              get() {
            return new BuildPileSubcomponentBuilder();
          }
        };

    // Creates a fresh RoutePlanSubcomponentBuilder, which is unrelated to the RoadPlan builder
    // assigned next.
    this.routePlanBuilderProvider =
        new Provider<RoutePlanModule.RoutePlanSubcomponent
                .RoutePlanSubcomponentBuilder>() {
          @Override
          public RoutePlanModule.RoutePlanSubcomponent.RoutePlanSubcomponentBuilder
          get() {
            return new RoutePlanSubcomponentBuilder();
          }
        };

    // Creates a fresh RoadPlanSubcomponentBuilder per get().
    this.roadPlanBuilderProvider =
        new Provider<RoadPlanModule.RoadPlanSubcomponent
                .RoadPlanSubcomponentBuilder>() {
          @Override
          public RoadPlanModule.RoadPlanSubcomponent.RoadPlanSubcomponentBuilder
          get() {
            return new RoadPlanSubcomponentBuilder();
          }
        };

    // Creates a fresh RoadPlanHistorySubcomponentBuilder per get().
    this.roadPlanHistoryBuilderProvider =
        new Provider<RoadPlanHistoryModule.RoadPlanHistorySubcomponent
                .RoadPlanHistorySubcomponentBuilder>() {
          @Override
          public RoadPlanHistoryModule.RoadPlanHistorySubcomponent
                  .RoadPlanHistorySubcomponentBuilder
          get() {
            return new RoadPlanHistorySubcomponentBuilder();
          }
        };

    // Creates a fresh AddCustomCarSubcomponentBuilder per get().
    this.addCustomCarBuilderProvider =
        new Provider<AddCustomCarActivityModule.AddCustomCarActivitySubcomponent
                .AddCustomCarActivitySubcomponentBuilder>() {
          @Override
          public AddCustomCarActivityModule.AddCustomCarActivitySubcomponent
                  .AddCustomCarActivitySubcomponentBuilder
              get() {
            return new AddCustomCarSubcomponentBuilder();
          }
        };

    // Creates a fresh CarListSubcomponentBuilder per get().
    this.carListBuilderProvider =
        new Provider<CarListModule.CarListActivitySubcomponent
            .CarListActivitySubcomponentBuilder>() {
          @Override
          public CarListModule.CarListActivitySubcomponent
              .CarListActivitySubcomponentBuilder get() {
            return new CarListSubcomponentBuilder();
          }
        };

    // Creates a fresh ScanSubcomponentBuilder per get().
    this.scanBuilderProvider =
        new Provider<ScanModule.ScanSubcomponent.ScanSubcomponentBuilder>() {
          @Override
          public ScanModule.ScanSubcomponent.ScanSubcomponentBuilder get() {
            return new ScanSubcomponentBuilder();
          }
        };

    // Creates a fresh PolicySubcomponentBuilder per get().
    this.policyBuilderProvider =
        new Provider<PolicyModule.PolicySubcomponent.PolicySubcomponentBuilder>() {
          @Override
          public PolicyModule.PolicySubcomponent.PolicySubcomponentBuilder get() {
            return new PolicySubcomponentBuilder();
          }
        };

    // Creates a fresh PolicyNewsSubcomponentBuilder per get().
    this.policyNewsBuilderProvider =
        new Provider<PolicyNewsModule.PolicyNewsSubcomponent.PolicyNewsSubcomponentBuilder>() {
          @Override
          public PolicyNewsModule.PolicyNewsSubcomponent.PolicyNewsSubcomponentBuilder get() {
            return new PolicyNewsSubcomponentBuilder();
          }
        };

    // Creates a fresh ChargeRecordSubcomponentBuilder per get().
    this.chargeRecordBuilderProvider =
        new Provider<ChargeRecordModule.ChargeRecordActivitySubcomponent
                .ChargeRecordActivitySubcomponentBuilder>() {
          @Override
          public ChargeRecordModule.ChargeRecordActivitySubcomponent
                  .ChargeRecordActivitySubcomponentBuilder
              get() {
            return new ChargeRecordSubcomponentBuilder();
          }
        };

    // Creates a fresh RecordDetailSubcomponentBuilder per get().
    this.recordDetailBuilderProvider =
        new Provider<RecordDetailModule.RecordDetailSubcomponent
                .RecordDetailSubcomponentBuilder>() {
          @Override
          public RecordDetailModule.RecordDetailSubcomponent
                  .RecordDetailSubcomponentBuilder
          get() {
            return new RecordDetailSubcomponentBuilder();
          }
        };

    // Creates a fresh BindAccountSubcomponentBuilder per get().
    this.bindAccountBuilderProvider =
        new Provider<BindAccountActivityModule
            .BindAccountActivitySubcomponent.BindAccountActivitySubcomponentBuilder>() {
          @Override
          public BindAccountActivityModule
          .BindAccountActivitySubcomponent.BindAccountActivitySubcomponentBuilder
          get() {
            return new BindAccountSubcomponentBuilder();
          }
        };

    // Creates a fresh MessageSubcomponentBuilder per get().
    this.messageBuilderProvider =
        new Provider<MessageModule.MessageSubcomponent.MessageSubcomponentBuilder>() {
          @Override
          public MessageModule.MessageSubcomponent.MessageSubcomponentBuilder get() {
            return new MessageSubcomponentBuilder();
          }
        };

    // Creates a fresh RidersActiveSubcomponentBuilder per get().
    this.ridersActiveBuilderProvider =
        new Provider<RidersActiveModule.RidersActiveSubcomponent
                .RidersActiveSubcomponentBuilder>() {
          @Override
          public RidersActiveModule.RidersActiveSubcomponent
                  .RidersActiveSubcomponentBuilder
              get() {
            return new RidersActiveSubcomponentBuilder();
          }
        };

    // Creates a fresh MyCommentSubcomponentBuilder per get().
    this.myCommentBuilderProvider =
        new Provider<MyCommentModule.MyCommentSubcomponent
            .MyCommentSubcomponentBuilder>() {
          @Override
          public MyCommentModule.MyCommentSubcomponent.MyCommentSubcomponentBuilder
              get() {
            return new MyCommentSubcomponentBuilder();
          }
        };

    // Creates a fresh DepositSubcomponentBuilder per get().
    this.depositBuilderProvider =
        new Provider<DepositModule.DepositActivitySubcomponent
            .DepositActivitySubcomponentBuilder>() {
          @Override
          public DepositModule.DepositActivitySubcomponent
              .DepositActivitySubcomponentBuilder get() {
            return new DepositSubcomponentBuilder();
          }
        };

    // Creates a fresh MyFavorSubcomponentBuilder per get().
    this.myFavorBuilderProvider =
        new Provider<MyFavorModule.MyFavorSubcomponent
                .MyFavorSubcomponentBuilder>() {
          @Override
          public MyFavorModule.MyFavorSubcomponent.MyFavorSubcomponentBuilder get() {
            return new MyFavorSubcomponentBuilder();
          }
        };

    // Creates a fresh MyProfileSubcomponentBuilder per get().
    this.myProfileBuilderProvider =
        new Provider<MyProfileModule.MyProfileSubcomponent.MyProfileSubcomponentBuilder>() {
          @Override
          public MyProfileModule.MyProfileSubcomponent.MyProfileSubcomponentBuilder get() {
            return new MyProfileSubcomponentBuilder();
          }
        };

    // Creates a fresh ChargingSubcomponentBuilder per get().
    this.chargingBuilderProvider =
        new Provider<ChargingModule.ChargingActivitySubcomponent
            .ChargingActivitySubcomponentBuilder>() {
          @Override
          public ChargingModule.ChargingActivitySubcomponent.ChargingActivitySubcomponentBuilder
              get() {
            return new ChargingSubcomponentBuilder();
          }
        };

    // Creates a fresh AddCarSubcomponentBuilder per get().
    this.addCarBuilderProvider =
        new Provider<AddCarActivityModule
            .AddCarActivitySubcomponent.AddCarActivitySubcomponentBuilder>() {
          @Override
          public AddCarActivityModule.AddCarActivitySubcomponent
              .AddCarActivitySubcomponentBuilder get() {
            return new AddCarSubcomponentBuilder();
          }
        };

    // Creates a fresh StationSubcomponentBuilder per get().
    this.stationBuilderProvider =
        new Provider<StationModule.StationSubcomponent.StationSubcomponentBuilder>() {
          @Override
          public StationModule.StationSubcomponent.StationSubcomponentBuilder get() {
            return new StationSubcomponentBuilder();
          }
        };

    // Creates a fresh ElecPriceDetailSubcomponentBuilder per get().
    this.elecPriceDetailBuilderProvider =
        new Provider<ElecPriceDetailModule.ElecPriceDetailActivitySubcomponent
                .ElecPriceDetailActivitySubcomponentBuilder>() {
          @Override
          public ElecPriceDetailModule.ElecPriceDetailActivitySubcomponent
                  .ElecPriceDetailActivitySubcomponentBuilder
              get() {
            return new ElecPriceDetailSubcomponentBuilder();
          }
        };

    // Creates a fresh HopeSubcomponentBuilder per get().
    this.hopeBuilderProvider =
        new Provider<HopeModule.HopeActivitySubcomponent.HopeActivitySubcomponentBuilder>() {
          @Override
          public HopeModule.HopeActivitySubcomponent.HopeActivitySubcomponentBuilder get() {
            return new HopeSubcomponentBuilder();
          }
        };

    // Creates a fresh ToolDetailSubcomponentBuilder per get().
    this.toolDetailBuilderProvider =
        new Provider<ToolDetailModule.ToolDetailSubcomponent
            .ToolDetailSubcomponentBuilder>() {
          @Override
          public ToolDetailModule.ToolDetailSubcomponent.ToolDetailSubcomponentBuilder
              get() {
            return new ToolDetailSubcomponentBuilder();
          }
        };

    // Creates a fresh SearchSubcomponentBuilder per get().
    this.searchBuilderProvider =
        new Provider<SearchModule.SearchSubcomponent.SearchSubcomponentBuilder>() {
          @Override
          public SearchModule.SearchSubcomponent.SearchSubcomponentBuilder get() {
            return new SearchSubcomponentBuilder();
          }
        };

    // Creates a fresh ComplainListSubcomponentBuilder per get().
    this.complainListBuilderProvider =
        new Provider<ComplainListModule.ComplainListActivitySubcomponent
            .ComplainListActivitySubcomponentBuilder>() {
          @Override
          public ComplainListModule.ComplainListActivitySubcomponent
              .ComplainListActivitySubcomponentBuilder get() {
            return new ComplainListSubcomponentBuilder();
          }
        };

    // Creates a fresh CommentPileSubcomponentBuilder per get().
    this.commentPileBuilderProvider =
        new Provider<CommentPileModule.CommentPileActivitySubcomponent
            .CommentPileActivitySubcomponentBuilder>() {
          @Override
          public CommentPileModule.CommentPileActivitySubcomponent
              .CommentPileActivitySubcomponentBuilder get() {
            return new CommentPileSubcomponentBuilder();
          }
        };

    // Creates a fresh Setup1SubcomponentBuilder per get().
    this.setup1BuilderProvider =
        new Provider<Setup1Module.Setup1Subcomponent.Setup1SubcomponentBuilder>() {
          @Override
          public Setup1Module.Setup1Subcomponent.Setup1SubcomponentBuilder get() {
            return new Setup1SubcomponentBuilder();
          }
        };

    // Creates a fresh Setup2SubcomponentBuilder per get().
    this.setup2BuilderProvider =
        new Provider<Setup2Module.Setup2Subcomponent.Setup2SubcomponentBuilder>() {
          @Override
          public Setup2Module.Setup2Subcomponent.Setup2SubcomponentBuilder get() {
            return new Setup2SubcomponentBuilder();
          }
        };

    // Creates a fresh HopeCommunicationSubcomponentBuilder per get().
    this.hopeCommunicationBuilderProvider =
        new Provider<HopeCommunicationModule.HopeCommunicationActivitySubcomponent
                .HopeCommunicationActivitySubcomponentBuilder>() {
          @Override
          public HopeCommunicationModule.HopeCommunicationActivitySubcomponent
                  .HopeCommunicationActivitySubcomponentBuilder
              get() {
            return new HopeCommunicationSubcomponentBuilder();
          }
        };

    // Creates a fresh HopeWriteApplyPlaceSubcomponentBuilder per get().
    this.hopeWriteApplyPlaceBuilderProvider =
        new Provider<HopeWriteApplyPlaceModule.HopeWriteApplyPlaceSubcomponent
                .HopeWriteApplyPlaceSubcomponentBuilder>() {
          @Override
          public HopeWriteApplyPlaceModule.HopeWriteApplyPlaceSubcomponent
                  .HopeWriteApplyPlaceSubcomponentBuilder
              get() {
            return new HopeWriteApplyPlaceSubcomponentBuilder();
          }
        };

    // Creates a fresh NotificationMessageSubcomponentBuilder per get().
    this.notificationMessageBuilderProvider =
        new Provider<NotificationMessageModule.NotificationMessageSubcomponent
            .NotificationMessageSubcomponentBuilder>() {
          @Override
          public NotificationMessageModule.NotificationMessageSubcomponent
              .NotificationMessageSubcomponentBuilder get() {
            return new NotificationMessageSubcomponentBuilder();
          }
        };

    // Creates a fresh TransactionMessageSubcomponentBuilder per get().
    this.transactionMessageBuilderProvider =
        new Provider<TransactionMessageActivityModule
                .TransactionMessageActivitySubcomponent.TransactionMessageActivitySubcomponentBuilder>() {
          @Override
          public TransactionMessageActivityModule
          .TransactionMessageActivitySubcomponent.TransactionMessageActivitySubcomponentBuilder
          get() {
            return new TransactionMessageSubcomponentBuilder();
          }
        };

    // Creates a fresh ChargingInputCodeSubcomponentBuilder per get().
    this.chargingInputCodeBuilderProvider =
        new Provider<ChargingInputCodeModule.ChargingInputCodeActivitySubcomponent
                .ChargingInputCodeActivitySubcomponentBuilder>() {
          @Override
          public ChargingInputCodeModule.ChargingInputCodeActivitySubcomponent
                  .ChargingInputCodeActivitySubcomponentBuilder
              get() {
            return new ChargingInputCodeSubcomponentBuilder();
          }
        };

    // Creates a fresh FilterSubcomponentBuilder per get().
    this.filterBuilderProvider =
        new Provider<FilterModule.FilterActivitySubcomponent
            .FilterActivitySubcomponentBuilder>() {
          @Override
          public FilterModule.FilterActivitySubcomponent.FilterActivitySubcomponentBuilder
              get() {
            return new FilterSubcomponentBuilder();
          }
        };

    // Creates a fresh InvoiceDetailSubcomponentBuilder per get().
    this.invoiceDetailBuilderProvider =
        new Provider<InvoiceDetailModule.InvoiceDetailSubcomponent
                .InvoiceDetailSubcomponentBuilder>() {
          @Override
          public InvoiceDetailModule.InvoiceDetailSubcomponent
                  .InvoiceDetailSubcomponentBuilder
              get() {
            return new InvoiceDetailSubcomponentBuilder();
          }
        };

    // Creates a fresh ComplainProcessSubcomponentBuilder per get().
    this.complainProcessBuilderProvider =
        new Provider<ComplainProcessModule.ComplainProcessActivitySubcomponent
                .ComplainProcessActivitySubcomponentBuilder>() {
          @Override
          public ComplainProcessModule.ComplainProcessActivitySubcomponent
                  .ComplainProcessActivitySubcomponentBuilder
              get() {
            return new ComplainProcessSubcomponentBuilder();
          }
        };

    // Returns ServicesBindPhoneSubcomponentBuilder, which seeds the imported services-package
    // BindPhoneActivity.
    this.servicesBindPhoneBuilderProvider =
        new Provider<BindPhoneModule.BindPhoneSubcomponent.BindPhoneSubcomponentBuilder>() {
          @Override
          public BindPhoneModule.BindPhoneSubcomponent.BindPhoneSubcomponentBuilder get() {
            return new ServicesBindPhoneSubcomponentBuilder();
          }
        };

    // Creates a fresh QuestionnaireSubcomponentBuilder per get().
    this.questionnaireBuilderProvider =
        new Provider<QuestionnaireModule.QuestionnaireSubcomponent.QuestionnaireSubcomponentBuilder>() {
          @Override
          public QuestionnaireModule.QuestionnaireSubcomponent.QuestionnaireSubcomponentBuilder
              get() {
            return new QuestionnaireSubcomponentBuilder();
          }
        };

    // Creates a fresh IntegralListSubcomponentBuilder per get(). This is the last activity
    // provider assigned.
    this.integralListBuilderProvider =
        new Provider<IntegralListModule.IntegralListSubcomponent.IntegralListSubcomponentBuilder>() {
          @Override
          public IntegralListModule.IntegralListSubcomponent.IntegralListSubcomponentBuilder
              get() {
            return new IntegralListSubcomponentBuilder();
          }
        };

    // The fragment providers start here. Each get() creates a HomeFragmentSubcomponentBuilder.
    this.homeFragmentBuilderProvider =
        new Provider<HomeFragmentModule.HomeFragmentSubcomponent.HomeFragmentSubcomponentBuilder>() {
          @Override
          public HomeFragmentModule.HomeFragmentSubcomponent.HomeFragmentSubcomponentBuilder
              get() {
            return new HomeFragmentSubcomponentBuilder();
          }
        };

    // Creates a fresh PileMapFragmentSubcomponentBuilder per get().
    this.pileMapFragmentBuilderProvider =
        new Provider<PileMapFragmentModule.PileMapFragmentSubcomponent
                .PileMapFragmentSubcomponentBuilder>() {
          @Override
          public PileMapFragmentModule.PileMapFragmentSubcomponent
                  .PileMapFragmentSubcomponentBuilder
              get() {
            return new PileMapFragmentSubcomponentBuilder();
          }
        };

    // Creates a fresh ServicesFragmentSubcomponentBuilder per get().
    this.servicesFragmentBuilderProvider =
        new Provider<ServicesFragmentModule.ServicesFragmentSubcomponent
                .ServicesFragmentSubcomponentBuilder>() {
          @Override
          public ServicesFragmentModule.ServicesFragmentSubcomponent
                  .ServicesFragmentSubcomponentBuilder
              get() {
            return new ServicesFragmentSubcomponentBuilder();
          }
        };

    // Creates a fresh ChargeFragmentSubcomponentBuilder per get().
    this.chargeFragmentBuilderProvider =
        new Provider<ChargeFragmentModule.ChargeFragmentSubcomponent.ChargeFragmentSubcomponentBuilder>() {
          @Override
          public ChargeFragmentModule.ChargeFragmentSubcomponent.ChargeFragmentSubcomponentBuilder
              get() {
            return new ChargeFragmentSubcomponentBuilder();
          }
        };

    // Creates a fresh MineFragmentSubcomponentBuilder per get().
    this.mineFragmentBuilderProvider =
            new Provider<MineFragmentModule.MineFragmentSubcomponent.MineFragmentSubcomponentBuilder>() {
              @Override
              public MineFragmentModule.MineFragmentSubcomponent.MineFragmentSubcomponentBuilder
              get() {
                return new MineFragmentSubcomponentBuilder();
              }
            };

    // Creates a fresh NewsListFragmentSubcomponentBuilder per get().
    this.newsListFragmentBuilderProvider =
            new Provider<NewsListFragmentModule.NewsListFragmentSubcomponent.NewsListFragmentSubcomponentBuilder>() {
              @Override
              public NewsListFragmentModule.NewsListFragmentSubcomponent.NewsListFragmentSubcomponentBuilder
              get() {
                return new NewsListFragmentSubcomponentBuilder();
              }
            };

    // Creates a fresh WebViewFragmentSubcomponentBuilder per get().
    this.webViewFragmentBuilderProvider =
            new Provider<WebViewFragmentModule.WebViewFragmentSubcomponent.WebViewFragmentSubcomponentBuilder>() {
              @Override
              public WebViewFragmentModule.WebViewFragmentSubcomponent.WebViewFragmentSubcomponentBuilder
              get() {
                return new WebViewFragmentSubcomponentBuilder();
              }
            };

    // Creates a fresh PolicyListFragmentSubcomponentBuilder per get().
    this.policyListFragmentBuilderProvider =
            new Provider<PolicyListFragmentModule.PolicyListFragmentSubcomponent.PolicyListFragmentSubcomponentBuilder>() {
              @Override
              public PolicyListFragmentModule.PolicyListFragmentSubcomponent.PolicyListFragmentSubcomponentBuilder
              get() {
                return new PolicyListFragmentSubcomponentBuilder();
              }
            };

    // DoubleCheck.provider wraps the factory, so the first get() asks AppModule for the Context
    // and every later get() returns that same object, with locking around concurrent first calls.
    // For example, getContext() called three times runs the module's provider method once and
    // returns one instance three times.
    this.contextProvider =
        dagger.internal.DoubleCheck.provider(AppModuleProvideContextFactory.create(builder.appModule));
  }

  /**
   * Public entry for injecting the application object. It delegates to injectYdApplication(...)
   * and ignores the instance that method returns.
   */
  @Override
  public void inject(YdApplication application) {
    injectYdApplication(application);
  }

  /**
   * Goes through the caching contextProvider, so repeated calls return the same Context for this
   * component.
   */
  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  /**
   * Builds both dispatch maps afresh on every call, so each inject(...) creates new
   * DispatchingAndroidInjector objects backed by the same provider fields. Returns the instance it
   * was given.
   */
  private YdApplication injectYdApplication(YdApplication instance) {
    // Activity map with 55 entries, matching the capacity passed to newMapBuilder. At runtime the
    // dispatching injector looks up the activity's class, calls get() for a new builder, seeds it
    // with the activity, builds it and calls inject(...). The raw (Map) cast means the compiler
    // does not check that key and builder types match.
    YdApplication_MembersInjector.injectDispatchingActivityInjector(
        instance,
        dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
            (Map) dagger.internal.MapBuilder
                .newMapBuilder(55)
                .put(SplashActivity.class, splashBuilderProvider)
                .put(WelcomeActivity.class, welcomeBuilderProvider)
                .put(MainActivity.class, mainBuilderProvider)
                .put(LoginActivity.class, loginBuilderProvider)
                .put(
                    com.obdavel.xianyidian.module.pay.activity.BindPhoneActivity.class,
                    payBindPhoneBuilderProvider)
                .put(NewsListActivity.class, newsListBuilderProvider)
                .put(WebViewActivity.class, webViewBuilderProvider)
                .put(SettingActivity.class, settingBuilderProvider)
                .put(TroubleReportActivity.class, troubleReportBuilderProvider)
                .put(TroublePileActivity.class, troublePileBuilderProvider)
                .put(TroubleOtherActivity.class, troubleOtherBuilderProvider)
                .put(ScienceKnowledgeActivity.class, scienceKnowledgeBuilderProvider)
                .put(GuideLineActivity.class, guideLineBuilderProvider)
                .put(ComplaintsActivity.class, complaintsBuilderProvider)
                .put(FeedbackActivity.class, feedbackBuilderProvider)
                .put(BuildPileActivity.class, buildPileBuilderProvider)
                .put(RoutePlanActivity.class, routePlanBuilderProvider)
                .put(RoadPlanActivity.class, roadPlanBuilderProvider)
                .put(RoadPlanHistoryActivity.class, roadPlanHistoryBuilderProvider)
                .put(AddCustomCarActivity.class, addCustomCarBuilderProvider)
                .put(CarListActivity.class, carListBuilderProvider)
                .put(ScanActivity.class, scanBuilderProvider)
                .put(PolicyActivity.class, policyBuilderProvider)
                .put(PolicyNewsActivity.class, policyNewsBuilderProvider)
                .put(ChargeRecordActivity.class, chargeRecordBuilderProvider)
                .put(RecordDetailActivity.class, recordDetailBuilderProvider)
                .put(BindAccountActivity.class, bindAccountBuilderProvider)
                .put(MessageActivity.class, messageBuilderProvider)
                .put(RidersActiveActivity.class, ridersActiveBuilderProvider)
                .put(MyCommentActivity.class, myCommentBuilderProvider)
                .put(DepositActivity.class, depositBuilderProvider)
                .put(MyFavorActivity.class, myFavorBuilderProvider)
                .put(MyProfileActivity.class, myProfileBuilderProvider)
                .put(ChargingActivity.class, chargingBuilderProvider)
                .put(AddCarActivity.class, addCarBuilderProvider)
                .put(StationActivity.class, stationBuilderProvider)
                .put(ElecPriceDetailActivity.class, elecPriceDetailBuilderProvider)
                .put(HopeActivity.class, hopeBuilderProvider)
                .put(ToolDetailActivity.class, toolDetailBuilderProvider)
                .put(SearchActivity.class, searchBuilderProvider)
                .put(ComplainListActivity.class, complainListBuilderProvider)
                .put(CommentPileActivity.class, commentPileBuilderProvider)
                .put(Setup1Activity.class, setup1BuilderProvider)
                .put(Setup2Activity.class, setup2BuilderProvider)
                .put(HopeCommunicationActivity.class, hopeCommunicationBuilderProvider)
                .put(HopeWriteApplyPlaceActivity.class, hopeWriteApplyPlaceBuilderProvider)
                .put(
                    NotificationMessageActivity.class,
                    notificationMessageBuilderProvider)
                .put(
                    TransactionMessageActivity.class,
                    transactionMessageBuilderProvider)
                .put(
                    ChargingInputCodeActivity.class,
                    chargingInputCodeBuilderProvider)
                .put(FilterActivity.class, filterBuilderProvider)
                .put(InvoiceDetailActivity.class, invoiceDetailBuilderProvider)
                .put(ComplainProcessActivity.class, complainProcessBuilderProvider)
                .put(BindPhoneActivity.class, servicesBindPhoneBuilderProvider)
                .put(QuestionnaireActivity.class, questionnaireBuilderProvider)
                .put(IntegralListActivity.class, integralListBuilderProvider)
                .build()));
    // Fragment map with 8 entries, built the same way. A fragment class that is not one of these
    // eight keys has no builder to dispatch to.
    YdApplication_MembersInjector.injectDispatchingFragmentInjector(
        instance,
        dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
            (Map) dagger.internal.MapBuilder
                .newMapBuilder(8)
                .put(HomeFragment.class, homeFragmentBuilderProvider)
                .put(PileMapFragment.class, pileMapFragmentBuilderProvider)
                .put(ServicesFragment.class, servicesFragmentBuilderProvider)
                .put(ChargeFragment.class, chargeFragmentBuilderProvider)
                .put(MineFragment.class, mineFragmentBuilderProvider)
                .put(NewsListFragment.class, newsListFragmentBuilderProvider)
                .put(WebViewFragment.class, webViewFragmentBuilderProvider)
                .put(PolicyListFragment.class, policyListFragmentBuilderProvider)
                .build()));
    // Returning the same object lets callers chain calls, although inject(...) does not use the
    // result.
    return instance;
  }

  /**
   * Collects the component's inputs. application is required, and build() supplies a default
   * AppModule when none is present.
   */
  private static final class AppComponentBuilderImpl implements AppComponent.Builder {
    /**
     * Module whose context factory feeds contextProvider. It is non-null by the time the component
     * constructor runs.
     */
    private AppModule appModule;

    /**
     * Set through application(...). build() checks only that it is non-null.
     */
    private Application application;

    @Override
    public AppComponent build() {
      // Defaulting happens before the application check, so even a builder missing its application
      // gets an AppModule assigned before build() throws.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (application == null) {
        // Without application(...), the message reads "android.app.Application must be set",
        // because that string is the canonical name of android.app.Application.
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      // Passes this builder in, so the constructor can read appModule during initialize(...).
      return new AppComponentImpl(this);
    }

    @Override
    public AppComponentBuilderImpl application(Application application) {
      // checkNotNull throws NullPointerException on null, so a null Application fails here rather
      // than later in build(). The return value allows chaining into build().
      this.application = dagger.internal.Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Holds the SplashActivity given to seedInstance(...). The SplashActivity entry in the activity
   * map yields a new one of these on each get().
   */
  private final class SplashSubcomponentBuilder
      extends SplashModule.SplashSubcomponent.SplashSubcomponentBuilder {
    private SplashActivity splashActivity;

    /**
     * b() only delegates to build(), so it has the same precondition and throws the same
     * IllegalStateException when nothing was seeded.
     */
    public dagger.android.AndroidInjector b() {
      return build();
    }

    /**
     * Requires the activity to have been passed to seedInstance(SplashActivity) first. Otherwise it fails
     * with IllegalStateException naming the class.
     */
    public SplashModule.SplashSubcomponent build() {
      if (splashActivity == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity arg) {
      // checkNotNull rejects null with NullPointerException. A second seedInstance(...) call
      // overwrites the first activity.
      splashActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind welcomeBuilderProvider. After one seed, calling build() twice gives two
   * separate WelcomeSubcomponentImpl objects, because build() allocates each time.
   */
  private final class WelcomeSubcomponentBuilder
      extends WelcomeActivityModule.WelcomeActivitySubcomponent.WelcomeActivitySubcomponentBuilder {
    private WelcomeActivity welcomeActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public WelcomeActivityModule.WelcomeActivitySubcomponent build() {
      if (welcomeActivity == null) {
        throw new IllegalStateException(WelcomeActivity.class.getCanonicalName() + " must be set");
      }
      return new WelcomeSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WelcomeActivity arg) {
      welcomeActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind mainBuilderProvider. The seeded MainActivity must be non-null before build()
   * succeeds.
   */
  private final class MainSubcomponentBuilder
      extends MainModule.MainSubcomponent.MainSubcomponentBuilder {
    private MainActivity mainActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public MainModule.MainSubcomponent build() {
      if (mainActivity == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity arg) {
      mainActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind loginBuilderProvider. The unseeded failure message is the canonical
   * LoginActivity name followed by " must be set".
   */
  private final class LoginSubcomponentBuilder
      extends LoginModule.LoginSubcomponent.LoginSubcomponentBuilder {
    private LoginActivity loginActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public LoginModule.LoginSubcomponent build() {
      if (loginActivity == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity arg) {
      loginActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder for the pay-package BindPhoneActivity. Its field and seedInstance parameter use the
   * fully qualified type so they never resolve to the imported services class.
   */
  private final class PayBindPhoneSubcomponentBuilder
      extends BindPhoneModule2.
          BindPhoneActivitySubcomponent.BindPhoneActivitySubcomponentBuilder {
    private com.obdavel.xianyidian.module.pay.activity.BindPhoneActivity bindPhoneActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public BindPhoneModule2.BindPhoneActivitySubcomponent build() {
      if (bindPhoneActivity == null) {
        // Message example: "com.obdavel.xianyidian.module.pay.activity.BindPhoneActivity must be
        // set". The full package name distinguishes it from the check in
        // ServicesBindPhoneSubcomponentBuilder.
        throw new IllegalStateException(
            com.obdavel.xianyidian.module.pay.activity.BindPhoneActivity.class.getCanonicalName()
                + " must be set");
      }
      return new PayBindPhoneSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(com.obdavel.xianyidian.module.pay.activity.BindPhoneActivity arg) {
      bindPhoneActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind newsListBuilderProvider. It serves the NewsListActivity key, not the
   * NewsListFragment one.
   */
  private final class NewsListSubcomponentBuilder
      extends NewsListModule.NewsListSubcomponent.NewsListSubcomponentBuilder {
    private NewsListActivity newsListActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public NewsListModule.NewsListSubcomponent build() {
      if (newsListActivity == null) {
        throw new IllegalStateException(NewsListActivity.class.getCanonicalName() + " must be set");
      }
      return new NewsListSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NewsListActivity arg) {
      newsListActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind webViewBuilderProvider. It serves WebViewActivity only.
   */
  private final class WebViewSubcomponentBuilder
      extends WebViewModule.WebViewActivitySubcomponent.WebViewActivitySubcomponentBuilder {
    private WebViewActivity webViewActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public WebViewModule.WebViewActivitySubcomponent build() {
      if (webViewActivity == null) {
        throw new IllegalStateException(WebViewActivity.class.getCanonicalName() + " must be set");
      }
      return new WebViewSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WebViewActivity arg) {
      webViewActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind settingBuilderProvider. Unseeded, build() throws IllegalStateException naming
   * SettingActivity.
   */
  private final class SettingSubcomponentBuilder
      extends SettingModule.SettingSubcomponent.SettingSubcomponentBuilder {
    private SettingActivity settingActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public SettingModule.SettingSubcomponent build() {
      if (settingActivity == null) {
        throw new IllegalStateException(SettingActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingActivity arg) {
      settingActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind troubleReportBuilderProvider. The seed must be a TroubleReportActivity,
   * matching its map key.
   */
  private final class TroubleReportSubcomponentBuilder
      extends TroubleReportActivityModule
      .TroubleReportActivitySubcomponent.TroubleReportActivitySubcomponentBuilder {
    private TroubleReportActivity troubleReportActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public TroubleReportActivityModule.TroubleReportActivitySubcomponent build() {
      if (troubleReportActivity == null) {
        throw new IllegalStateException(
            TroubleReportActivity.class.getCanonicalName() + " must be set");
      }
      return new TroubleReportSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TroubleReportActivity arg) {
      troubleReportActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind troublePileBuilderProvider. The same seed-then-build order applies.
   */
  private final class TroublePileSubcomponentBuilder
      extends TroublePileActivityModule
      .TroublePileActivitySubcomponent.TroublePileActivitySubcomponentBuilder {
    private TroublePileActivity troublePileActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public TroublePileActivityModule.TroublePileActivitySubcomponent build() {
      if (troublePileActivity == null) {
        throw new IllegalStateException(
            TroublePileActivity.class.getCanonicalName() + " must be set");
      }
      return new TroublePileSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TroublePileActivity arg) {
      troublePileActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind troubleOtherBuilderProvider. seedInstance(...) fixes which TroubleOtherActivity
   * the built subcomponent serves.
   */
  private final class TroubleOtherSubcomponentBuilder
          extends TroubleOtherActivityModule
          .TroubleOtherActivitySubcomponent.TroubleOtherActivitySubcomponentBuilder {
    private TroubleOtherActivity troubleOtherActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public TroubleOtherActivityModule.TroubleOtherActivitySubcomponent build() {
      if (troubleOtherActivity == null) {
        throw new IllegalStateException(
                TroubleOtherActivity.class.getCanonicalName() + " must be set");
      }
      return new TroubleOtherSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TroubleOtherActivity arg) {
      troubleOtherActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind scienceKnowledgeBuilderProvider. Unseeded, build() fails with the canonical
   * ScienceKnowledgeActivity name.
   */
  private final class ScienceKnowledgeSubcomponentBuilder
      extends ScienceKnowledgeModule
      .ScienceKnowledgeSubcomponent.ScienceKnowledgeSubcomponentBuilder {
    private ScienceKnowledgeActivity scienceKnowledgeActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public ScienceKnowledgeModule.ScienceKnowledgeSubcomponent build() {
      if (scienceKnowledgeActivity == null) {
        throw new IllegalStateException(
            ScienceKnowledgeActivity.class.getCanonicalName() + " must be set");
      }
      return new ScienceKnowledgeSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ScienceKnowledgeActivity arg) {
      scienceKnowledgeActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind guideLineBuilderProvider. Null seeds fail in seedInstance(...), before build()
   * is reached.
   */
  private final class GuideLineSubcomponentBuilder
      extends GuideLineModule
      .GuideLineActivitySubcomponent.GuideLineActivitySubcomponentBuilder {
    private GuideLineActivity guideLineActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public GuideLineModule.GuideLineActivitySubcomponent build() {
      if (guideLineActivity == null) {
        throw new IllegalStateException(GuideLineActivity.class.getCanonicalName() + " must be set");
      }
      return new GuideLineSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GuideLineActivity arg) {
      guideLineActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind complaintsBuilderProvider. It is distinct from the ComplainList and
   * ComplainProcess builders.
   */
  private final class ComplaintsSubcomponentBuilder
      extends ComplaintsModule
      .ComplaintsActivitySubcomponent.ComplaintsActivitySubcomponentBuilder {
    private ComplaintsActivity complaintsActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public ComplaintsModule.ComplaintsActivitySubcomponent build() {
      if (complaintsActivity == null) {
        throw new IllegalStateException(
            ComplaintsActivity.class.getCanonicalName() + " must be set");
      }
      return new ComplaintsSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ComplaintsActivity arg) {
      complaintsActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind feedbackBuilderProvider. build() requires a FeedbackActivity to have been
   * seeded.
   */
  private final class FeedbackSubcomponentBuilder
      extends FeedbackModule
      .FeedbackActivitySubcomponent.FeedbackActivitySubcomponentBuilder {
    private FeedbackActivity feedbackActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public FeedbackModule.FeedbackActivitySubcomponent build() {
      if (feedbackActivity == null) {
        throw new IllegalStateException(
            FeedbackActivity.class.getCanonicalName() + " must be set");
      }
      return new FeedbackSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FeedbackActivity arg) {
      feedbackActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind buildPileBuilderProvider. build() requires a BuildPileActivity to have been
   * seeded.
   */
  private final class BuildPileSubcomponentBuilder
      extends BuildPileModule
      .BuildPileActivitySubcomponent.BuildPileActivitySubcomponentBuilder {
    private BuildPileActivity buildPileActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public BuildPileModule.BuildPileActivitySubcomponent build() {
      if (buildPileActivity == null) {
        throw new IllegalStateException(
            BuildPileActivity.class.getCanonicalName() + " must be set");
      }
      return new BuildPileSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BuildPileActivity arg) {
      buildPileActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind routePlanBuilderProvider, for the presenter-package RoutePlanActivity.
   */
  private final class RoutePlanSubcomponentBuilder
      extends RoutePlanModule
      .RoutePlanSubcomponent.RoutePlanSubcomponentBuilder {
    private RoutePlanActivity routePlanActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public RoutePlanModule.RoutePlanSubcomponent build() {
      if (routePlanActivity == null) {
        throw new IllegalStateException(
                RoutePlanActivity.class.getCanonicalName() + " must be set");
      }
      return new RoutePlanSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RoutePlanActivity arg) {
      routePlanActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind roadPlanBuilderProvider, for the roadplan-module RoadPlanActivity.
   */
  private final class RoadPlanSubcomponentBuilder
      extends RoadPlanModule
      .RoadPlanSubcomponent.RoadPlanSubcomponentBuilder {
    private RoadPlanActivity roadPlanActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public RoadPlanModule.RoadPlanSubcomponent build() {
      if (roadPlanActivity == null) {
        throw new IllegalStateException(
            RoadPlanActivity.class.getCanonicalName() + " must be set");
      }
      return new RoadPlanSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RoadPlanActivity arg) {
      roadPlanActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }
  /**
   * Builder behind roadPlanHistoryBuilderProvider. Unseeded, build() names RoadPlanHistoryActivity
   * in its exception.
   */
  private final class RoadPlanHistorySubcomponentBuilder
      extends RoadPlanHistoryModule
      .RoadPlanHistorySubcomponent.RoadPlanHistorySubcomponentBuilder {
    private RoadPlanHistoryActivity roadPlanHistoryActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public RoadPlanHistoryModule.RoadPlanHistorySubcomponent build() {
      if (roadPlanHistoryActivity == null) {
        throw new IllegalStateException(
            RoadPlanHistoryActivity.class.getCanonicalName() + " must be set");
      }
      return new RoadPlanHistorySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RoadPlanHistoryActivity arg) {
      roadPlanHistoryActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind addCustomCarBuilderProvider. It is separate from AddCarSubcomponentBuilder
   * because the two keys are different activity classes.
   */
  private final class AddCustomCarSubcomponentBuilder
      extends AddCustomCarActivityModule
      .AddCustomCarActivitySubcomponent.AddCustomCarActivitySubcomponentBuilder {
    private AddCustomCarActivity addCustomCarActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public AddCustomCarActivityModule.AddCustomCarActivitySubcomponent build() {
      if (addCustomCarActivity == null) {
        throw new IllegalStateException(
            AddCustomCarActivity.class.getCanonicalName() + " must be set");
      }
      return new AddCustomCarSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AddCustomCarActivity arg) {
      addCustomCarActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind carListBuilderProvider. It follows the usual seed-then-build order.
   */
  private final class CarListSubcomponentBuilder
      extends CarListModule.CarListActivitySubcomponent.CarListActivitySubcomponentBuilder {
    private CarListActivity carListActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public CarListModule.CarListActivitySubcomponent build() {
      if (carListActivity == null) {
        throw new IllegalStateException(CarListActivity.class.getCanonicalName() + " must be set");
      }
      return new CarListSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CarListActivity arg) {
      carListActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind scanBuilderProvider. build() requires a seeded ScanActivity.
   */
  private final class ScanSubcomponentBuilder
      extends ScanModule.ScanSubcomponent.ScanSubcomponentBuilder {
    private ScanActivity scanActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public ScanModule.ScanSubcomponent build() {
      if (scanActivity == null) {
        throw new IllegalStateException(ScanActivity.class.getCanonicalName() + " must be set");
      }
      return new ScanSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ScanActivity arg) {
      scanActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind policyBuilderProvider. It serves PolicyActivity, not PolicyNewsActivity or
   * PolicyListFragment.
   */
  private final class PolicySubcomponentBuilder
      extends PolicyModule.PolicySubcomponent.PolicySubcomponentBuilder {
    private PolicyActivity policyActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public PolicyModule.PolicySubcomponent build() {
      if (policyActivity == null) {
        throw new IllegalStateException(PolicyActivity.class.getCanonicalName() + " must be set");
      }
      return new PolicySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PolicyActivity arg) {
      policyActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind policyNewsBuilderProvider. Unseeded, build() throws IllegalStateException
   * naming PolicyNewsActivity.
   */
  private final class PolicyNewsSubcomponentBuilder
      extends PolicyNewsModule.PolicyNewsSubcomponent.PolicyNewsSubcomponentBuilder {
    private PolicyNewsActivity policyNewsActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public PolicyNewsModule.PolicyNewsSubcomponent build() {
      if (policyNewsActivity == null) {
        throw new IllegalStateException(
            PolicyNewsActivity.class.getCanonicalName() + " must be set");
      }
      return new PolicyNewsSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PolicyNewsActivity arg) {
      policyNewsActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind chargeRecordBuilderProvider. It serves ChargeRecordActivity only.
   */
  private final class ChargeRecordSubcomponentBuilder
      extends ChargeRecordModule.ChargeRecordActivitySubcomponent
          .ChargeRecordActivitySubcomponentBuilder {
    private ChargeRecordActivity chargeRecordActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public ChargeRecordModule.ChargeRecordActivitySubcomponent build() {
      if (chargeRecordActivity == null) {
        throw new IllegalStateException(
            ChargeRecordActivity.class.getCanonicalName() + " must be set");
      }
      return new ChargeRecordSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChargeRecordActivity arg) {
      chargeRecordActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind recordDetailBuilderProvider. build() requires a seeded RecordDetailActivity.
   */
  private final class RecordDetailSubcomponentBuilder
      extends RecordDetailModule.RecordDetailSubcomponent
          .RecordDetailSubcomponentBuilder {
    private RecordDetailActivity recordDetailActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public RecordDetailModule.RecordDetailSubcomponent build() {
      if (recordDetailActivity == null) {
        throw new IllegalStateException(RecordDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new RecordDetailSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RecordDetailActivity arg) {
      recordDetailActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind bindAccountBuilderProvider. build() requires a seeded BindAccountActivity.
   */
  private final class BindAccountSubcomponentBuilder
      extends BindAccountActivityModule
          .BindAccountActivitySubcomponent.BindAccountActivitySubcomponentBuilder {
    private BindAccountActivity bindAccountActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public BindAccountActivityModule.BindAccountActivitySubcomponent build() {
      if (bindAccountActivity == null) {
        throw new IllegalStateException(
            BindAccountActivity.class.getCanonicalName() + " must be set");
      }
      return new BindAccountSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BindAccountActivity arg) {
      bindAccountActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind messageBuilderProvider. It serves MessageActivity only.
   */
  private final class MessageSubcomponentBuilder
      extends MessageModule.MessageSubcomponent.MessageSubcomponentBuilder {
    private MessageActivity messageActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public MessageModule.MessageSubcomponent build() {
      if (messageActivity == null) {
        throw new IllegalStateException(MessageActivity.class.getCanonicalName() + " must be set");
      }
      return new MessageSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MessageActivity arg) {
      messageActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind ridersActiveBuilderProvider. Its supertype spells out the package of the
   * imported RidersActiveModule, so it names the same type as elsewhere.
   */
  private final class RidersActiveSubcomponentBuilder
      extends com.obdavel.xianyidian.presenter.di.module.RidersActiveModule
          .RidersActiveSubcomponent
          .RidersActiveSubcomponentBuilder {
    private RidersActiveActivity ridersActiveActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public com.obdavel.xianyidian.presenter.di.module.RidersActiveModule.RidersActiveSubcomponent
        build() {
      if (ridersActiveActivity == null) {
        throw new IllegalStateException(
            RidersActiveActivity.class.getCanonicalName() + " must be set");
      }
      return new RidersActiveSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RidersActiveActivity arg) {
      ridersActiveActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind myCommentBuilderProvider. build() requires a seeded MyCommentActivity.
   */
  private final class MyCommentSubcomponentBuilder
      extends MyCommentModule.MyCommentSubcomponent.MyCommentSubcomponentBuilder {
    private MyCommentActivity myCommentActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public MyCommentModule.MyCommentSubcomponent build() {
      if (myCommentActivity == null) {
        throw new IllegalStateException(
            MyCommentActivity.class.getCanonicalName() + " must be set");
      }
      return new MyCommentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MyCommentActivity arg) {
      myCommentActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind depositBuilderProvider. build() requires a seeded DepositActivity.
   */
  private final class DepositSubcomponentBuilder
      extends DepositModule.DepositActivitySubcomponent.DepositActivitySubcomponentBuilder {
    private DepositActivity depositActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public DepositModule.DepositActivitySubcomponent build() {
      if (depositActivity == null) {
        throw new IllegalStateException(
            DepositActivity.class.getCanonicalName() + " must be set");
      }
      return new DepositSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DepositActivity arg) {
      depositActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind myFavorBuilderProvider. The fully qualified MyFavorModule is the same imported
   * type.
   */
  private final class MyFavorSubcomponentBuilder
      extends com.obdavel.xianyidian.presenter.di.module.MyFavorModule.MyFavorSubcomponent
          .MyFavorSubcomponentBuilder {
    private MyFavorActivity myFavorActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public com.obdavel.xianyidian.presenter.di.module.MyFavorModule
        .MyFavorSubcomponent build() {
      if (myFavorActivity == null) {
        throw new IllegalStateException(MyFavorActivity.class.getCanonicalName() + " must be set");
      }
      return new MyFavorSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MyFavorActivity arg) {
      myFavorActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind myProfileBuilderProvider. build() requires a seeded MyProfileActivity.
   */
  private final class MyProfileSubcomponentBuilder
      extends MyProfileModule.MyProfileSubcomponent.MyProfileSubcomponentBuilder {
    private MyProfileActivity myProfileActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public MyProfileModule.MyProfileSubcomponent build() {
      if (myProfileActivity == null) {
        throw new IllegalStateException(
            MyProfileActivity.class.getCanonicalName() + " must be set");
      }
      return new MyProfileSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MyProfileActivity arg) {
      myProfileActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind chargingBuilderProvider. It serves ChargingActivity, not
   * ChargingInputCodeActivity.
   */
  private final class ChargingSubcomponentBuilder
      extends ChargingModule.ChargingActivitySubcomponent.ChargingActivitySubcomponentBuilder {
    private ChargingActivity chargingActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public ChargingModule.ChargingActivitySubcomponent build() {
      if (chargingActivity == null) {
        throw new IllegalStateException(
            ChargingActivity.class.getCanonicalName() + " must be set");
      }
      return new ChargingSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChargingActivity arg) {
      chargingActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind addCarBuilderProvider. Unseeded, build() names AddCarActivity in its exception.
   */
  private final class AddCarSubcomponentBuilder
      extends AddCarActivityModule.AddCarActivitySubcomponent.AddCarActivitySubcomponentBuilder {
    private AddCarActivity addCarActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public AddCarActivityModule.AddCarActivitySubcomponent build() {
      if (addCarActivity == null) {
        throw new IllegalStateException(AddCarActivity.class.getCanonicalName() + " must be set");
      }
      return new AddCarSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AddCarActivity arg) {
      addCarActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind stationBuilderProvider. build() requires a seeded StationActivity.
   */
  private final class StationSubcomponentBuilder
      extends StationModule.StationSubcomponent.StationSubcomponentBuilder {
    private StationActivity stationActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public StationModule.StationSubcomponent build() {
      if (stationActivity == null) {
        throw new IllegalStateException(
            StationActivity.class.getCanonicalName() + " must be set");
      }
      return new StationSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(StationActivity arg) {
      stationActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind elecPriceDetailBuilderProvider. build() requires a seeded
   * ElecPriceDetailActivity.
   */
  private final class ElecPriceDetailSubcomponentBuilder
      extends ElecPriceDetailModule.ElecPriceDetailActivitySubcomponent
          .ElecPriceDetailActivitySubcomponentBuilder {
    private ElecPriceDetailActivity elecPriceDetailActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public ElecPriceDetailModule.ElecPriceDetailActivitySubcomponent build() {
      if (elecPriceDetailActivity == null) {
        throw new IllegalStateException(
            ElecPriceDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new ElecPriceDetailSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ElecPriceDetailActivity arg) {
      elecPriceDetailActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind hopeBuilderProvider. It is separate from the HopeCommunication and
   * HopeWriteApplyPlace builders.
   */
  private final class HopeSubcomponentBuilder
      extends HopeModule.HopeActivitySubcomponent.HopeActivitySubcomponentBuilder {
    private HopeActivity hopeActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public HopeModule.HopeActivitySubcomponent build() {
      if (hopeActivity == null) {
        throw new IllegalStateException(HopeActivity.class.getCanonicalName() + " must be set");
      }
      return new HopeSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HopeActivity arg) {
      hopeActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind toolDetailBuilderProvider. build() requires a seeded ToolDetailActivity.
   */
  private final class ToolDetailSubcomponentBuilder
      extends ToolDetailModule.ToolDetailSubcomponent.ToolDetailSubcomponentBuilder {
    private ToolDetailActivity toolDetailActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public ToolDetailModule.ToolDetailSubcomponent build() {
      if (toolDetailActivity == null) {
        throw new IllegalStateException(
            ToolDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new ToolDetailSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ToolDetailActivity arg) {
      toolDetailActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind searchBuilderProvider. build() requires a seeded SearchActivity.
   */
  private final class SearchSubcomponentBuilder
      extends SearchModule.SearchSubcomponent.SearchSubcomponentBuilder {
    private SearchActivity searchActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public SearchModule.SearchSubcomponent build() {
      if (searchActivity == null) {
        throw new IllegalStateException(SearchActivity.class.getCanonicalName() + " must be set");
      }
      return new SearchSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchActivity arg) {
      searchActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind complainListBuilderProvider. build() requires a seeded ComplainListActivity.
   */
  private final class ComplainListSubcomponentBuilder
      extends ComplainListModule.ComplainListActivitySubcomponent
          .ComplainListActivitySubcomponentBuilder {
    private ComplainListActivity complainListActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public ComplainListModule.ComplainListActivitySubcomponent build() {
      if (complainListActivity == null) {
        throw new IllegalStateException(
            ComplainListActivity.class.getCanonicalName() + " must be set");
      }
      return new ComplainListSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ComplainListActivity arg) {
      complainListActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind commentPileBuilderProvider. build() requires a seeded CommentPileActivity.
   */
  private final class CommentPileSubcomponentBuilder
      extends CommentPileModule.CommentPileActivitySubcomponent
          .CommentPileActivitySubcomponentBuilder {
    private CommentPileActivity commentPileActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public CommentPileModule.CommentPileActivitySubcomponent build() {
      if (commentPileActivity == null) {
        throw new IllegalStateException(
            CommentPileActivity.class.getCanonicalName() + " must be set");
      }
      return new CommentPileSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CommentPileActivity arg) {
      commentPileActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind setup1BuilderProvider. Unseeded, build() names Setup1Activity in its exception.
   */
  private final class Setup1SubcomponentBuilder
      extends Setup1Module.Setup1Subcomponent.Setup1SubcomponentBuilder {
    private Setup1Activity setup1Activity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public Setup1Module.Setup1Subcomponent build() {
      if (setup1Activity == null) {
        throw new IllegalStateException(Setup1Activity.class.getCanonicalName() + " must be set");
      }
      return new Setup1SubcomponentImpl(this);
    }

    @Override
    public void seedInstance(Setup1Activity arg) {
      setup1Activity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind setup2BuilderProvider. Unseeded, build() names Setup2Activity in its exception.
   */
  private final class Setup2SubcomponentBuilder
      extends Setup2Module.Setup2Subcomponent.Setup2SubcomponentBuilder {
    private Setup2Activity setup2Activity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public Setup2Module.Setup2Subcomponent build() {
      if (setup2Activity == null) {
        throw new IllegalStateException(Setup2Activity.class.getCanonicalName() + " must be set");
      }
      return new Setup2SubcomponentImpl(this);
    }

    @Override
    public void seedInstance(Setup2Activity arg) {
      setup2Activity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind hopeCommunicationBuilderProvider. build() requires a seeded
   * HopeCommunicationActivity.
   */
  private final class HopeCommunicationSubcomponentBuilder
      extends HopeCommunicationModule.HopeCommunicationActivitySubcomponent
          .HopeCommunicationActivitySubcomponentBuilder {
    private HopeCommunicationActivity hopeCommunicationActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public HopeCommunicationModule.HopeCommunicationActivitySubcomponent build() {
      if (hopeCommunicationActivity == null) {
        throw new IllegalStateException(
            HopeCommunicationActivity.class.getCanonicalName() + " must be set");
      }
      return new HopeCommunicationSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HopeCommunicationActivity arg) {
      hopeCommunicationActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind hopeWriteApplyPlaceBuilderProvider. build() requires a seeded
   * HopeWriteApplyPlaceActivity.
   */
  private final class HopeWriteApplyPlaceSubcomponentBuilder
      extends HopeWriteApplyPlaceModule.HopeWriteApplyPlaceSubcomponent
          .HopeWriteApplyPlaceSubcomponentBuilder {
    private HopeWriteApplyPlaceActivity hopeWriteApplyPlaceActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public HopeWriteApplyPlaceModule.HopeWriteApplyPlaceSubcomponent build() {
      if (hopeWriteApplyPlaceActivity == null) {
        throw new IllegalStateException(
            HopeWriteApplyPlaceActivity.class.getCanonicalName() + " must be set");
      }
      return new HopeWriteApplyPlaceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HopeWriteApplyPlaceActivity arg) {
      hopeWriteApplyPlaceActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind notificationMessageBuilderProvider. build() requires a seeded
   * NotificationMessageActivity.
   */
  private final class NotificationMessageSubcomponentBuilder
      extends NotificationMessageModule.NotificationMessageSubcomponent
          .NotificationMessageSubcomponentBuilder {
    private NotificationMessageActivity notificationMessageActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public NotificationMessageModule.NotificationMessageSubcomponent build() {
      if (notificationMessageActivity == null) {
        throw new IllegalStateException(
            NotificationMessageActivity.class.getCanonicalName() + " must be set");
      }
      return new NotificationMessageSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NotificationMessageActivity arg) {
      notificationMessageActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind transactionMessageBuilderProvider. build() requires a seeded
   * TransactionMessageActivity.
   */
  private final class TransactionMessageSubcomponentBuilder
      extends TransactionMessageActivityModule.TransactionMessageActivitySubcomponent
          .TransactionMessageActivitySubcomponentBuilder {
    private TransactionMessageActivity transactionMessageActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public TransactionMessageActivityModule.TransactionMessageActivitySubcomponent build() {
      if (transactionMessageActivity == null) {
        throw new IllegalStateException(
            TransactionMessageActivity.class.getCanonicalName() + " must be set");
      }
      return new TransactionMessageSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TransactionMessageActivity arg) {
      transactionMessageActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind chargingInputCodeBuilderProvider. build() requires a seeded
   * ChargingInputCodeActivity.
   */
  private final class ChargingInputCodeSubcomponentBuilder
      extends ChargingInputCodeModule.ChargingInputCodeActivitySubcomponent
          .ChargingInputCodeActivitySubcomponentBuilder {
    private ChargingInputCodeActivity chargingInputCodeActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public ChargingInputCodeModule.ChargingInputCodeActivitySubcomponent build() {
      if (chargingInputCodeActivity == null) {
        throw new IllegalStateException(
            ChargingInputCodeActivity.class.getCanonicalName() + " must be set");
      }
      return new ChargingInputCodeSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChargingInputCodeActivity arg) {
      chargingInputCodeActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind filterBuilderProvider. build() requires a seeded FilterActivity.
   */
  private final class FilterSubcomponentBuilder
      extends FilterModule.FilterActivitySubcomponent.FilterActivitySubcomponentBuilder {
    private FilterActivity filterActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public FilterModule.FilterActivitySubcomponent build() {
      if (filterActivity == null) {
        throw new IllegalStateException(
            FilterActivity.class.getCanonicalName() + " must be set");
      }
      return new FilterSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FilterActivity arg) {
      filterActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind invoiceDetailBuilderProvider. build() requires a seeded InvoiceDetailActivity.
   */
  private final class InvoiceDetailSubcomponentBuilder
      extends InvoiceDetailModule.InvoiceDetailSubcomponent
          .InvoiceDetailSubcomponentBuilder {
    private InvoiceDetailActivity invoiceDetailActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public InvoiceDetailModule.InvoiceDetailSubcomponent build() {
      if (invoiceDetailActivity == null) {
        throw new IllegalStateException(
            InvoiceDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new InvoiceDetailSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(InvoiceDetailActivity arg) {
      invoiceDetailActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind complainProcessBuilderProvider. build() requires a seeded
   * ComplainProcessActivity.
   */
  private final class ComplainProcessSubcomponentBuilder
      extends ComplainProcessModule.ComplainProcessActivitySubcomponent
          .ComplainProcessActivitySubcomponentBuilder {
    private ComplainProcessActivity complainProcessActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public ComplainProcessModule.ComplainProcessActivitySubcomponent build() {
      if (complainProcessActivity == null) {
        throw new IllegalStateException(
            ComplainProcessActivity.class.getCanonicalName() + " must be set");
      }
      return new ComplainProcessSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ComplainProcessActivity arg) {
      complainProcessActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Counterpart to PayBindPhoneSubcomponentBuilder for the imported services-package
   * BindPhoneActivity. Its failure message names
   * com.obdavel.xianyidian.module.services.activity.BindPhoneActivity.
   */
  private final class ServicesBindPhoneSubcomponentBuilder
      extends BindPhoneModule.BindPhoneSubcomponent.BindPhoneSubcomponentBuilder {
    private BindPhoneActivity bindPhoneActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public BindPhoneModule.BindPhoneSubcomponent build() {
      if (bindPhoneActivity == null) {
        throw new IllegalStateException(BindPhoneActivity.class.getCanonicalName() + " must be set");
      }
      return new ServicesBindPhoneSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BindPhoneActivity arg) {
      bindPhoneActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind questionnaireBuilderProvider. build() requires a seeded QuestionnaireActivity.
   */
  private final class QuestionnaireSubcomponentBuilder
      extends QuestionnaireModule.QuestionnaireSubcomponent
          .QuestionnaireSubcomponentBuilder {
    private QuestionnaireActivity questionnaireActivity;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public QuestionnaireModule.QuestionnaireSubcomponent build() {
      if (questionnaireActivity == null) {
        throw new IllegalStateException(
            QuestionnaireActivity.class.getCanonicalName() + " must be set");
      }
      return new QuestionnaireSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(QuestionnaireActivity arg) {
      questionnaireActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }
 
  /**
   * Builder behind integralListBuilderProvider. It is the last activity builder and follows the
   * same seed-then-build order.
   */
  private final class IntegralListSubcomponentBuilder
      extends IntegralListModule.IntegralListSubcomponent.IntegralListSubcomponentBuilder {
    private IntegralListActivity integralListActivity;
 
    public dagger.android.AndroidInjector b() {
      return build();
    }

    public IntegralListModule.IntegralListSubcomponent build() {
      if (integralListActivity == null) {
        throw new IllegalStateException(
            IntegralListActivity.class.getCanonicalName() + " must be set");
      }
      return new IntegralListSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(IntegralListActivity arg) {
      integralListActivity = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Fragment builders follow the same rule as activity builders: build() fails until the fragment
   * has been set with seedInstance(...).
   */
  private final class HomeFragmentSubcomponentBuilder
      extends HomeFragmentModule.HomeFragmentSubcomponent.HomeFragmentSubcomponentBuilder {
    /**
     * Set by seedInstance(HomeFragment). It stays null until then, which is exactly what build()
     * checks.
     */
    private HomeFragment homeFragment;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public HomeFragmentModule.HomeFragmentSubcomponent build() {
      if (homeFragment == null) {
        throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
      }
      return new HomeFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeFragment arg) {
      homeFragment = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind pileMapFragmentBuilderProvider. build() requires a seeded PileMapFragment.
   */
  private final class PileMapFragmentSubcomponentBuilder
      extends PileMapFragmentModule.PileMapFragmentSubcomponent
          .PileMapFragmentSubcomponentBuilder {
    private PileMapFragment pileMapFragment;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public PileMapFragmentModule.PileMapFragmentSubcomponent build() {
      if (pileMapFragment == null) {
        throw new IllegalStateException(PileMapFragment.class.getCanonicalName() + " must be set");
      }
      return new PileMapFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PileMapFragment arg) {
      pileMapFragment = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind servicesFragmentBuilderProvider. build() requires a seeded ServicesFragment.
   */
  private final class ServicesFragmentSubcomponentBuilder
      extends ServicesFragmentModule.ServicesFragmentSubcomponent
          .ServicesFragmentSubcomponentBuilder {
    private ServicesFragment servicesFragment;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public ServicesFragmentModule.ServicesFragmentSubcomponent build() {
      if (servicesFragment == null) {
        throw new IllegalStateException(ServicesFragment.class.getCanonicalName() + " must be set");
      }
      return new ServicesFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ServicesFragment arg) {
      servicesFragment = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind chargeFragmentBuilderProvider. Unseeded, build() names ChargeFragment in its
   * exception.
   */
  private final class ChargeFragmentSubcomponentBuilder
      extends ChargeFragmentModule.ChargeFragmentSubcomponent.ChargeFragmentSubcomponentBuilder {
    private ChargeFragment chargeFragment;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public ChargeFragmentModule.ChargeFragmentSubcomponent build() {
      if (chargeFragment == null) {
        throw new IllegalStateException(ChargeFragment.class.getCanonicalName() + " must be set");
      }
      return new ChargeFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChargeFragment arg) {
      chargeFragment = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind mineFragmentBuilderProvider. build() requires a seeded MineFragment.
   */
  private final class MineFragmentSubcomponentBuilder
          extends MineFragmentModule.MineFragmentSubcomponent.MineFragmentSubcomponentBuilder {
    private MineFragment mineFragment;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public MineFragmentModule.MineFragmentSubcomponent build() {
      if (mineFragment == null) {
        throw new IllegalStateException(MineFragment.class.getCanonicalName() + " must be set");
      }
      return new MineFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MineFragment arg) {
      mineFragment = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind newsListFragmentBuilderProvider. It serves the fragment, not NewsListActivity.
   */
  private final class NewsListFragmentSubcomponentBuilder
          extends NewsListFragmentModule.NewsListFragmentSubcomponent.NewsListFragmentSubcomponentBuilder {
    private NewsListFragment newsListFragment;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public NewsListFragmentModule.NewsListFragmentSubcomponent build() {
      if (newsListFragment == null) {
        throw new IllegalStateException(NewsListFragment.class.getCanonicalName() + " must be set");
      }
      return new NewsListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NewsListFragment arg) {
      newsListFragment = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind webViewFragmentBuilderProvider. It serves the fragment, not WebViewActivity.
   */
  private final class WebViewFragmentSubcomponentBuilder
          extends WebViewFragmentModule.WebViewFragmentSubcomponent.WebViewFragmentSubcomponentBuilder {
    private WebViewFragment webViewFragment;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public WebViewFragmentModule.WebViewFragmentSubcomponent build() {
      if (webViewFragment == null) {
        throw new IllegalStateException(WebViewFragment.class.getCanonicalName() + " must be set");
      }
      return new WebViewFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WebViewFragment arg) {
      webViewFragment = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }

  /**
   * Builder behind policyListFragmentBuilderProvider. It is the last fragment builder.
   */
  private final class PolicyListFragmentSubcomponentBuilder
          extends PolicyListFragmentModule.PolicyListFragmentSubcomponent.PolicyListFragmentSubcomponentBuilder {
    private PolicyListFragment policyListFragment;

    public dagger.android.AndroidInjector b() {
      return build();
    }

    public PolicyListFragmentModule.PolicyListFragmentSubcomponent build() {
      if (policyListFragment == null) {
        throw new IllegalStateException(PolicyListFragment.class.getCanonicalName() + " must be set");
      }
      return new PolicyListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PolicyListFragment arg) {
      policyListFragment = dagger.internal.Preconditions.checkNotNull(arg);
    }
  }
  /**
   * Subcomponent for SplashActivity. Its constructor takes the builder but keeps nothing from it.
   * The same holds for every impl below, so this inject(...) performs no field assignments on the
   * activity.
   */
  private final class SplashSubcomponentImpl implements SplashModule.SplashSubcomponent {
    private SplashSubcomponentImpl(SplashSubcomponentBuilder builder) {
    }

    @Override
    public void inject(SplashActivity splashActivity) {
    }
  }

  /**
   * Returned by WelcomeSubcomponentBuilder.build(). The dispatching injector then calls its
   * inject(...) with the seeded activity.
   */
  private final class WelcomeSubcomponentImpl implements WelcomeActivityModule.WelcomeActivitySubcomponent {
    private WelcomeSubcomponentImpl(WelcomeSubcomponentBuilder builder) {
    }

    @Override
    public void inject(WelcomeActivity welcomeActivity) {
    }
  }

  /**
   * Returned by MainSubcomponentBuilder.build(). It is reached through the MainActivity map entry.
   */
  private final class MainSubcomponentImpl implements MainModule.MainSubcomponent {
    private MainSubcomponentImpl(MainSubcomponentBuilder builder) {
    }

    @Override
    public void inject(MainActivity mainActivity) {
    }
  }

  /**
   * Returned by LoginSubcomponentBuilder.build(). It is reached through the LoginActivity key.
   */
  private final class LoginSubcomponentImpl implements LoginModule.LoginSubcomponent {
    private LoginSubcomponentImpl(LoginSubcomponentBuilder builder) {
    }

    @Override
    public void inject(LoginActivity loginActivity) {
    }
  }

  /**
   * Returned by PayBindPhoneSubcomponentBuilder.build(). Its inject(...) takes the pay-package
   * BindPhoneActivity.
   */
  private final class PayBindPhoneSubcomponentImpl
      implements BindPhoneModule2.BindPhoneActivitySubcomponent {
    private PayBindPhoneSubcomponentImpl(PayBindPhoneSubcomponentBuilder builder) {
    }

    @Override
    public void inject(com.obdavel.xianyidian.module.pay.activity.BindPhoneActivity bindPhoneActivity) {
    }
  }

  /**
   * Returned by NewsListSubcomponentBuilder.build(). It is reached through the NewsListActivity
   * key.
   */
  private final class NewsListSubcomponentImpl implements NewsListModule.NewsListSubcomponent {
    private NewsListSubcomponentImpl(NewsListSubcomponentBuilder builder) {
    }

    @Override
    public void inject(NewsListActivity newsListActivity) {
    }
  }

  /**
   * Returned by WebViewSubcomponentBuilder.build(). It is reached through the WebViewActivity key.
   */
  private final class WebViewSubcomponentImpl
      implements WebViewModule.WebViewActivitySubcomponent {
    private WebViewSubcomponentImpl(WebViewSubcomponentBuilder builder) {
    }

    @Override
    public void inject(WebViewActivity webViewActivity) {
    }
  }

  /**
   * Returned by SettingSubcomponentBuilder.build(). It is reached through the SettingActivity key.
   */
  private final class SettingSubcomponentImpl implements SettingModule.SettingSubcomponent {
    private SettingSubcomponentImpl(SettingSubcomponentBuilder builder) {
    }

    @Override
    public void inject(SettingActivity settingActivity) {
    }
  }

  /**
   * Returned by TroubleReportSubcomponentBuilder.build(). It is reached through the
   * TroubleReportActivity key.
   */
  private final class TroubleReportSubcomponentImpl
      implements TroubleReportActivityModule.TroubleReportActivitySubcomponent {
    private TroubleReportSubcomponentImpl(TroubleReportSubcomponentBuilder builder) {
    }

    @Override
    public void inject(TroubleReportActivity troubleReportActivity) {
    }
  }

  /**
   * Returned by TroublePileSubcomponentBuilder.build(). It is reached through the
   * TroublePileActivity key.
   */
  private final class TroublePileSubcomponentImpl
      implements TroublePileActivityModule.TroublePileActivitySubcomponent {
    private TroublePileSubcomponentImpl(TroublePileSubcomponentBuilder builder) {
    }

    @Override
    public void inject(TroublePileActivity troublePileActivity) {
    }
  }

  /**
   * Returned by TroubleOtherSubcomponentBuilder.build(). It is reached through the
   * TroubleOtherActivity key.
   */
  private final class TroubleOtherSubcomponentImpl
          implements TroubleOtherActivityModule.TroubleOtherActivitySubcomponent {
    private TroubleOtherSubcomponentImpl(TroubleOtherSubcomponentBuilder builder) {
    }

    @Override
    public void inject(TroubleOtherActivity troubleOtherActivity) {
    }
  }

  /**
   * Returned by ScienceKnowledgeSubcomponentBuilder.build(). It is reached through the
   * ScienceKnowledgeActivity key.
   */
  private final class ScienceKnowledgeSubcomponentImpl
      implements ScienceKnowledgeModule.ScienceKnowledgeSubcomponent {
    private ScienceKnowledgeSubcomponentImpl(ScienceKnowledgeSubcomponentBuilder builder) {
    }

    @Override
    public void inject(ScienceKnowledgeActivity scienceKnowledgeActivity) {
    }
  }

  /**
   * Returned by GuideLineSubcomponentBuilder.build(). It is reached through the GuideLineActivity
   * key.
   */
  private final class GuideLineSubcomponentImpl
      implements GuideLineModule.GuideLineActivitySubcomponent {
    private GuideLineSubcomponentImpl(GuideLineSubcomponentBuilder builder) {
    }

    @Override
    public void inject(GuideLineActivity guideLineActivity) {
    }
  }

  /**
   * Returned by ComplaintsSubcomponentBuilder.build(). It is reached through the
   * ComplaintsActivity key.
   */
  private final class ComplaintsSubcomponentImpl
      implements ComplaintsModule.ComplaintsActivitySubcomponent {
    private ComplaintsSubcomponentImpl(ComplaintsSubcomponentBuilder builder) {
    }

    @Override
    public void inject(ComplaintsActivity complaintsActivity) {
    }
  }

  /**
   * Returned by FeedbackSubcomponentBuilder.build(). It is reached through the FeedbackActivity
   * key.
   */
  private final class FeedbackSubcomponentImpl
      implements FeedbackModule.FeedbackActivitySubcomponent {
    private FeedbackSubcomponentImpl(FeedbackSubcomponentBuilder builder) {
    }

    @Override
    public void inject(FeedbackActivity feedbackActivity) {
    }
  }

  /**
   * Returned by BuildPileSubcomponentBuilder.build(). It is reached through the BuildPileActivity
   * key.
   */
  private final class BuildPileSubcomponentImpl
      implements BuildPileModule.BuildPileActivitySubcomponent {
    private BuildPileSubcomponentImpl(BuildPileSubcomponentBuilder builder) {
    }

    @Override
    public void inject(BuildPileActivity buildPileActivity) {
    }
  }

  /**
   * Returned by RoutePlanSubcomponentBuilder.build(). It is reached through the RoutePlanActivity
   * key.
   */
  private final class RoutePlanSubcomponentImpl
          implements RoutePlanModule.RoutePlanSubcomponent {
    private RoutePlanSubcomponentImpl(RoutePlanSubcomponentBuilder builder) {
    }

    @Override
    public void inject(RoutePlanActivity routePlanActivity) {
    }
  }

  /**
   * Returned by RoadPlanSubcomponentBuilder.build(). It is reached through the RoadPlanActivity
   * key.
   */
  private final class RoadPlanSubcomponentImpl
      implements RoadPlanModule.RoadPlanSubcomponent {
    private RoadPlanSubcomponentImpl(RoadPlanSubcomponentBuilder builder) {
    }

    @Override
    public void inject(RoadPlanActivity roadPlanActivity) {
    }
  }

  /**
   * Returned by RoadPlanHistorySubcomponentBuilder.build(). It is reached through the
   * RoadPlanHistoryActivity key.
   */
  private final class RoadPlanHistorySubcomponentImpl
      implements RoadPlanHistoryModule.RoadPlanHistorySubcomponent {
    private RoadPlanHistorySubcomponentImpl(RoadPlanHistorySubcomponentBuilder builder) {
    }

    @Override
    public void inject(RoadPlanHistoryActivity roadPlanHistoryActivity) {
    }
  }

  /**
   * Returned by AddCustomCarSubcomponentBuilder.build(). It is reached through the
   * AddCustomCarActivity key.
   */
  private final class AddCustomCarSubcomponentImpl
      implements AddCustomCarActivityModule.AddCustomCarActivitySubcomponent {
    private AddCustomCarSubcomponentImpl(AddCustomCarSubcomponentBuilder builder) {
    }

    @Override
    public void inject(AddCustomCarActivity addCustomCarActivity) {
    }
  }

  /**
   * Returned by CarListSubcomponentBuilder.build(). It is reached through the CarListActivity key.
   */
  private final class CarListSubcomponentImpl
      implements CarListModule.CarListActivitySubcomponent {
    private CarListSubcomponentImpl(CarListSubcomponentBuilder builder) {
    }

    @Override
    public void inject(CarListActivity carListActivity) {
    }
  }

  /**
   * Returned by ScanSubcomponentBuilder.build(). It is reached through the ScanActivity key.
   */
  private final class ScanSubcomponentImpl implements ScanModule.ScanSubcomponent {
    private ScanSubcomponentImpl(ScanSubcomponentBuilder builder) {
    }

    @Override
    public void inject(ScanActivity scanActivity) {
    }
  }

  /**
   * Returned by PolicySubcomponentBuilder.build(). It is reached through the PolicyActivity key.
   */
  private final class PolicySubcomponentImpl implements PolicyModule.PolicySubcomponent {
    private PolicySubcomponentImpl(PolicySubcomponentBuilder builder) {
    }

    @Override
    public void inject(PolicyActivity policyActivity) {
    }
  }

  /**
   * Returned by PolicyNewsSubcomponentBuilder.build(). It is reached through the
   * PolicyNewsActivity key.
   */
  private final class PolicyNewsSubcomponentImpl
      implements PolicyNewsModule.PolicyNewsSubcomponent {
    private PolicyNewsSubcomponentImpl(PolicyNewsSubcomponentBuilder builder) {
    }

    @Override
    public void inject(PolicyNewsActivity policyNewsActivity) {
    }
  }

  /**
   * Returned by ChargeRecordSubcomponentBuilder.build(). It is reached through the
   * ChargeRecordActivity key.
   */
  private final class ChargeRecordSubcomponentImpl
      implements ChargeRecordModule.ChargeRecordActivitySubcomponent {
    private ChargeRecordSubcomponentImpl(ChargeRecordSubcomponentBuilder builder) {
    }

    @Override
    public void inject(ChargeRecordActivity chargeRecordActivity) {
    }
  }

  /**
   * Returned by RecordDetailSubcomponentBuilder.build(). It is reached through the
   * RecordDetailActivity key.
   */
  private final class RecordDetailSubcomponentImpl
          implements RecordDetailModule.RecordDetailSubcomponent {
    private RecordDetailSubcomponentImpl(RecordDetailSubcomponentBuilder builder) {
    }

    @Override
    public void inject(RecordDetailActivity recordDetailActivity) {
    }
  }

  /**
   * Returned by BindAccountSubcomponentBuilder.build(). It is reached through the
   * BindAccountActivity key.
   */
  private final class BindAccountSubcomponentImpl
          implements BindAccountActivityModule.BindAccountActivitySubcomponent {
    private BindAccountSubcomponentImpl(BindAccountSubcomponentBuilder builder) {
    }

    @Override
    public void inject(BindAccountActivity bindAccountActivity) {
    }
  }

  /**
   * Returned by MessageSubcomponentBuilder.build(). It is reached through the MessageActivity key.
   */
  private final class MessageSubcomponentImpl implements MessageModule.MessageSubcomponent {
    private MessageSubcomponentImpl(MessageSubcomponentBuilder builder) {
    }

    @Override
    public void inject(MessageActivity messageActivity) {
    }
  }

  /**
   * Returned by RidersActiveSubcomponentBuilder.build(). It is reached through the
   * RidersActiveActivity key.
   */
  private final class RidersActiveSubcomponentImpl
      implements com.obdavel.xianyidian.presenter.di.module.RidersActiveModule
          .RidersActiveSubcomponent {
    private RidersActiveSubcomponentImpl(RidersActiveSubcomponentBuilder builder) {
    }

    @Override
    public void inject(RidersActiveActivity ridersActiveActivity) {
    }
  }

  /**
   * Returned by MyCommentSubcomponentBuilder.build(). It is reached through the MyCommentActivity
   * key.
   */
  private final class MyCommentSubcomponentImpl
          implements MyCommentModule.MyCommentSubcomponent {
    private MyCommentSubcomponentImpl(MyCommentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(MyCommentActivity myCommentActivity) {
    }
  }

  /**
   * Returned by DepositSubcomponentBuilder.build(). It is reached through the DepositActivity key.
   */
  private final class DepositSubcomponentImpl
          implements DepositModule.DepositActivitySubcomponent {
    private DepositSubcomponentImpl(DepositSubcomponentBuilder builder) {
    }

    @Override
    public void inject(DepositActivity depositActivity) {
    }
  }

  /**
   * Returned by MyFavorSubcomponentBuilder.build(). It is reached through the MyFavorActivity key.
   */
  private final class MyFavorSubcomponentImpl
      implements com.obdavel.xianyidian.presenter.di.module.MyFavorModule.MyFavorSubcomponent {
    private MyFavorSubcomponentImpl(MyFavorSubcomponentBuilder builder) {
    }

    @Override
    public void inject(MyFavorActivity myFavorActivity) {
    }
  }

  /**
   * Returned by MyProfileSubcomponentBuilder.build(). It is reached through the MyProfileActivity
   * key.
   */
  private final class MyProfileSubcomponentImpl
          implements MyProfileModule.MyProfileSubcomponent {
    private MyProfileSubcomponentImpl(MyProfileSubcomponentBuilder builder) {
    }

    @Override
    public void inject(MyProfileActivity myProfileActivity) {
    }
  }

  /**
   * Returned by ChargingSubcomponentBuilder.build(). It is reached through the ChargingActivity
   * key.
   */
  private final class ChargingSubcomponentImpl
      implements ChargingModule.ChargingActivitySubcomponent {
    private ChargingSubcomponentImpl(ChargingSubcomponentBuilder builder) {
    }

    @Override
    public void inject(ChargingActivity chargingActivity) {
    }
  }

  /**
   * Returned by AddCarSubcomponentBuilder.build(). It is reached through the AddCarActivity key.
   */
  private final class AddCarSubcomponentImpl
      implements AddCarActivityModule.AddCarActivitySubcomponent {
    private AddCarSubcomponentImpl(AddCarSubcomponentBuilder builder) {
    }

    @Override
    public void inject(AddCarActivity addCarActivity) {
    }
  }

  /**
   * Returned by StationSubcomponentBuilder.build(). It is reached through the StationActivity key.
   */
  private final class StationSubcomponentImpl
          implements StationModule.StationSubcomponent {
    private StationSubcomponentImpl(StationSubcomponentBuilder builder) {
    }

    @Override
    public void inject(StationActivity stationActivity) {
    }
  }

  /**
   * Returned by ElecPriceDetailSubcomponentBuilder.build(). It is reached through the
   * ElecPriceDetailActivity key.
   */
  private final class ElecPriceDetailSubcomponentImpl
      implements ElecPriceDetailModule.ElecPriceDetailActivitySubcomponent {
    private ElecPriceDetailSubcomponentImpl(ElecPriceDetailSubcomponentBuilder builder) {
    }

    @Override
    public void inject(ElecPriceDetailActivity elecPriceDetailActivity) {
    }
  }

  /**
   * Returned by HopeSubcomponentBuilder.build(). It is reached through the HopeActivity key.
   */
  private final class HopeSubcomponentImpl implements HopeModule.HopeActivitySubcomponent {
    private HopeSubcomponentImpl(HopeSubcomponentBuilder builder) {
    }

    @Override
    public void inject(HopeActivity hopeActivity) {
    }
  }

  /**
   * Returned by ToolDetailSubcomponentBuilder.build(). It is reached through the
   * ToolDetailActivity key.
   */
  private final class ToolDetailSubcomponentImpl
      implements ToolDetailModule.ToolDetailSubcomponent {
    private ToolDetailSubcomponentImpl(ToolDetailSubcomponentBuilder builder) {
    }

    @Override
    public void inject(ToolDetailActivity toolDetailActivity) {
    }
  }

  /**
   * Returned by SearchSubcomponentBuilder.build(). It is reached through the SearchActivity key.
   */
  private final class SearchSubcomponentImpl implements SearchModule.SearchSubcomponent {
    private SearchSubcomponentImpl(SearchSubcomponentBuilder builder) {
    }

    @Override
    public void inject(SearchActivity searchActivity) {
    }
  }

  /**
   * Returned by ComplainListSubcomponentBuilder.build(). It is reached through the
   * ComplainListActivity key.
   */
  private final class ComplainListSubcomponentImpl
      implements ComplainListModule.ComplainListActivitySubcomponent {
    private ComplainListSubcomponentImpl(ComplainListSubcomponentBuilder builder) {
    }

    @Override
    public void inject(ComplainListActivity complainListActivity) {
    }
  }

  /**
   * Returned by CommentPileSubcomponentBuilder.build(). It is reached through the
   * CommentPileActivity key.
   */
  private final class CommentPileSubcomponentImpl
          implements CommentPileModule.CommentPileActivitySubcomponent {
    private CommentPileSubcomponentImpl(CommentPileSubcomponentBuilder builder) {
    }

    @Override
    public void inject(CommentPileActivity commentPileActivity) {
    }
  }

  /**
   * Returned by Setup1SubcomponentBuilder.build(). It is reached through the Setup1Activity key.
   */
  private final class Setup1SubcomponentImpl implements Setup1Module.Setup1Subcomponent {
    private Setup1SubcomponentImpl(Setup1SubcomponentBuilder builder) {
    }

    @Override
    public void inject(Setup1Activity setup1Activity) {
    }
  }

  /**
   * Returned by Setup2SubcomponentBuilder.build(). It is reached through the Setup2Activity key.
   */
  private final class Setup2SubcomponentImpl implements Setup2Module.Setup2Subcomponent {
    private Setup2SubcomponentImpl(Setup2SubcomponentBuilder builder) {
    }

    @Override
    public void inject(Setup2Activity setup2Activity) {
    }
  }

  /**
   * Returned by HopeCommunicationSubcomponentBuilder.build(). It is reached through the
   * HopeCommunicationActivity key.
   */
  private final class HopeCommunicationSubcomponentImpl
      implements HopeCommunicationModule.HopeCommunicationActivitySubcomponent {
    private HopeCommunicationSubcomponentImpl(HopeCommunicationSubcomponentBuilder builder) {
    }

    @Override
    public void inject(HopeCommunicationActivity hopeCommunicationActivity) {
    }
  }

  /**
   * Returned by HopeWriteApplyPlaceSubcomponentBuilder.build(). It is reached through the
   * HopeWriteApplyPlaceActivity key.
   */
  private final class HopeWriteApplyPlaceSubcomponentImpl
      implements HopeWriteApplyPlaceModule.HopeWriteApplyPlaceSubcomponent {
    private HopeWriteApplyPlaceSubcomponentImpl(HopeWriteApplyPlaceSubcomponentBuilder builder) {
    }

    @Override
    public void inject(HopeWriteApplyPlaceActivity hopeWriteApplyPlaceActivity) {
    }
  }

  /**
   * Returned by NotificationMessageSubcomponentBuilder.build(). It is reached through the
   * NotificationMessageActivity key.
   */
  private final class NotificationMessageSubcomponentImpl
      implements NotificationMessageModule.NotificationMessageSubcomponent {
    private NotificationMessageSubcomponentImpl(NotificationMessageSubcomponentBuilder builder) {
    }

    @Override
    public void inject(NotificationMessageActivity notificationMessageActivity) {
    }
  }

  /**
   * Returned by TransactionMessageSubcomponentBuilder.build(). It is reached through the
   * TransactionMessageActivity key.
   */
  private final class TransactionMessageSubcomponentImpl
      implements TransactionMessageActivityModule.TransactionMessageActivitySubcomponent {
    private TransactionMessageSubcomponentImpl(TransactionMessageSubcomponentBuilder builder) {
    }

    @Override
    public void inject(TransactionMessageActivity transactionMessageActivity) {
    }
  }

  /**
   * Returned by ChargingInputCodeSubcomponentBuilder.build(). It is reached through the
   * ChargingInputCodeActivity key.
   */
  private final class ChargingInputCodeSubcomponentImpl
      implements ChargingInputCodeModule.ChargingInputCodeActivitySubcomponent {
    private ChargingInputCodeSubcomponentImpl(ChargingInputCodeSubcomponentBuilder builder) {
    }

    @Override
    public void inject(ChargingInputCodeActivity chargingInputCodeActivity) {
    }
  }

  /**
   * Returned by FilterSubcomponentBuilder.build(). It is reached through the FilterActivity key.
   */
  private final class FilterSubcomponentImpl
      implements FilterModule.FilterActivitySubcomponent {
    private FilterSubcomponentImpl(FilterSubcomponentBuilder builder) {
    }

    @Override
    public void inject(FilterActivity filterActivity) {
    }
  }

  /**
   * Returned by InvoiceDetailSubcomponentBuilder.build(). It is reached through the
   * InvoiceDetailActivity key.
   */
  private final class InvoiceDetailSubcomponentImpl
      implements InvoiceDetailModule.InvoiceDetailSubcomponent {
    private InvoiceDetailSubcomponentImpl(InvoiceDetailSubcomponentBuilder builder) {
    }

    @Override
    public void inject(InvoiceDetailActivity invoiceDetailActivity) {
    }
  }

  /**
   * Returned by ComplainProcessSubcomponentBuilder.build(). It is reached through the
   * ComplainProcessActivity key.
   */
  private final class ComplainProcessSubcomponentImpl
      implements ComplainProcessModule.ComplainProcessActivitySubcomponent {
    private ComplainProcessSubcomponentImpl(ComplainProcessSubcomponentBuilder builder) {
    }

    @Override
    public void inject(ComplainProcessActivity complainProcessActivity) {
    }
  }

  /**
   * Returned by ServicesBindPhoneSubcomponentBuilder.build(). Its inject(...) takes the imported
   * services-package BindPhoneActivity.
   */
  private final class ServicesBindPhoneSubcomponentImpl
      implements BindPhoneModule.BindPhoneSubcomponent {
    private ServicesBindPhoneSubcomponentImpl(ServicesBindPhoneSubcomponentBuilder builder) {
    }

    @Override
    public void inject(BindPhoneActivity bindPhoneActivity) {
    }
  }

  /**
   * Returned by QuestionnaireSubcomponentBuilder.build(). It is reached through the
   * QuestionnaireActivity key.
   */
  private final class QuestionnaireSubcomponentImpl
      implements QuestionnaireModule.QuestionnaireSubcomponent {
    private QuestionnaireSubcomponentImpl(QuestionnaireSubcomponentBuilder builder) {
    }

    @Override
    public void inject(QuestionnaireActivity questionnaireActivity) {
    }
  }

  /**
   * Returned by IntegralListSubcomponentBuilder.build(). It is the last activity subcomponent.
   */
  private final class IntegralListSubcomponentImpl
          implements IntegralListModule.IntegralListSubcomponent {
    private IntegralListSubcomponentImpl(IntegralListSubcomponentBuilder builder) {
    }

    @Override
    public void inject(IntegralListActivity integralListActivity) {
    }
  }

  /**
   * Returned by HomeFragmentSubcomponentBuilder.build(). It is reached through the HomeFragment
   * key of the fragment map.
   */
  private final class HomeFragmentSubcomponentImpl
      implements HomeFragmentModule.HomeFragmentSubcomponent {
    private HomeFragmentSubcomponentImpl(HomeFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(HomeFragment homeFragment) {
    }
  }

  /**
   * Returned by PileMapFragmentSubcomponentBuilder.build(). It is reached through the
   * PileMapFragment key.
   */
  private final class PileMapFragmentSubcomponentImpl
      implements PileMapFragmentModule.PileMapFragmentSubcomponent {
    private PileMapFragmentSubcomponentImpl(PileMapFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(PileMapFragment pileMapFragment) {
    }
  }

  /**
   * Returned by ServicesFragmentSubcomponentBuilder.build(). It is reached through the
   * ServicesFragment key.
   */
  private final class ServicesFragmentSubcomponentImpl
      implements ServicesFragmentModule.ServicesFragmentSubcomponent {
    private ServicesFragmentSubcomponentImpl(ServicesFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(ServicesFragment servicesFragment) {
    }
  }

  /**
   * Returned by ChargeFragmentSubcomponentBuilder.build(). It is reached through the
   * ChargeFragment key.
   */
  private final class ChargeFragmentSubcomponentImpl
      implements ChargeFragmentModule.ChargeFragmentSubcomponent {
    private ChargeFragmentSubcomponentImpl(ChargeFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(ChargeFragment chargeFragment) {
    }
  }

  /**
   * Returned by MineFragmentSubcomponentBuilder.build(). It is reached through the MineFragment
   * key.
   */
  private final class MineFragmentSubcomponentImpl
          implements MineFragmentModule.MineFragmentSubcomponent {
    private MineFragmentSubcomponentImpl(MineFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(MineFragment mineFragment) {
    }
  }

  /**
   * Returned by NewsListFragmentSubcomponentBuilder.build(). It is reached through the
   * NewsListFragment key.
   */
  private final class NewsListFragmentSubcomponentImpl
          implements NewsListFragmentModule.NewsListFragmentSubcomponent {
    private NewsListFragmentSubcomponentImpl(NewsListFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(NewsListFragment newsListFragment) {
    }
  }

  /**
   * Returned by WebViewFragmentSubcomponentBuilder.build(). It is reached through the
   * WebViewFragment key.
   */
  private final class WebViewFragmentSubcomponentImpl
          implements WebViewFragmentModule.WebViewFragmentSubcomponent {
    private WebViewFragmentSubcomponentImpl(WebViewFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(WebViewFragment webViewFragment) {
    }
  }

  /**
   * Returned by PolicyListFragmentSubcomponentBuilder.build(). It is the last of the eight
   * fragment subcomponents.
   */
  private final class PolicyListFragmentSubcomponentImpl
          implements PolicyListFragmentModule.PolicyListFragmentSubcomponent {
    private PolicyListFragmentSubcomponentImpl(PolicyListFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(PolicyListFragment policyListFragment) {
    }
  }
}
