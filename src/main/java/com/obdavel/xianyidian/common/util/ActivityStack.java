/*
 * Tracks activities in a static list. Callers add to it with addActivity and take from it with
 * removeActivity. finishAll calls finish on every listed activity. exitApp does the same, then
 * tells the analytics agent that the process is ending and kills the process.
 */
package com.obdavel.xianyidian.common.util;

import android.app.Activity;
import android.os.Process;

import com.obdavel.xianyidian.presenter.app.YdApplication;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {

	private static List<Activity> activities = new ArrayList<>();

	/**
	 * Returns the live list, so changes made by the caller affect the stack itself.
	 */
	public static List<Activity> getActivities() {
		return activities;
	}

	public static void addActivity(Activity activity) {
		activities.add(activity);
	}

	public static void removeActivity(Activity activity) {
        if(activity!=null){
            activities.remove(activity);
        }
	}

	public static void exitApp() {
		for (Activity a : activities) {
            if(a!=null){
                a.finish();
            }

		}
        com.umeng.analytics.MobclickAgent.onKillProcess(YdApplication.getApplication());
        Process.killProcess(Process.myPid());
	}
	/**
	 * Entries stay in the list after finish. Only removeActivity takes them out.
	 */
	public static void finishAll() {
		for (Activity a : activities) {
			if (a != null) {
				a.finish();
			}
		}
	}
}
