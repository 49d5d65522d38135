/*
 * Launch screen that plays a frame animation while warming caches, then hands off to either the
 * welcome guide or the main page. initAll goes straight to navigation when
 * YdApplication.hasMainActivity is set. Otherwise it builds the SplashAnimator, picks an image URL
 * suffix from the screen size and fires the requests in initListeners. Those requests run
 * alongside the animation and write into UserCache, preferences, DBUtil caches and NoticeManager,
 * but none of them gates navigation, which waits for the animator's onStop. The lifecycle
 * callbacks pause, resume and release the animator.
 */
package com.obdavel.xianyidian.presenter.ui.view.activity;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.common.lib.util.Logger;
import com.obdavel.common.lib.util.ScreenUtil;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.data.network.utils.AppUtil;
import com.obdavel.xianyidian.common.util.EventTracker;
import com.obdavel.xianyidian.common.util.ImageOptions;
import com.obdavel.xianyidian.common.widget.NoticeManager;
import com.obdavel.xianyidian.data.cache.CarriersCache;
import com.obdavel.xianyidian.data.cache.ConfigCache;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.data.database.util.DBUtil;
import com.obdavel.xianyidian.data.network.loader.ActivitiesLoader;
import com.obdavel.xianyidian.data.network.loader.GetLatestNoticeIdLoader;
import com.obdavel.xianyidian.data.network.loader.GetUserInfoLoader;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.PolicyLegislationListLoader;
import com.obdavel.xianyidian.data.network.loader.StationListLoader;
import com.obdavel.xianyidian.data.persistent.PreferencesUtil;
import com.obdavel.xianyidian.model.params.BannerModel;
import com.obdavel.xianyidian.model.params.LatestNoticeModel;
import com.obdavel.xianyidian.model.params.PolicyLegislationListModel;
import com.obdavel.xianyidian.model.params.StationDetailModel;
import com.obdavel.xianyidian.model.params.StationListModel;
import com.obdavel.xianyidian.model.params.User;
import com.obdavel.xianyidian.presenter.animation.SplashAnimator;
import com.obdavel.xianyidian.presenter.app.YdApplication;
import com.obdavel.xianyidian.presenter.navigation2.PageRouter;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@ContentLayout(value = R.layout.activity_splash)
public class SplashActivity extends BaseActivity {

    @BindView(R.id.img_animation)
    ImageView mAnimationImg;
    /**
     * Created in initAll only when no main activity exists; it stays null otherwise and is reset
     * to null in onDestroy, hence the null checks in the lifecycle methods.
     */
    private SplashAnimator animationDialog;
    private PreferencesUtil preferences;
    private Context context;
    /**
     * Image URLs already requested by preloadStationImages, used to skip duplicates; a URL is
     * removed again when its load fails so that a later pass can retry it.
     */
    private ArrayList<String> loadedImageUrls = new ArrayList<>();


    @Override
    protected void onResume() {
        super.onResume();

        // Only an animation that was still running is resumed, so a finished one is not restarted.
        if (animationDialog != null && animationDialog.isRunning()) {
            animationDialog.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (animationDialog != null) {
            animationDialog.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the animator and drops the reference so the lifecycle methods above skip it
        // afterwards.
        if (animationDialog != null) {
            animationDialog.release();
            animationDialog = null;
        }
    }

    @Override
    protected boolean isTitleBarEnabled() {
        return true;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);

        EventTracker.onEvent(this, "app_first_launch");

        context = this;
        preferences = PreferencesUtil.get();
        // When a main activity already exists the splash is skipped: navigation happens at once
        // and none of the animation or preloading below runs.
        if (YdApplication.hasMainActivity) {
            jumpToGuideOrMain();
            finish();
        } else {
            initAnimation();
            showSoftInput();
            initListeners();
        }
    }

    private void showSoftInput() {
        // Chooses the suffix that ConfigCache appends to image URLs. For example, 1080x1920 passes
        // both tests and gets an empty suffix. 720x1280 (width exactly 720), or any screen under
        // 800 pixels high, gets the non-empty suffix.
        int screenHeight = ScreenUtil.getScreenHeight();
        int screenWidth = ScreenUtil.getScreenWidth();
        if (screenHeight >= 800 && screenWidth != 720) {
            ConfigCache.getInstance().setImgAddUrl("");
        } else {
            ConfigCache.getInstance().setImgAddUrl("@!48");
        }
    }

    /**
     * Starts every launch-time request. Each loader reports asynchronously, so the call order here
     * does not decide the order of results. Device model, SDK, brand and release are also sent as
     * one analytics event.
     */
    void initListeners() {
        // 请求用户信息，onLoadEnd时已写入缓存
        loadUserInfo();
        loadBanners();
        loadPolicies();
        loadStations();
        initTitleBar();
        Map<String, String> map = new HashMap<>();
        map.put("phone_model", Build.MODEL);
        map.put("phone_sdk", Build.VERSION.SDK);
        map.put("phone_brand", Build.BRAND);
        map.put("phone_version", Build.VERSION.RELEASE);
        com.umeng.analytics.MobclickAgent.onEventValue(context, "phone_model", map, 0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void initAnimation() {
        // Frames come from the R.array.splash resource via getSplashResIds, and the animator
        // drives mAnimationImg with them.
        animationDialog = new SplashAnimator(mAnimationImg, getSplashResIds(), 30, false);
        animationDialog.setAnimationListener(new SplashAnimator.AnimationListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStop() {
                // Navigation happens only when the activity is not already finishing and the
                // animator has really stopped; otherwise the screen just closes, so a splash that
                // is ending anyway does not open another page.
                if (!isFinishing() && !animationDialog.isRunning()) {
                    jumpToGuideOrMain();
                    finish();
                } else {
                    finish();
                }
            }
        });
    }

    private void jumpToGuideOrMain() {
        // The preference holds the version code that last showed the guide, and 0 on a first
        // install. With stored 5 and current 6, the guide opens with argument 1 and 6 is stored,
        // so the next launch goes to the main page. An equal or lower current code goes straight
        // to main.
        int guideCode = preferences.getInt("guide_available", 0);
        int versionCode = AppUtil.getAppVersionCode();
        if (versionCode > guideCode) {
            preferences.put("guide_available", versionCode);
            PageRouter.navigateToWelcome(activity, 1);
        } else {
            PageRouter.navigateToMain(activity);
        }
    }

    private void loadUserInfo() {
        GetUserInfoLoader loader = new GetUserInfoLoader();
        loader.setLoadListener(new LoaderListener<User>() {
            @Override
            public void onLoadEnd(int flag, User modelParams) {
                // A null user leaves the cache and the is_white preference untouched; otherwise
                // is_white becomes true only when the server value is exactly 1.
                if (modelParams != null) {
                    UserCache.getInstance().updateUserInfo(modelParams);
                    if (modelParams.is_white == 1){
                        preferences.put("is_white", true);
                    }else {
                        preferences.put("is_white", false);
                    }
                }
            }

            @Override
            public void onLoadError(int flag, int errCode, String errMsg) {
                Logger.debug("Get user info failed.");
            }
        });
        loader.reload();
    }

    private void loadStations() {
        // The cached version is sent with the request and copied into station_version beforehand,
        // so the check in onLoadEnd compares against what is on disk. With no cache, 0 is sent and
        // station_version keeps whatever it held before.
        StationListModel model = DBUtil.getCache("K_CACHE_KEY_STATIONALL");
        int version = 0;
        if (model != null) {
            version = model.version;
            preferences.put("station_version", model.version);
        }
        StationListLoader loader = new StationListLoader();
        loader.setRequestParams(version);
        loader.setLoadListener(new LoaderListener<StationListModel>() {
            @Override
            public void onLoadEnd(int flag, StationListModel result) {
                // A result replaces the cache only if it has stations and a version higher than
                // station_version: with cached 3, a server version 4 is saved, while a server
                // version 3 keeps the old cache.
                if (result != null && result.site_lists != null && !result.site_lists.isEmpty() &&
                        result.version > preferences.getInt("station_version", 0)) {
                    DBUtil.saveCache("K_CACHE_KEY_STATIONALL", result);
                }
                // Icons are preloaded from the cached list when it has stations, or else from the
                // fresh result, which may be null and is then ignored by preloadStationImages.
                if (model != null && model.site_lists != null && !model.site_lists.isEmpty()) {
                    preloadStationImages(model);
                } else {
                    preloadStationImages(result);
                }
            }

            @Override
            public void onLoadError(int flag, int errCode, String errMsg) {
                Logger.error("Load stations data failed. errCode:" + errCode + ", errMsg:");
            }
        });
        loader.reload();
    }

    private void loadBanners() {
        ActivitiesLoader loader = new ActivitiesLoader(4);
        loader.setLoadListener(new LoaderListener<BannerModel>() {
            @Override
            public void onLoadEnd(int flag, BannerModel result) {

                // Banners are cached only when the list is non-empty, so an empty or failed
                // response keeps the previous K_CACHE_KEY_BANNER entry.
                if (result != null && result.lists != null && !result.lists.isEmpty()) {
                    Logger.info((Object) "Load banner data end.");
                    Logger.logLong(result.lists.toString());

                    DBUtil.saveCache("K_CACHE_KEY_BANNER", result);
                }
            }

            @Override
            public void onLoadError(int flag, int errCode, String errMsg) {
                Logger.error("Load banner data failed. errCode:" + errCode + ", errMsg:");
                Logger.logLong(errMsg);
            }
        });
        loader.reload();
    }

    private void loadPolicies() {
        PolicyLegislationListLoader policyLoader = new PolicyLegislationListLoader();
        policyLoader.setLoadListener(new LoaderListener<PolicyLegislationListModel>() {
            @Override
            public void onLoadEnd(int flag, PolicyLegislationListModel result) {
                if (result != null && result.lists != null && !result.lists.isEmpty()) {
                    Logger.info((Object) "Load policy data end.");
                    Logger.logLong(result.lists.toString());

                    DBUtil.saveCache("K_CACHE_KEY_POLICY", result);
                }
            }

            @Override
            public void onLoadError(int flag, int errCode, String errMsg) {
                Logger.error("Load policy data failed. errCode:" + errCode + ", errMsg:");
                Logger.logLong(errMsg);
            }
        });
        // The two requests differ only in the third parameter, 1 here and 2 below, and are stored
        // under separate cache keys. Each replaces its cache only with a non-empty list.
        policyLoader.setRequestParams(1, 10, 1);
        policyLoader.reload();

        PolicyLegislationListLoader industryLoader = new PolicyLegislationListLoader();
        industryLoader.setLoadListener(new LoaderListener<PolicyLegislationListModel>() {
            @Override
            public void onLoadEnd(int flag, PolicyLegislationListModel result) {
                if (result != null && result.lists != null && !result.lists.isEmpty()) {
                    Logger.info((Object) "Load industry data end.");

                    DBUtil.saveCache("K_CACHE_KEY_INDUSTRY", result);
                }
            }

            @Override
            public void onLoadError(int flag, int errCode, String errMsg) {
                Logger.error("Load industry data failed. errCode:" + errCode + ", errMsg:");
                Logger.logLong(errMsg);
            }
        });
        industryLoader.setRequestParams(1, 10, 2);
        industryLoader.reload();
    }

    public void initTitleBar() {
        // Fetches the latest notice, stores it in NoticeManager and shows it; a null result or an
        // error changes nothing.
        GetLatestNoticeIdLoader loader = new GetLatestNoticeIdLoader();
        loader.load(new LoaderListener<LatestNoticeModel>() {
            @Override
            public void onLoadEnd(int flag, LatestNoticeModel result) {
                if (result != null) {
                    NoticeManager manager = NoticeManager.getInstance();
                    manager.saveLatestNotice(result);
                    manager.showNotice(result);
                }
            }

            @Override
            public void onLoadError(int flag, int errCode, String errMsg) {
                Logger.error("Load latest notice failed. errCode:" + errCode);
                Logger.logLong(errMsg);
            }
        });
    }

    /**
     * Only stations with an empty op_state are preloaded. The icon URL is looked up per carrier,
     * using the online icon when is_online is 1 and the offline one for any other value.
     */
    private void preloadStationImages(StationListModel datas) {
        if (datas != null && datas.site_lists != null) {
            ArrayList<StationDetailModel> stationDetailModels = (ArrayList<StationDetailModel>) datas.site_lists;
            final CarriersCache carriersCache = CarriersCache.getInstance();
            for (StationDetailModel models : stationDetailModels) {
                if (TextUtils.isEmpty(models.op_state)) {
                    String url;
                    if (models.is_online == 1) {
                        url = carriersCache.getOnlinePoiUrl(models.carrier_id);
                    } else {
                        url = carriersCache.getOfflinePoiUrl(models.carrier_id);
                    }

                    // The URL is recorded before the load starts, so stations of the same carrier
                    // skip it while it is in flight; the failure callback removes it so it can be
                    // retried.
                    if (!TextUtils.isEmpty(url) && !loadedImageUrls.contains(url)) {
                        loadedImageUrls.add(url);
                        ImageLoader.getInstance().loadImage(url, ImageOptions.displayOptions, new SimpleImageLoadingListener() {

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                super.onLoadingComplete(imageUri, view, loadedImage);
                                if (!loadedImageUrls.contains(imageUri)) {
                                    loadedImageUrls.add(imageUri);
                                }
                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                super.onLoadingFailed(imageUri, view, failReason);
                                if (loadedImageUrls.contains(imageUri)) {
                                    loadedImageUrls.remove(imageUri);
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    private int[] getSplashResIds() {
        Resources resources = getResources();
        TypedArray typedArray = resources.obtainTypedArray(R.array.splash);
        int length = typedArray.length();
        int[] ids = new int[length];
        for (int i = 0; i < length; i++) {
            // Entries that are not resource references come back as -1.
            ids[i] = typedArray.getResourceId(i, -1);
        }
        // The TypedArray must be recycled after reading; the ids have already been copied out.
        typedArray.recycle();
        return ids;
    }

}
