/*
 * Opens a route to a destination passed in the intent and hands off to turn-by-turn guidance. The
 * flow is driven by callbacks: location permission, then the external-storage SDK folder, then
 * engine init, then a location fix, then route planning, then launching BaiduMapGuideActivity.
 * Each step starts the next from its success path. The destination is stored in fields by
 * loadIntentExtras, and the start point by the location callback; planRoute reads both. A loading
 * dialog stays up from onCreate until route planning ends or the user cancels it.
 */
package com.obdavel.xianyidian.module.pilemap.navigation;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBaiduNaviManager;
import com.obdavel.common.ui.base.annotation.ActivityLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.module.pilemap.map.LocationLauncher;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;
import com.obdavel.xianyidian.presenter.widget.PermissionTipDialog;
import com.obdavel.xianyidian.presenter.widget.PermissionType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@ActivityLayout(value = R.layout.activity_baidu_nvai_init)
public class BaiduNaviInitActivity extends BaseActivity {

    /**
     * Set to true when the engine is ready, whether it was already initialized or has just
     * reported initSuccess.
     */
    private boolean naviInited = false;
    private String sdkDirectory = null;

    private static final String APP_NAME = "ECharge";
    private static final int DEFAULT_FROM = 0;

    private BNRoutePlanNode routeNode = null;
    /**
     * Destination coordinates from the intent extras; they are 0 when an extra is missing, because
     * getDoubleExtra falls back to its default.
     */
    private double endLongitude;
    private double endLatitude;
    /**
     * Start coordinates, filled only by a GPS or network location fix in locateAndPlan; planRoute
     * treats both being 0 as having no position.
     */
    private double startLongitude;
    private double startLatitude;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is cancelable, so the user backing out of it reaches onDialogCancel, which
        // ends the activity.
        showLoadingDialog("加载中, 请稍后...", true, null);

        loadIntentExtras();
        // This must run after loadIntentExtras, so the destination is already set by the time the
        // permission callback chain reaches planRoute.
        requestPermissions();
    }

    private void loadIntentExtras() {
        final Intent intent = getIntent();
        if (intent != null) {
            endLongitude = intent.getDoubleExtra("eLongitude", 0);
            endLatitude = intent.getDoubleExtra("eLatitude", 0);
            Log.e("mmm", "传入的结束经纬度: eLatitude => " + endLongitude + "===" + endLatitude);
        }
    }

    private void requestPermissions() {
        // Granting location permission continues with prepareSdkDirectory; refusing it finishes
        // the activity.
        PermissionTipDialog.requestPermission(this, getSupportFragmentManager(), PermissionType.LOCATION,
                this::prepareSdkDirectory, this::finish);
    }

    @Override
    public void onDialogCancel(Dialog dialog, Object flag) {
        super.onDialogCancel(dialog, flag);
        // Calling overridePendingTransition after finish makes the fade pair the exit animation of
        // this activity.
        dismissLoadingDialog();
        finish();
        overridePendingTransition(R.anim.fade_in_center, R.anim.fade_out_center);
    }

    /**
     * @brief 初始化引擎
     */
    private void initNaviEngine() {
        // When the engine is already initialized, the init callback would not be needed, so the
        // success steps run straight away instead.
        if (BaiduNaviManagerFactory.getBaiduNaviManager().isInited()) {
            naviInited = true;

            // 开始定位并规划
            locateAndPlan();

            initTts();
            return;
        }

        // Initialization reports back through the listener below; only initSuccess continues the
        // flow, while a failure just shows a toast.
        BaiduNaviManagerFactory.getBaiduNaviManager().init(BaiduNaviInitActivity.this, sdkDirectory, APP_NAME, new IBaiduNaviManager.INaviInitListener() {

            @Override
            public void onAuthResult(int status, String msg) {
                String result;
                if (0 == status) {
                    result = "key校验成功!";
                } else {
                    result = "key校验失败, " + msg;
                }
                Log.e("navidebug", "111");
                Log.e("BaiduNaviInitActivity", result);
            }

            @Override
            public void initSuccess() {
                Log.e("navidebug", "333");
                naviInited = true;

                // 开始定位并规划
                locateAndPlan();

                initTts();
            }

            @Override
            public void initStart() {
                Log.e("navidebug", "222");
            }

            @Override
            public void initFailed(int errCode) {
                Log.e("navidebug", "444" + errCode);
                Toast.makeText(BaiduNaviInitActivity.this, "百度导航引擎初始化失败 " + errCode, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initTts() {
        // The TTS data is placed under the same external-storage root that getSdkDirectoryPath
        // returns for the engine.
        BaiduNaviManagerFactory.getTTSManager().initTTS(getApplicationContext(),
                getSdkDirectoryPath(), APP_NAME, "YOUR_TTS_APP_ID");
    }

    private void planRoute() {
        // A 0,0 start is taken to mean there is no usable fix, and no route is requested.
        if (startLatitude == 0 && startLongitude == 0) {
            Toast.makeText(this, "当前位置异常, 请重试...", Toast.LENGTH_SHORT).show();
        } else {
            BNRoutePlanNode sNode = new BNRoutePlanNode.Builder()
                    .latitude(startLatitude)
                    .longitude(startLongitude)
                    .coordinateType(3)
                    .build();
            BNRoutePlanNode eNode = new BNRoutePlanNode.Builder()
                    .latitude(endLatitude)
                    .longitude(endLongitude)
                    .coordinateType(0)
                    .build();
            // DEFAULT_FROM is the only origin value that maps to a guide screen in the 8000 branch
            // of routePlanNodes.
            routePlanNodes(sNode, eNode, DEFAULT_FROM);
        }
    }

    /**
     * @param sNode 起点
     * @param eNode 终点
     * @param from  来源
     * @brief 算路到导航适配
     */
    private void routePlanNodes(BNRoutePlanNode sNode, BNRoutePlanNode eNode, int from) {
        List<BNRoutePlanNode> list = new ArrayList<>();
        list.add(sNode);
        list.add(eNode);
        // The handler is bound to the main looper, so the toasts, startActivity and finish in
        // handleMessage all run on the UI thread.
        BaiduNaviManagerFactory.getRoutePlanManager().routeplanToNavi(list, 1, null, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1000:
                        Toast.makeText(getApplicationContext(), "算路开始", Toast.LENGTH_SHORT).show();
                        break;
                    case 1002:
                        Toast.makeText(getApplicationContext(), "算路成功", Toast.LENGTH_SHORT).show();
                        Bundle infoBundle = (Bundle) msg.obj;
                        if (infoBundle != null) {
                            String info = infoBundle.getString(
                                    "traffic_limit_info");
                            Log.d("OnSdkDemo", "info = " + info);
                        }
                        break;
                    // On code 1003, the request tied to this handler is removed, the loading
                    // dialog is closed and the activity ends.
                    case 1003:
                        Toast.makeText(getApplicationContext(), "算路失败", Toast.LENGTH_SHORT).show();
                        BaiduNaviManagerFactory.getRoutePlanManager().removeRequestByHandler(this);
                        dismissLoadingDialog();
                        finish();
                        break;
                    // On code 8000, the guide screen is started with routeNode as a serializable
                    // extra; the request is then detached and this activity finishes.
                    case 8000:
                        Toast.makeText(getApplicationContext(), "算路成功准备进入导航", Toast.LENGTH_SHORT).show();
                        Intent intent = null;
                        if (from == DEFAULT_FROM) {
                            intent = new Intent(BaiduNaviInitActivity.this, BaiduMapGuideActivity.class);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("routePlanNode", routeNode);
                        intent.putExtras(bundle);
                        startActivity(intent);

                        BaiduNaviManagerFactory.getRoutePlanManager().removeRequestByHandler(this);

                        dismissLoadingDialog();
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 获取sd卡根目录, 未挂载时返回null
     */
    private String getSdkDirectoryPath() {
        String sdcardPath = Environment.getExternalStorageDirectory().toString();
        // The comparison is with MEDIA_MOUNTED only, so a state such as read-only mounted also
        // returns null.
        boolean sdCardWritable = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED);

        if (!sdCardWritable) {
            return null;
        }
        return sdcardPath;
    }

    /**
     * @brief 准备sdk目录
     */
    private void prepareSdkDirectory() {
        sdkDirectory = getSdkDirectoryPath();
        // With no mounted storage, the engine is never initialized and nothing further in the
        // chain is started.
        if (sdkDirectory != null) {
            File f = new File(sdkDirectory, APP_NAME);
            if (!f.exists()) {
                try {
                    // The boolean that mkdir returns is ignored, so the engine init goes ahead
                    // even if the folder could not be created.
                    f.mkdir();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            initNaviEngine();
        }
    }

    private void locateAndPlan() {
        LocationLauncher.requestLocation(this, (latitude, longitude, location) -> {
            // Other location types, such as cached or failed fixes, are dropped without feedback,
            // so planRoute only ever sees fresh GPS or network positions.
            if (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation) {
                startLatitude = latitude;
                startLongitude = longitude;
                planRoute();
            }
        });
    }
}
