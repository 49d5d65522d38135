/*
 * Keeps a process-wide stack of activities so that any code can look them up or finish them.
 * Callers push and remove activities. finishActivity and finishAll also drop the activities they
 * finish, but finishOthers leaves them in the stack. The stack is a static field, created on the
 * first push or remove and shared through the single holder instance.
 */
package com.obdavel.xianyidian.presenter.navigation;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.List;
import java.util.Stack;

/**
 * Activity管理器
 *
 */
public class ActivityStack {

    private static Stack<Activity> activities;

    public static class InstanceHolder {
        public static ActivityStack instance = new ActivityStack();
    }

    public static ActivityStack getInstance() {
        return InstanceHolder.instance;
    }

    public void pushActivity(Activity activity) {
        if (activities == null) {
            activities = new Stack<>();
        }
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        if (activity != null) {
            if (activities == null) {
                activities = new Stack<>();
            }
            activities.remove(activity);
        }
    }

    public static Activity findActivity(Class<?> cls) {
        if (activities != null) {
            for (Activity activity : activities) {
                // Matching is by exact class, so subclasses do not match. The oldest match,
                // nearest the bottom of the stack, is returned.
                if (activity.getClass().equals(cls)) {
                    return activity;
                }
            }
        }
        return null;
    }

    public Activity currentActivity() {
        // Throws if nothing was ever pushed, because the field is still null, or if the stack is
        // empty, because lastElement has no element to return.
        Activity activity = activities.lastElement();
        return activity;
    }

    public Stack<Activity> getActivities() {
        return activities;
    }

    public void finishActivity(Activity activity) {
        // An activity that is already finishing is left in the stack. Only one that is not yet
        // finishing is finished and removed.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
            activities.remove(activity);
        }
    }

    public void finishActivityOfClass(Class<?> cls) {
        for (Activity activity : activities) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
                // The loop breaks right after the first match because finishActivity removed that
                // activity from the stack being iterated. Continuing would throw
                // ConcurrentModificationException.
                break;
            }
        }
    }

    public void finishOthers(Class<?> cls) {
        if (activities != null) {
            for (Activity activity : activities) {
                if (!activity.getClass().equals(cls)) {
                    // These activities are finished but stay in the stack until removeActivity is
                    // called for them.
                    activity.finish();
                }
            }
        }
    }

    public void finishAll() {
        if (activities != null) {
            for (Activity activity : activities) {
                activity.finish();
            }
            activities.clear();
        }
    }

    public void exitApp() {
        try {
            finishAll();
            // finishAll runs first so every tracked activity gets finish before the process is
            // killed. System.exit runs only if killProcess returns.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (Exception e) {
        }
    }

    public static boolean isActivityRunning(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        ComponentName cmpName = intent.resolveActivity(context.getPackageManager());
        boolean flag = false;
        if (cmpName != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Only the base activity of each of at most 10 tasks is compared. Since API 21,
            // getRunningTasks returns only the caller's own tasks.
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10);
            for(ActivityManager.RunningTaskInfo taskinfo : taskInfoList) {
                if (taskinfo.baseActivity.equals(cmpName)) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }
}
