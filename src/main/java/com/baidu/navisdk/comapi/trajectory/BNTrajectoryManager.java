/*
 * Wraps the native trajectory recorder for one navigation session. startRecord queues a worker
 * task that starts native recording and can subscribe a location listener, which feeds each fix to
 * recordLocation. endRecord unsubscribes that listener and closes the native record with a
 * destination id. It then stores the returned request id and decides whether the navigation result
 * page is shown. startRecording and pendingStartCount tie the two calls together, and the
 * show-result decision is cached until resetShouldShowNaviResult. When isNeedRecordTrack is false
 * or the monkey setting is on, both calls do nothing.
 */
package com.baidu.navisdk.comapi.trajectory;

import android.os.Bundle;

import com.baidu.mapframework.location.LocationChangeListener;
import com.baidu.navisdk.comapi.geolocate.GeoLocationListener;
import com.baidu.navisdk.comapi.routeplan.BNRoutePlaner;
import com.baidu.navisdk.comapi.setting.BNSettingManager;
import com.baidu.navisdk.framework.FrameworkDispatcher;
import com.baidu.navisdk.framework.message.MessageCenter;
import com.baidu.navisdk.framework.message.bean.TrajectoryRecordMessage;
import com.baidu.navisdk.jni.nativeif.JNITrajectoryControl;
import com.baidu.navisdk.model.datastruct.LocData;
import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.navisdk.model.modelfactory.RoutePlanModel;
import com.baidu.navisdk.module.NaviModuleManager;
import com.baidu.navisdk.naviresult.NaviResultModel;
import com.baidu.navisdk.ui.routeguide.RouteGuideParams;
import com.baidu.navisdk.ui.routeguide.model.RouteGuideModel;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.logic.NaviLocationManager;
import com.baidu.navisdk.util.statistic.userop.UserOpStatistic;
import com.baidu.navisdk.util.worker.TaskConfig;
import com.baidu.navisdk.util.worker.WorkerCenter;
import com.baidu.navisdk.util.worker.WorkerTask;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 轨迹管理类
 */
public class BNTrajectoryManager {

    /**
     * 结束轨迹的原因
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EndRecordReason {
    }

    /**
     * 结束轨迹的类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EndrecordType {
    }

    private static final String TAG = BNTrajectoryManager.class.getSimpleName();
    /**
     * Declared volatile so the double-checked locking in getInstance never hands another thread a
     * reference to a half-built instance.
     */
    private static volatile BNTrajectoryManager instance;
    /**
     * Created lazily by startRecordInner only when selfRegisterLocation is true, and reused by
     * later sessions while it is non-null; endRecord unregisters it and sets it back to null.
     */
    private GeoLocationListener locationListener;
    private LocationChangeListener locationChangeListener;

    private boolean needRecordTrack = true;
    /**
     * Holds the notInputStartEndGeo argument of the latest start that actually ran; when it is
     * true, the listener is built but not registered.
     */
    private boolean notInputStartEndGeo = false;
    /**
     * Set by startRecordInner and cleared by endRecord; endRecord does its work only while this is
     * true.
     */
    private boolean startRecording = false;
    /**
     * Counts start tasks that are queued but have not run yet; it is read and written only under
     * this instance's monitor.
     */
    private int pendingStartCount = 0;

    /**
     * Filled by endRecord from the native result bundle, or 0 when the bundle has no request id.
     */
    public int requestId = 0;

    /**
     * Caches the result-page decision; once it is true, checkShouldDisplayNaviResultPage stops
     * recomputing.
     */
    private boolean shouldShowNaviResult = false;

    private BNTrajectoryManager() {
        locationListener = null;
        locationChangeListener = null;

        needRecordTrack = true;
        notInputStartEndGeo = false;
        startRecording = false;

        requestId = 0;
    }

    public static BNTrajectoryManager getInstance() {
        if (instance == null) {
            synchronized (BNTrajectoryManager.class) {
                if (instance == null) {
                    instance = new BNTrajectoryManager();
                }
            }
        }
        return instance;
    }

    public boolean isNeedRecordTrack() {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("BNTrajectoryModel", "isNeedRecordTrack:" + needRecordTrack);
        }
        return needRecordTrack;
    }

    /**
     * Returns null when recording is disabled; otherwise it asks the native side for the id of the
     * current record.
     */
    public String getCurrentUuid() {
        if (!isNeedRecordTrack()) {
            return null;
        }

        return JNITrajectoryControl.sInstance.getCurrentUUID();
    }

    /**
     * 在引导前必须要调用startRecord，退出引导时必须执行对应的endRecord
     *
     * @return 1: 开始记录；0: 不需要记录轨迹
     */
    public int startRecord(final String userId, final String startPointName, final int fromType,
                           final boolean selfRegisterLocation, final boolean notInputStartEndGeo) {
        if (LogUtil.LOGGABLE) {
            String msg = "startRecord-->userId:" + userId + ",startPointName:"
                    + startPointName + ",fromType:" + fromType + ",selfRegisterLocation:"
                    + selfRegisterLocation + ",notInputStartEndGeo:" + notInputStartEndGeo;
            LogUtil.e(TAG, msg);
        }
        // The 1 returned here means only that a start task was queued; the native result of
        // startRecordInner is never passed back to the caller.
        int ret = 0;
        if (isNeedRecordTrack() && !isMonkeyMode()) {
            ret = 1;
            Bundle params = new Bundle();
            if (userId != null) {
                params.putString("userId", userId);
            }
            if (startPointName != null) {
                params.putString("startPointName", startPointName);
            }
            params.putInt("fromType", fromType);
            params.putBoolean("selfRegisterLocation", selfRegisterLocation);
            params.putBoolean("notInputStartEndGeo", notInputStartEndGeo);
            WorkerTask<String, String> startRecordTask =
                    new WorkerTask<String, String>("CarNavi-StartRecordTraj", null) {

                        @Override
                        protected String execute() {
                            return startRecordTask();
                        }

                        // The start runs inside the lock and only while pendingStartCount is
                        // positive. If endRecord has already zeroed the count, the task returns
                        // without starting, so an end that runs before a queued start cancels that
                        // start. Null names become empty strings before the native call.
                        protected String startRecordTask() {
                            try {
                                synchronized (BNTrajectoryManager.this) {
                                    if (pendingStartCount <= 0) {
                                        return null;
                                    }
                                    pendingStartCount--;
                                    startRecordInner(userId == null ? "" : userId,
                                            startPointName == null ? "" : startPointName,
                                            fromType,
                                            selfRegisterLocation,
                                            notInputStartEndGeo);
                                }

                                // Message type 1 is posted outside the lock, and only when a start
                                // actually ran.
                                TrajectoryRecordMessage bean = new TrajectoryRecordMessage(1);
                                MessageCenter.getInstance().post(bean);
                            } catch (Throwable e) {
                                if (LogUtil.LOGGABLE) {
                                    LogUtil.e("BNWorkerCenter", "startRecord-->inner task exception:" + e);
                                }
                            }
                            return null;
                        }
                    };
            // The count is raised before the task is submitted, so the task always finds its own
            // increment. Example: two startRecord calls, then one endRecord before either task
            // runs, take the count 2 → 0, and both tasks return without starting.
            synchronized (this) {
                pendingStartCount++;
            }
            WorkerCenter.getInstance().submitNormalTask(startRecordTask, new TaskConfig(100, 0));
        } else {
            if (LogUtil.LOGGABLE) {
                LogUtil.e(TAG, "do not need record!!!");
            }
        }
        return ret;
    }

    /**
     * 在子线程中直接调用
     */
    int startRecordInner(String userId, String startPointName, int fromType,
                         boolean selfRegisterLocation, boolean notInputStartEndGeo) {
        if (LogUtil.LOGGABLE) {
            String msg = "startRecordInner-->userId:" + userId + ",startPointName:"
                    + startPointName + ",fromType:" + fromType + ",selfRegisterLocation:"
                    + selfRegisterLocation + ",notInputStartEndGeo:" + notInputStartEndGeo;
            LogUtil.e(TAG, msg);
        }
        int ret = 0;
        // The gate is checked again because this runs later, on a worker thread.
        if (isNeedRecordTrack() && !isMonkeyMode()) {
            // The flag is set whatever the native start returns, so endRecord will still try to
            // end a session even if the native start failed.
            startRecording = true;
            if (LogUtil.LOGGABLE) {
                LogUtil.e("NavTrajectoryController", "startRecord --> userId: " + userId +
                        ", startPointName: " + startPointName + ", fromType: " + fromType +
                        ", selfRegisterLocation: " + selfRegisterLocation + ", notInputStartEndGeo: " + notInputStartEndGeo);
            }
            this.notInputStartEndGeo = notInputStartEndGeo;
            boolean isSwitchOn = FrameworkDispatcher.isSwitchOn();
            ret = JNITrajectoryControl.sInstance.startRecord(userId, startPointName, fromType,
                    isSwitchOn);
            if (LogUtil.LOGGABLE) {
                LogUtil.e(TAG, "startRecordInner: ret: " + ret);
            }
            if (selfRegisterLocation) {
                if (locationListener == null) {
                    locationListener = new GeoLocationListener() {

                        @Override
                        public void onLocationChange(LocData locData) {
                            if (locData != null) {
                                long time = locData.time;
                                // Location times that fail isValidTime are replaced with the
                                // current wall-clock milliseconds before they are recorded.
                                boolean checkTimeRet = isValidTime(locData.time);
                                if (!checkTimeRet) {
                                    time = System.currentTimeMillis();
                                    if (LogUtil.LOGGABLE) {
                                        LogUtil.e("BNTrajectoryModel", "navi onLocationChange,final valid time:" + time);
                                    }
                                }
                                recordLocation(locData.longitude, locData.latitude, locData.speed, locData.bearing,
                                        locData.accuracy, time, locData.locType);
                            }
                            if (LogUtil.LOGGABLE) {
                                LogUtil.e("BNTrajectoryModel", "navi onLocationChange: " + locData);
                            }
                        }

                        // Raw WGS84 updates are ignored; only the regular location callback feeds
                        // the recorder.
                        @Override
                        public void onWGS84LocationChange(final LocData rawLocation, final LocData gcLoc) {
                        }

                    };
                }
                if (LogUtil.LOGGABLE) {
                    LogUtil.e(TAG, "startRecordInner: --> notInputStartEndGeo: " + notInputStartEndGeo);
                }
                // When notInputStartEndGeo is true, the listener exists but receives no fixes.
                // endRecord still calls removeLocationListener on it.
                if (!notInputStartEndGeo) {
                    NaviLocationManager.getInstance().addLocationListener(locationListener);
                }
            }
            if (LogUtil.LOGGABLE) {
                LogUtil.e(TAG, "startRecordInner: ret --> " + ret);
            }
        }
        return ret;
    }

    // 毫秒时间戳至少为13位
    private static final boolean isValidTime(long time) {
        // A time counts as valid only if it is positive and has at least 13 decimal digits, which
        // means at least 1,000,000,000,000. Example: 1,700,000,000,000 has 13 digits and is
        // accepted. A seconds-scale value of 1,700,000,000 has only 10 digits and is rejected, and
        // 0 or a negative value is rejected as well.
        boolean checkTime = false;
        if (time > 0) {
            try {
                String timeStr = time + "";
                if (timeStr.length() < 13) {
                    return false;
                }
            } catch (Exception e) {
                if (LogUtil.LOGGABLE) {
                    LogUtil.e(TAG, "checkTime,e:" + e);
                }
            }
            checkTime = true;
        }
        return checkTime;
    }

    public int endRecord(final String endPointName, boolean checkNavResult, final int endType) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("NavTrajectoryController", "endRecord: --> endPointName: " + endPointName
                    + " checkNaviResult:" + checkNavResult + ", endType: " + endType);
        }
        // The method returns -100 when no session ends or when the native end call throws;
        // otherwise it returns the native result.
        int ret = -100;
        final boolean isNeedRecordTrack = isNeedRecordTrack();
        boolean isMonkey = BNSettingManager.isMonkey();
        // Zeroing the count makes every start task still queued return without starting.
        synchronized (this) {
            pendingStartCount = 0;
        }
        // Only a session that startRecordInner has actually begun can end. Clearing the flag first
        // turns a second endRecord into a no-op that returns -100. If the start task has not run
        // yet, it is cancelled and this call ends nothing.
        if (isNeedRecordTrack && !isMonkey && startRecording) {
            startRecording = false;
            if (locationListener != null) {
                NaviLocationManager.getInstance().removeLocationListener(locationListener);
                locationListener = null;
            }
            // The destination id comes from the end node of the current route plan, when one
            // exists.
            RoutePlanModel routeModel = BNRoutePlaner.getInstance().getRoutePlanModel();
            RoutePlanNode endNode = null;
            if (routeModel != null) {
                endNode = routeModel.getEndNode();
            }

            String uuid = "";
            // Route-plan modes 20 and 21 send the fixed ids "1" and "2". Any other mode sends the
            // end node's uid, or an empty string if the node or its uid is missing.
            if (BNRoutePlaner.getInstance().getRoutePlanMode() == 20) {
                uuid = "1";
            } else if (BNRoutePlaner.getInstance().getRoutePlanMode() == 21) {
                uuid = "2";
            } else if (endNode != null && endNode.mUID != null && endNode.mUID.length() > 0) {
                uuid = endNode.mUID;
            }

            ret = -100;
            // The native end call fills this bundle as an output; it is read just below for the
            // request id.
            Bundle bundle = new Bundle();
            try {
                ret = JNITrajectoryControl.sInstance.endRecord(endPointName, uuid,
                        RouteGuideModel.endRecordFlag, bundle);
            } catch (Throwable e) {
                if (LogUtil.LOGGABLE) {
                    LogUtil.e(TAG, "endRecord: Exception --> ");
                }
            }
            if (LogUtil.LOGGABLE) {
                LogUtil.e(TAG, "endRecord: ret --> " + ret);
            }

            // requestId is overwritten on every real end, so a stale id from an earlier session
            // never survives.
            if (bundle.containsKey("trajectory_requestid")) {
                requestId = bundle.getInt("trajectory_requestid");
            } else {
                requestId = 0;
            }

            // Runs after the native end and reads the current uuid again. Any Throwable is ignored
            // so that the statistics and result handling below still run.
            try {
                JNITrajectoryControl.sInstance.updateEndName(getCurrentUuid(), endPointName);
            } catch (Throwable e) {
            }

            // End types 1 and 2 are recorded under the same code "1", type 3 under "3", and any
            // other type adds no statistic; the native return code goes with each entry.
            if (endType == 1 || endType == 2) {
                UserOpStatistic.getInstance().addOp("8.2.2", "1", ret + "", null);
            } else if (endType == 3) {
                UserOpStatistic.getInstance().addOp("8.2.2", "3", ret + "", null);
            }

            // This call is made only to compute and cache the decision and to log it. displayPage
            // below reads the cached field directly, so a true value cached by an earlier call
            // also counts.
            if (checkNavResult && !isAnalogNavi()) {
                boolean checkShouldDisplayNaviResultPageRet = checkShouldDisplayNaviResultPage();
                if (LogUtil.LOGGABLE) {
                    LogUtil.e(TAG, "endRecord: --> checkShouldDisplayNaviResultPageRet:" +
                            checkShouldDisplayNaviResultPageRet + ",shouldShowNaviResult:" + shouldShowNaviResult
                    );
                    LogUtil.e(TAG, "endRecord: NaviResultModel --> " +
                            NaviResultModel.getInstance().toString());
                }
            }
            final boolean displayPage = checkNavResult && !isAnalogNavi() && shouldShowNaviResult;
            // Result handling runs only for real navigation (naviMode other than 2) and only when
            // the native end returned 0. End type 1 still notifies FrameworkDispatcher but skips
            // the result page.
            if (!isAnalogNavi() && ret == 0) {

                FrameworkDispatcher.onTrajectoryRecordEnd();

                if (endType != 1) {
                    NaviModuleManager.getInstance().setEnterNaviResult(displayPage);
                    NaviModuleManager.getInstance().handleNaviResult();
                }
            }
            // onEndRecord and message type 2 are sent whatever the native result was, once a
            // started session is ended.
            NaviModuleManager.getInstance().onEndRecord();

            TrajectoryRecordMessage bean = new TrajectoryRecordMessage(2);
            MessageCenter.getInstance().post(bean);
        } else {
            if (LogUtil.LOGGABLE) {
                LogUtil.e(TAG, "endRecord: --> mIsStartRecord = " + startRecording + ",isMonkey:"
                        + isMonkey + ",isNeedRecordTrack:" + isNeedRecordTrack);
            }
        }
        return ret;
    }

    public boolean checkShouldDisplayNaviResultPage() {
        // A false result is recomputed on every call, while a true result is returned from the
        // cache until resetShouldShowNaviResult clears it.
        if (!shouldShowNaviResult) {
            shouldShowNaviResult = computeShouldShowNaviResult();
            if (LogUtil.LOGGABLE) {
                LogUtil.e(TAG, "checkShouldDisplayNaviResultPage shouldShowNaviResult=" + shouldShowNaviResult);
            }
            return shouldShowNaviResult;
        }
        if (LogUtil.LOGGABLE) {
            LogUtil.e(TAG, "checkShouldDisplayNaviResultPage 之前已经计算过，shouldShowNaviResult=" + shouldShowNaviResult);
        }
        return shouldShowNaviResult;
    }

    private boolean computeShouldShowNaviResult() {
        // The outcome is chosen by the first of these that applies: simulated navigation (naviMode
        // 2) gives false; having arrived gives true with percentage 1.0; otherwise the recorded
        // length compared with the planned distance decides.
        if (RouteGuideParams.naviMode == 2) {
            if (LogUtil.LOGGABLE) {
                LogUtil.e(TAG, "checkShouldDisplayNaviResultPage ret = 0");
            }
            shouldShowNaviResult = false;
        } else if (NaviResultModel.getInstance().hasArrived()) {
            shouldShowNaviResult = true;
            NaviResultModel.getInstance().setPercentage(1.0f);
            if (LogUtil.LOGGABLE) {
                LogUtil.e(TAG, "checkShouldDisplayNaviResultPage ret = 1");
            }
        } else {
            String uuid = JNITrajectoryControl.sInstance.getCurrentUUID();
            long curMilea = JNITrajectoryControl.sInstance.getTrajectoryLength(uuid);
            int planedDist = NaviResultModel.getInstance().getPlannedDistance();
            // If the planned distance is 0, the ratio is 0 instead of a division by zero, so only
            // the length-over-10000 rule can then give true.
            double percentage = (planedDist == 0) ? 0 : curMilea / (double) planedDist;
            if (LogUtil.LOGGABLE) {
                LogUtil.e(TAG, "checkShouldDisplayNaviResultPage: --> curMilea: " + curMilea
                        + ", planedDist: " + planedDist + ", percentage: " + percentage);
            }

            // The percentage is stored on the result model even when the page will not be shown.
            NaviResultModel.getInstance().setPercentage((float) percentage);

            if (curMilea > 10000) {
                shouldShowNaviResult = true;
                if (LogUtil.LOGGABLE) {
                    LogUtil.e(TAG, "checkShouldDisplayNaviResultPage ret = 2");
                }
            } else {
                // The result is true only when the length is over 200 and more than 10% of the
                // plan. Example: planned 5000 with length 600 gives 0.12, so true. Length 400
                // gives 0.08, so false. Length 150 fails on length alone.
                shouldShowNaviResult = (curMilea > 200 && percentage > 0.1);
                if (LogUtil.LOGGABLE) {
                    LogUtil.e(TAG, "checkShouldDisplayNaviResultPage ret = 3");
                }
            }
        }
        return shouldShowNaviResult;
    }

    /**
     * Returns 0 when recording is disabled; otherwise it returns whatever the native recorder
     * returns for the fix.
     */
    public int recordLocation(double longitude, double latitude, float speed, float bearing,
                              float accuracy, long time, int loctype) {
        if (!isNeedRecordTrack()) {
            return 0;
        }
        return JNITrajectoryControl.sInstance.recording(longitude, latitude, speed, bearing,
                accuracy, time, loctype);
    }

    /**
     * 判断是否是Monkey模式
     */
    private boolean isMonkeyMode() {
        boolean isMonkey = BNSettingManager.isMonkey();
        if (LogUtil.LOGGABLE) {
            LogUtil.e("BNTrajectoryModel", "isMonkey:" + isMonkey);
        }
        return isMonkey;
    }

    /**
     * 判断是模拟导航
     */
    private boolean isAnalogNavi() {
        // This is the same naviMode 2 test that computeShouldShowNaviResult uses to rule out the
        // result page.
        boolean isAnologNavi = (RouteGuideParams.naviMode == 2);
        if (LogUtil.LOGGABLE) {
            LogUtil.e("BNTrajectoryModel", "isAnologNavi " + isAnologNavi);
        }
        return isAnologNavi;
    }

    public void resetShouldShowNaviResult() {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("BNTrajectoryModel", "resetShouldShowNaviResult");
        }
        // Clears the cache so that the next checkShouldDisplayNaviResultPage call recomputes from
        // the current trajectory.
        shouldShowNaviResult = false;
    }
}
