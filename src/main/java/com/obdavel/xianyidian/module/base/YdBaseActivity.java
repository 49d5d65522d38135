/*
 * Provides the shared base for the app's screens: it locks the screen to portrait and registers
 * itself with a broadcast helper and the activity stack on create, and it undoes both on destroy.
 * Resume and pause keep a `resumed` flag, report to the analytics agent and set or clear the
 * current activity in the shared holder. `onLoginInvalid` uses that flag together with a
 * foreground check, so the login-expired dialog appears only on the visible screen. Subclasses can
 * opt into a title-bar wrapper by returning true from `hasBaseLayout` before `setContentView`
 * runs. They also share one dialog slot through `showMessageDialog`, `showConfirmDialog` and
 * `hideDialog`.
 */
package com.obdavel.xianyidian.module.base;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.umeng.analytics.MobclickAgent;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityHolder;
import com.obdavel.xianyidian.presenter.navigation.ActivityStack;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.util.DialogHelper;
import com.obdavel.xianyidian.common.widget.TopTitleView;
import com.obdavel.xianyidian.common.widget.dialog.ActionSheetDialog;
import com.obdavel.xianyidian.common.widget.dialog.IndexedResultCallback;
import com.obdavel.xianyidian.common.widget.state.StateLayout;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.presenter.navigation2.PageRouter;
import com.obdavel.xianyidian.presenter.ui.base.BaseSwipeBackActivity2;
import com.obdavel.xianyidian.sdk.braodcast.BroadcastHelper;
import com.obdavel.xianyidian.sdk.widget.DetailViewTarget;

import java.util.List;

public class YdBaseActivity extends BaseSwipeBackActivity2 implements DialogHelper.OnDialogListener, BroadcastHelper.OnBroadcastListener {

    /**
     * Self-reference for use inside anonymous listeners, where `this` would mean the listener
     * rather than the activity.
     */
    protected YdBaseActivity activity = this;

    /**
     * Shared holder fetched in the constructor; onResume marks this activity as current and
     * onPause sets the current activity back to null.
     */
    private ActivityHolder pageTracker;
    protected BroadcastHelper broadcastHelper;

    /**
     * Single dialog slot shared by showMessageDialog and showConfirmDialog; a request made while
     * it is showing gets the existing dialog back instead of a second one.
     */
    protected Dialog dialog;
    /**
     * True only between onResume and onPause; onLoginInvalid reads it so that a paused screen
     * clears the user cache but shows no dialog.
     */
    private boolean resumed;

    /**
     * Created lazily by getPopupHelper and then reused, so the view passed on later calls is
     * ignored once this is set.
     */
    public StateLayout popupHelper;

    /**
     * 顶部标题栏
     */
    protected TopTitleView titleView;

    /**
     * 主base布局
     */
    private ViewGroup baseLayout;

    /**
     * Created in onCreate on the thread running onCreate, so it is null until then.
     */
    protected Handler handler;

    public YdBaseActivity() {
        pageTracker = ActivityHolder.getInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 只允许竖屏

        initHelpers();
    }

    /**
     * Runs from onCreate after super.onCreate; the listener registration and stack push made here
     * are reversed in onDestroy.
     */
    private void initHelpers() {
        broadcastHelper = new BroadcastHelper(this);
        broadcastHelper.registerListener((BroadcastHelper.OnBroadcastListener) this);
        handler = new Handler();
        ActivityStack.getInstance().pushActivity(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        // Reverses initHelpers and dismisses any showing dialog before super.onDestroy, so no
        // broadcast callback or dialog outlives the activity.
        ActivityStack.getInstance().removeActivity(this);
        hideDialog();
        broadcastHelper.unregisterListener((BroadcastHelper.OnBroadcastListener) this);
        if (broadcastHelper != null) {
            broadcastHelper.release();
        }
        resumed = false;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause, so a login-invalid broadcast arriving while pausing
        // already sees the screen as not resumed.
        resumed = false;
        super.onPause();

        MobclickAgent.onPause(this);
        pageTracker.setCurrentActivity(null);
    }

    @Override
    protected void onResume() {
        resumed = true;
        super.onResume();

        MobclickAgent.onResume(this);
        pageTracker.setCurrentActivity(this);
    }

    /**
     * Default is false; a subclass that returns true gets its layout wrapped in activity_base with
     * a title bar.
     */
    protected boolean hasBaseLayout() {
        return false;
    }

    @Override
    public void setContentView(int layoutResID) {
        // Only the layout-id overload is overridden, so setContentView(View) skips this wrapper;
        // the content view is appended after the title inside the base layout with match-parent
        // size.
        if (hasBaseLayout()) {
            baseLayout = (ViewGroup) View.inflate(this, R.layout.activity_base, null);
            View actualView = View.inflate(this, layoutResID, null);
            if (baseLayout == null) {
                super.setContentView(layoutResID);
            } else {
                // titleView is assigned only on this wrapped path and stays null otherwise, which
                // is why setTopTitle checks it.
                titleView = (TopTitleView) baseLayout.findViewById(R.id.title_view);
                baseLayout.addView(actualView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                titleView.setOnBackClickLitener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goBack();
                    }
                });
                super.setContentView(baseLayout);
            }
        } else {
            super.setContentView(layoutResID);
        }
    }

    /**
     * Does nothing on screens without the base layout.
     */
    protected void setTopTitle(String title) {
        if (titleView != null) {
            titleView.setTitle(title);
        }
    }

    /**
     * Called by the title bar's back button; subclasses can override it to change what back does.
     */
    protected void goBack() {
        ActivityUtils.finishWithSlide(activity);
    }

    // 数据刷新
    @Override
    public void onDataRefresh() {

    }

    // 网络状态改变
    @Override
    public void onNetworkChanged() {

    }

    // 登录失效
    @Override
    public void onLoginInvalid() {
        // The cache is cleared even when the app is in the background; only the dialog depends on
        // foreground and resumed state.
        UserCache.getInstance().clear();
        if (isAppInForeground() && resumed) {
            // runOnUiThread runs at once when already on the UI thread and otherwise posts, so the
            // dialog is always built on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showLoginExpiredDialog();
                }
            });
        }
    }

    public void showLoginExpiredDialog() {
        // One-button alert whose callback navigates to login for any position it reports.
        new ActionSheetDialog("登录已失效，请重新登录", null, "我知道了", null, null, activity,
                ActionSheetDialog.DialogStyle.Alert, new IndexedResultCallback() {
            @Override
            public void onIndexedResult(Object o, int position) {
                PageRouter.navigateToLogin(activity);
            }
        }).show();
    }

    public void showNotLoggedInDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("您还未登录，请用手机号登录！");
        builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                PageRouter.navigateToLogin(activity);
            }
        });
        builder.create().show();

    }


    /**
     * 判断当前应用程序处于前台还是后台
     */
    public boolean isAppInForeground() {
        String packageName = getAppPackage(this);
        String topActivityName = getTopActivityName(this);
        // Foreground means the top activity's class name starts with this package name; for
        // example, package com.obdavel.xianyidian and top class com.obdavel.xianyidian.module.X
        // give true, and any class outside that prefix gives false.
        if (packageName != null && topActivityName != null && topActivityName.startsWith(packageName)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取当前栈顶Activity的类名
     */
    public String getTopActivityName(Context context) {
        String topActivityName = null;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Requests only the single top task, so entry 0 is the task in front.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        if (runningTaskInfos != null) {
            ComponentName topActivity = runningTaskInfos.get(0).topActivity;
            topActivityName = topActivity.getClassName();
        }
        return topActivityName;
    }

    /**
     * 获取该应用程序的包名
     */
    public String getAppPackage(Context context) {
        String pkgName = context.getPackageName();
        return pkgName;
    }

    /**
     * Sets the intent action only for a non-empty uri; it opens the main page first and then
     * starts the intent with a slide.
     */
    public static void launchAction(FragmentActivity activity, String uri) {
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(uri)) {
            intent.setAction(uri);
        }

        PageRouter.navigateToMain(activity);
        ActivityUtils.startActivityWithSlide(activity, intent);
    }

    public Dialog showMessageDialog(String title, String message, String[] buttons,
                                    boolean cancelable, boolean dismissOnPositive, Object tag) {
        // A null or dismissed dialog is replaced; this activity is passed as the listener, so
        // clicks and dismissals reach onDialogClick and onDialogDismiss.
        if (dialog == null || !dialog.isShowing()) {
            dialog = DialogHelper.showMessageDialog(this, title, message, buttons, this,
                    cancelable, dismissOnPositive, tag);
        }
        return dialog;
    }

    public Dialog showConfirmDialog(String message, boolean cancelable, Object tag) {
        if (dialog == null || !dialog.isShowing()) {
            dialog = DialogHelper.showConfirmDialog(this, message, this, cancelable, tag);
        }
        return dialog;
    }

    public void hideDialog() {
        // The field keeps the dismissed dialog; the next show call replaces it because isShowing
        // is then false.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Empty by default; subclasses override it and use the tag to tell which dialog was clicked.
     */
    @Override
    public void onDialogClick(Dialog dialog, int which, Object tag) {

    }

    @Override
    public void onDialogDismiss(Dialog dialog, Object tag) {

    }

    public StateLayout getPopupHelper(View view) {
        if (popupHelper == null) {
            // A construction failure is printed and swallowed, leaving the field null, so the
            // method can return null and a later call tries again.
            try {
                popupHelper = new StateLayout(new DetailViewTarget(view));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return popupHelper;
    }

    @Override
    public void finish() {
        super.finish();
        // Enter animation 0 means no animation for the screen revealed underneath, while this one
        // slides out to the right.
        overridePendingTransition(0, R.anim.slide_out_right);
    }
}
