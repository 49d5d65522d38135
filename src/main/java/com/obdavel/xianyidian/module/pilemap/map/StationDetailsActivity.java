/*
 * Shows one charging station, whose id comes from the launching intent. It starts two loaders, one
 * for station data and one for pile data. It fills a header with the title, operator, background
 * image, fast/slow pile counts, tags and a horizontal photo strip, plus a two-page pager (station
 * details, pile details). Click handling covers back, favourite toggling, sharing, comments,
 * feedback and charging. The charge path checks login, then any running charge session, then the
 * user's deposit state, and only then asks for camera permission and opens the QR scanner.
 */
package com.obdavel.xianyidian.module.pilemap.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.donkingliang.labels.LabelsView;
import com.obdavel.common.ui.base.annotation.ActivityLayout;
import com.obdavel.common.widget.magicindicator.MagicIndicator;
import com.obdavel.common.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.obdavel.common.widget.magicindicator.buildins.UIUtil;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityLauncher;
import com.obdavel.xianyidian.common.widget.ShareDialog;
import com.obdavel.xianyidian.common.widget.dialog.DialogButtonListener;
import com.obdavel.xianyidian.common.widget.dialog.MessageDialog;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.data.network.base.HttpSetting;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.PileDetailsLoader;
import com.obdavel.xianyidian.data.network.loader.StationCancelcollect;
import com.obdavel.xianyidian.data.network.loader.StationCollect;
import com.obdavel.xianyidian.data.network.loader.StationDetailsLoader;
import com.obdavel.xianyidian.data.network.model.BaseData;
import com.obdavel.xianyidian.model.params.PileDetailsBean;
import com.obdavel.xianyidian.model.params.ShareEntity;
import com.obdavel.xianyidian.model.params.StationDetailsBean;
import com.obdavel.xianyidian.module.charge.session.ChargeSession;
import com.obdavel.xianyidian.module.charge.activity.ChargingActivity;
import com.obdavel.xianyidian.module.common.share.ShareConstants;
import com.obdavel.xianyidian.module.pay.activity.DepositActivity;
import com.obdavel.xianyidian.module.pilemap.adapter.StationDetailsPagerAdapter;
import com.obdavel.xianyidian.module.pilemap.adapter.ImageListAdapter;
import com.obdavel.xianyidian.module.pilemap.fragment.PileDetailsFragment;
import com.obdavel.xianyidian.module.pilemap.fragment.StationDetailsFragment;
import com.obdavel.xianyidian.module.pilemap.listener.StationDetailsPagerChangListener;
import com.obdavel.xianyidian.module.pilemap.listener.OnImageClickListener;
import com.obdavel.xianyidian.module.view.TitleNavigatorAdapter;
import com.obdavel.xianyidian.presenter.navigation2.PageRouter;
import com.obdavel.xianyidian.presenter.animation.ImageLoader2;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;
import com.obdavel.xianyidian.presenter.widget.AutoHeightViewPager;
import com.obdavel.xianyidian.presenter.widget.DividerItemDecoration;
import com.obdavel.xianyidian.presenter.widget.MyRecyclerView;
import com.obdavel.xianyidian.presenter.widget.PermissionTipDialog;
import com.obdavel.xianyidian.presenter.widget.PermissionType;

import java.util.ArrayList;
import java.util.List;

/**
 * 电站详情。
 */
@ActivityLayout(R.layout.activity_station_details)
public class StationDetailsActivity extends BaseActivity implements OnImageClickListener {
  /**
   * Request code passed to the QR scan page that is opened once camera permission is granted.
   */
  public final static int REQUEST_CODE_CAMERA = 0x101;
  public static final String EXTRA_STATION_ID = "station_id";
  public static final String EXTRA_STATION_DETAILS_INFO = "station_details_info";
  /**
   * Index of the pager page to show first. 0 (the default) is the station page and 1 is the pile
   * page, matching the fragment order built in initViews.
   */
  public static final String EXTRA_CUR_PAGE_VIEW = "cur_page_view";

  @BindView(R.id.iv_bg) ImageView ivBg;

  @BindView(R.id.view_pager)
  AutoHeightViewPager viewPager;

  @BindView(R.id.magic_indicator)
  MagicIndicator magicIndicator;

  @BindView(R.id.tv_fast_num) TextView tvFastNum;

  @BindView(R.id.tv_slow_num) TextView tvSlowNum;

  @BindView(R.id.tv_fast_available) TextView tvFastAvailable;

  @BindView(R.id.tv_slow_available) TextView tvSlowAvailable;

  @BindView(R.id.iv_collection) ImageView ivCollection;

  @BindView(R.id.tv_title) TextView tvTitle;

  @BindView(R.id.tv_carrier_name) TextView tvCarrierName;

  @BindView(R.id.rv_image) MyRecyclerView recyclerView;

  @BindView(R.id.rl_title) RelativeLayout rlTitle;
  @BindView(R.id.rl_container) RelativeLayout rlContainer;

  @BindView(R.id.labels) LabelsView labels;

  private ImageListAdapter imageAdapter;

  /**
   * Stays null until station details load with a non-null model. Every click handler that needs
   * station data checks it first.
   */
  private StationDetailsBean stationDetails;

  private PileDetailsFragment pileDetailsFragment;
  private StationDetailsFragment stationDetailsFragment;

  private String stationId;
  private StationDetailsPagerAdapter pagerAdapter;
  private int curPageView;

  /**
   * Only the station id is put in the intent, so a page opened this way always starts on page 0.
   */
  public static void start(Activity activity, String stationId) {
    Intent intent = new Intent(activity, StationDetailsActivity.class);
    intent.putExtra(EXTRA_STATION_ID, stationId);
    activity.startActivity(intent);
    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
  }

  @Override
  protected void initAll(Bundle state) {
    // initIntent runs first so that a missing id finishes the activity. The loaders it starts
    // report to callbacks that use the adapter and fragments that initViews builds.
    super.initAll(state);

    initIntent();
    initViews();
  }

  @Override
  protected boolean isTitleBarEnabled() {
    return false;
  }

  private void initIntent() {
    stationId = getIntent().getStringExtra(EXTRA_STATION_ID);
    curPageView = getIntent().getIntExtra(EXTRA_CUR_PAGE_VIEW, 0);

    // TextUtils.isEmpty covers both a missing extra (null) and an empty string. Either case shows
    // a toast and closes the page without loading.
    if (!TextUtils.isEmpty(stationId)) {
      loadDetails();
    } else {
      Toast.makeText(context, "场站Id为空", Toast.LENGTH_SHORT).show();
      finish();
    }
  }

  private void initViews() {
    recyclerView.setNestedScrollingEnabled(true);

    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, 0);
    dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.item_divider));
    recyclerView.addItemDecoration(dividerItemDecoration);

    // The photo strip scrolls horizontally; its click callbacks come back to onImageClick.
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    recyclerView.setLayoutManager(linearLayoutManager);

    imageAdapter = new ImageListAdapter();
    imageAdapter.setOnImageClickListener(this);
    recyclerView.setAdapter(imageAdapter);

    viewPager.setScrollable(false);
    // 装载 Fragment
    List<Fragment> fragmentList = new ArrayList<>();
    stationDetailsFragment = new StationDetailsFragment(viewPager);
    pileDetailsFragment = new PileDetailsFragment(viewPager);
    // Fragment order sets the page indices: 0 is the station page and 1 is the pile page. The tab
    // titles added below must follow the same order.
    fragmentList.add(stationDetailsFragment);
    fragmentList.add(pileDetailsFragment);

    pagerAdapter = new StationDetailsPagerAdapter(getSupportFragmentManager(), fragmentList);
    viewPager.setAdapter(pagerAdapter);

    // 初始化头部 tab
    List<String> mDataList = new ArrayList<String>();
    mDataList.add("电站详情");
    mDataList.add("电桩详情");
    CommonNavigator commonNavigator = new CommonNavigator(this);
    commonNavigator.setAdapter(new TitleNavigatorAdapter(viewPager, mDataList));
    magicIndicator.setNavigator(commonNavigator);

    // Draws a divider between the two tab titles, inset by 16dp converted to pixels for this
    // screen's density.
    LinearLayout titleContainer = commonNavigator.getTitleContainer();
    titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    titleContainer.setDividerPadding(UIUtil.dip2px(this, 16.0));
    titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.splitter));
    viewPager.addOnPageChangeListener(new StationDetailsPagerChangListener(magicIndicator, viewPager));

    // 页面跳转
    viewPager.setCurrentItem(curPageView);

  }

  /**
   * Two independent requests run at once. A null station model closes the page, while a null pile
   * model is just ignored. Both error handlers offer a retry that calls loadDetails again, which
   * reruns both loaders and not only the one that failed.
   */
  private void loadDetails() {
    getPopupHelper(rlContainer).showLoading("正在加载...");
    StationDetailsLoader loader = new StationDetailsLoader(stationId);
    loader.setLoadListener(new LoaderListener<StationDetailsBean>() {
      @Override
      public void onLoadEnd(int pageflag, StationDetailsBean model) {
        getPopupHelper(rlContainer).showContent();

        if (model != null) {
          showDetails(model);
        } else {
          Toast.makeText(context, "该场站暂无数据...", Toast.LENGTH_SHORT).show();
          StationDetailsActivity.this.finish();
        }
      }

      @Override
      public void onLoadError(int pageflag, int errCode, String errMsg) {
        getPopupHelper(rlContainer).showError("加载失败", "重试", view -> StationDetailsActivity.this.loadDetails());
      }
    });
    loader.reload();
    PileDetailsLoader pileDetailsLoader = new PileDetailsLoader(stationId);

    pileDetailsLoader.setLoadListener(new LoaderListener<PileDetailsBean>() {
      @Override
      public void onLoadEnd(int pageflag, PileDetailsBean model) {
        // Pile results are shown on the pile fragment's own view, not on rlContainer, so the two
        // loads show their state separately.
        getPopupHelper(pileDetailsFragment.getView()).showContent();

        if (model != null) {
          showPileDetails(model);

        }
      }

      @Override
      public void onLoadError(int pageflag, int errCode, String errMsg) {
        getPopupHelper(pileDetailsFragment.getView()).showError("加载失败", "重试", view -> StationDetailsActivity.this.loadDetails());
      }
    });
    pileDetailsLoader.reload();
  }

  private void showPileDetails(PileDetailsBean model) {
    // 更新桩信息
    if (model.getPiles() == null || model.getPiles().size() == 0) {
      return;
    }
    pileDetailsFragment.updateDetails(model);
  }

  private void showDetails(StationDetailsBean model) {
    stationDetails = model;

    // The icon follows the server's flag here. collectStation and cancelCollect later change the
    // flag and icon together after each successful request.
    final boolean is_collected = model.getIs_collected();
    ivCollection.setImageResource(is_collected ? R.drawable.btn_collection_true : R.drawable.btn_collection);

    tvTitle.setText(model.getTitle());
    tvCarrierName.setText(model.getCarrier_name());
    imageAdapter.setData(model.getPics());

    List<String> pics = model.getPics();
    // With no photos the background is shrunk to half its current height plus 50px, e.g. 400
    // becomes 250. If ivBg has not been laid out yet, getHeight is 0 and the height becomes 50.
    if (pics == null || pics.size() == 0) {
      ViewGroup.LayoutParams layoutParams = ivBg.getLayoutParams();
      layoutParams.height = ivBg.getHeight() / 2 + 50;
      ivBg.setLayoutParams(layoutParams);
    } else {
      // Otherwise the first photo is loaded, blurred, as the header background.
      ImageLoader2.loadBlurImage(ivBg, pics.get(0), 25);
    }
    // The slow-pile count is total minus fast, both parsed from strings, e.g. total "10" and fast
    // "4" give 6. A non-numeric value stops at the parse, so the three texts set before it keep
    // their new values and the slow count keeps its old text.
    try {
      tvFastAvailable.setText(String.valueOf(model.getFast_available()));
      tvFastNum.setText(String.valueOf(model.getFast_num()));
      tvSlowAvailable.setText(String.valueOf(model.getSlow_available()));
      int slowNum = Integer.parseInt(model.getTotal_num()) - Integer.parseInt(model.getFast_num());
      tvSlowNum.setText(String.valueOf(slowNum));
    } catch (NumberFormatException e) {
      e.printStackTrace();
      Toast.makeText(context, "数据格式错误...", Toast.LENGTH_SHORT).show();
    }
    // With no tags the label view is hidden. Nothing in this class makes it visible again.
    if (model.getSite_info_tags() != null && model.getSite_info_tags().size() > 0) {
      List<String> siteInfoTags = model.getSite_info_tags();
      labels.setLabels(siteInfoTags);
    } else {
      labels.setVisibility(View.GONE);
    }
    StationDetailsBean.GeoBean geo = model.getGeo();
    // The station page gets the model only when it has location data; otherwise that fragment
    // keeps its earlier content.
    if (geo != null) {
      stationDetailsFragment.showDetails(model);
    }

    pagerAdapter.notifyDataSetChanged();
  }

  @OnClick({R.id.iv_back, R.id.iv_collection, R.id.iv_shared, R.id.ll_comment, R.id.ll_charge, R.id.ll_feedback})
  public void onViewClicked(View view) {

    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.iv_collection:
        // Toggling needs a login and loaded details. The current flag picks the request: cancel if
        // it is already collected, collect if not.
        if (checkLogin()) {
          if (stationDetails != null) {
            boolean is_collected = stationDetails.getIs_collected();
            if (is_collected) {
              cancelCollect();
            } else {
              collectStation();
            }
          }
        }
        break;
      case R.id.iv_shared:
        if (stationDetails != null) {
          // The share link is built from the station id, and the station title is used as the
          // share title.
          new ShareDialog(new ShareEntity(context, stationDetails.getTitle(), HttpSetting.getStationSharedUrl(stationDetails.getStation_id()), ShareConstants.STATION_SHARE));
        }
        break;
      case R.id.ll_comment:
        if (stationDetails != null) {
          CommentsActivity.start(StationDetailsActivity.this, stationDetails);
        } else {
          Toast.makeText(context, "暂无该场站数据", Toast.LENGTH_SHORT).show();
        }
        break;
      case R.id.ll_charge:
        charge();
        break;
      case R.id.ll_feedback:
        // Feedback needs a login and loaded details. The id goes to FeedBackActivity under the
        // same EXTRA_STATION_ID key this activity reads.
        if (checkLogin() && stationDetails != null) {
          Intent feedbackIntent = new Intent(this, FeedBackActivity.class);
          feedbackIntent.putExtra(EXTRA_STATION_ID, stationDetails.getStation_id());
          ActivityLauncher.launch(this, feedbackIntent);
        }
        break;
    }
  }

  /**
   * On success the local flag and the icon are updated together, so the next tap sends the
   * opposite request without reloading.
   */
  private void collectStation() {
    StationCollect loader = new StationCollect(stationDetails.getStation_id());
    loader.setLoadListener(new LoaderListener<BaseData>() {
      @Override
      public void onLoadEnd(int pageflag, BaseData model) {
        stationDetails.setIs_collected(true);
        ivCollection.setImageResource(R.drawable.btn_collection_true);
        Toast.makeText(context, "收藏成功", Toast.LENGTH_SHORT).show();
      }

      @Override
      public void onLoadError(int pageflag, int errCode, String errMsg) {
        // errCode + errMsg concatenates the int and the string with no separator, e.g. 500 and
        // "fail" show "500fail".
        Toast.makeText(context, errCode + errMsg, Toast.LENGTH_SHORT).show();
      }
    });
    loader.reload();
  }

  private void cancelCollect() {
    StationCancelcollect loader = new StationCancelcollect(stationDetails.getStation_id(), 0);
    loader.setLoadListener(new LoaderListener<BaseData>() {
      @Override
      public void onLoadEnd(int pageflag, BaseData model) {
        stationDetails.setIs_collected(false);
        ivCollection.setImageResource(R.drawable.btn_collection);
        Toast.makeText(context, "已取消收藏", Toast.LENGTH_SHORT).show();
      }

      @Override
      public void onLoadError(int pageflag, int errCode, String errMsg) {
        Toast.makeText(context, errCode + errMsg, Toast.LENGTH_SHORT).show();
      }
    });
    loader.reload();
  }

  /**
   * Needs a login. A charge that is running or starting, and has a pile code, jumps straight to
   * its charging page. Without a pile code, the deposit check runs as if nothing were charging. A
   * user with a wallet, assure_money above 0 and credit of 0 is sent to the deposit flow instead
   * of scanning. Every other logged-in user goes on to the camera permission request.
   */
  private void charge() {
    if (checkLogin()) {
      boolean isCharging = ChargeSession.getInstance().isCharging || ChargeSession.getInstance().isStarting;
      if (isCharging) {
        String pileCode = ChargeSession.getInstance().getPileCode();
        if (!TextUtils.isEmpty(pileCode)) {
          ChargingActivity.start(this, pileCode);
          return;
        }
      }
      if (UserCache.getInstance().getUser().wallet != null
              && UserCache.getInstance().getUser().wallet.assure_money > 0
              && UserCache.getInstance().getUser().credit == 0) {
        // With a positive balance the notice first shows the wallet money divided by 100. Only the
        // extra button leads to the deposit page; without a balance, the deposit page opens
        // directly.
        if (UserCache.getInstance().getUser().balance > 0) {
          // 余额大于0
          new MessageDialog("预授权改版通知", String.format(getString(R.string.old_user_deposit_description), UserCache.getInstance().getUser().wallet.money / 100 + ""),
            "知道了", new String[]{"去补齐"}, null, this, MessageDialog.DialogStyle.Alert, new DialogButtonListener() {
            @Override
            public void onButtonClick(Object msg, int whichButton) {
              if (whichButton != -1) {
                // 去补齐保证金
                ActivityLauncher.launch(StationDetailsActivity.this, new Intent(StationDetailsActivity.this, DepositActivity.class));
              }
            }
          }).setMessageGravity(3).show();
        }else {
          ActivityLauncher.launch(this, new Intent(this, DepositActivity.class));
        }
      } else {
        // 申请相机权限
        requestCameraPermission();
      }
    }
  }

  private void requestCameraPermission() {
    // The lambda passed here opens the QR scanner with REQUEST_CODE_CAMERA; the permission dialog
    // helper decides when to invoke it.
    PermissionTipDialog.requestPermission(this, getSupportFragmentManager(), PermissionType.CAMERA,
      () -> PageRouter.navigateToScanQr(this, true, REQUEST_CODE_CAMERA));
  }

  @Override
  public void onImageClick(int position) {
    // Opens a full-screen preview of all station photos, starting at the tapped index. It closes
    // on tap or drag and shows no download or close button.
    if (stationDetails != null) {
      ImagePreview.getInstance().setContext(this).setIndex(position).setImageList(stationDetails.getPics()).setEnableClickClose(true).setEnableDragClose(true).setShowDownButton(false).setShowCloseButton(false).start();
    } else {
      Toast.makeText(this, "该站点暂无大图", Toast.LENGTH_SHORT).show();
    }
  }
}
