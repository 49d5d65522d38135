/*
 * Holds the action strings for the app's in-process broadcasts and sends action-only intents for
 * them through LocalBroadcastManager, so only receivers registered with that manager in the same
 * process receive them.
 */
package com.obdavel.xianyidian.sdk.braodcast;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

public class BroadcastActions {
	/*
	 * token过期
	 */
	public final static String TOKEN_EXPIRED = "****.util.token.expired";

	/**
	 * LOGIN, LOGOUT and TOKEN_EXPIRED are the three actions BroadcastHelper's login receiver
	 * filters on; no receiver in BroadcastHelper listens for the other actions here.
	 */
	public final static String LOGIN = "****.util.LOGIN";

	public static final String PUBLISH_FAILED = "****.util.PULISH_FAILED";

	public static final String PUBLISH_DRAFT = "****.util.PULISH_DRAFT";

	public static final String FINISH_PUBLISH = "****.util.FINISH_PULISH";

	public static final String FINISH_EDIT = "****.util.FINISH_EDIT";

	public static final String INFO_UPDATE = "****.util.Infoupdate";

	public static final String AT_FRIEND = "****.util.ATFRIEND";

	public static final String REMIND_FRIEND = "****.util.REMINDFRIEND";
	
	/*
	 * 退出登录
	 */
	public final static String LOGOUT = "****.util.LOGOUT";

	/*
	 * 下载相关
	 */
	public final static String DOWNLOAD_FINISH = "****.util.DownloadFinish";
	public final static String DOWNLOAD_FAILED = "****.util.DownloadFailed";
	public final static String QPS_DOWNLOAD_FINISH = "****.util.QPSDownloadFinish";
	public final static String QPS_DOWNLOAD_FAILED = "****.util.QPSDownloadFailed";
	public final static String PRELOAD_DATA_OK ="****.util.PreloadDataOk";

	/*
	 * 下载新的filter
	 */
	public final static String DOWNLOAD_FILTER_EFFECT = "****.util.DownloadFilterEffect";

	public final static String ANNIVERSARY_PREPARED = "****.util.AnniversaryPrepared";

	// 绑定码相关的广播
	/** 绑定状态变化时发送的广播 */
	public static final String CARD_BIND_STATE_CHANGED = "****.util.CardBindStateChanged";

	/** 设置默认支付方式,发送广播 */
	public static final String SET_DEFAULT_PAY = "****.util.SetDefaultPay";

	public static final String BIND_STATUS_RECEIVER = "****.util.BindStatusReceiver";

	

	/**
	 * Sends AT_FRIEND with no extras, so a receiver learns only that the event happened.
	 */
	public static void sendAtFriend(Context context){
		sendBroadcast(context, AT_FRIEND);
	}
	
	public static void sendRemindFriend(Context context){
		sendBroadcast(context, REMIND_FRIEND);
	}
	
	/**
	 * Builds a bare intent with only the action set, the same as BroadcastHelper.sendBroadcast, so
	 * a receiver cannot tell which of the two sent it.
	 */
	public static void sendBroadcast(Context context, String action) {
		Intent intent = new Intent();
		intent.setAction(action);
		LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
	}
}
