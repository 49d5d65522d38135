/*
 * Turns a push payload, given as a JSON string, into an in-app reaction or a status-bar
 * notification. dispatch reads the "type" field and routes it to one handler per type. Type 5 and
 * unknown types do nothing. Each handler parses the same string again and reads one nested object:
 * bill_info, activity_info or version_info. If that object is missing, the fields stay empty
 * strings. Each notification kind posts under its own tag and id, so a new push replaces only the
 * earlier notification of the same kind.
 */
package com.obdavel.xianyidian.common.util;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.model.params.PileChargingData;
import com.obdavel.xianyidian.module.charge.session.ChargeSession;
import com.obdavel.xianyidian.module.mine.activity.ActivitiesActivity;
import com.obdavel.xianyidian.presenter.ui.view.activity.ChargeRecordActivity;
import com.obdavel.xianyidian.presenter.ui.view.activity.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class PushHandler {
    public static final int TYPE_CHARGE = 1; //充电完成
    public static final int TYPE_ACTIVITY = 2; //首页活动推送
    public static final int TYPE_UPDATE = 3; //更新推送
    public static final int TYPE_NORMAL = 4; //普通消息推送
    public static final int TYPE_RESERVED = 5; //预约推送

    public static void dispatch(Context context,String json) {
        try {
            JSONObject object = new JSONObject(json);
            // isNull is true both when the key is absent and when its value is JSON null. Either
            // way the payload is ignored.
            if (!object.isNull("type")) {
                // getString coerces numbers, so both "1" and 1 give type 1. A non-numeric string
                // throws NumberFormatException, which the JSONException handler below does not
                // catch.
                int type = Integer.parseInt(object.getString("type"));

                switch (type) {

                    case PushHandler.TYPE_CHARGE:
                        //显示充电完成通知栏
                        handleChargeFinished(context,json);


                        break;

                    case PushHandler.TYPE_ACTIVITY:
                        //本地通知与页面跳转
                        handleActivityPush(context, json);


                        break;

                    case PushHandler.TYPE_UPDATE:
                        //手机通知栏更新提醒
                        showUpdateNotification(context, json);


                        break;

                    case PushHandler.TYPE_NORMAL:
                        //普通通知栏显示
                        showNormalNotification(context, json);


                        break;
                    case PushHandler.TYPE_RESERVED:
                        //预留类型推送
                        break;
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is printed and dropped, and no handler runs.
            e.printStackTrace();
        }

    }

    /**
     * Always posts the bill notification. When ActivityHolder's current activity is a
     * ChargeRecordActivity, it also starts a new ChargeRecordActivity from it. instanceof is false
     * for null, so no activity means no launch.
     */
    private static void handleChargeFinished(Context context, String json) {
        Activity activity = ActivityHolder.getInstance().getCurrentActivity();
        showChargeNotification(context, json);
        if (activity instanceof ChargeRecordActivity){
            Intent intent = new Intent();
            intent.setClass(activity,ChargeRecordActivity.class);
            activity.startActivity(intent);
        }
    }


    /**
     * Returns a new PileChargingData. When bill_info exists, it sets status to 2 and copies each
     * field with optString, which gives an empty string for a missing key. Without bill_info, or
     * on a parse error, the defaults are returned.
     */
    private static PileChargingData parseChargingData(String json){
        PileChargingData data = new PileChargingData();
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("bill_info")) {
                JSONObject billInfo = jsonObject.getJSONObject("bill_info");
                data.status = 2;
                data.sid = billInfo.optString("sid");
                data.electory = billInfo.optString("elect");
                data.money = billInfo.optString("money");
                data.rest_time = billInfo.optString("time");
                data.end_time = billInfo.optString("end_time");
                data.start_time = billInfo.optString("start_time");
                // The charge rule is taken from the shared ChargeSession state, not from the
                // payload.
                data.ruleInfo = ChargeSession.getInstance().chargeRule;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * The title, ticker and text come from resources and fixed strings. The payload's values do
     * not appear in this notification.
     */
    private static void showChargeNotification(Context context, String json) {
        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(context.NOTIFICATION_SERVICE);

        Intent notificationIntent = new Intent(context,ChargeRecordActivity.class);

        // Request code 0 is shared by every notification in this class; with flags 0 an
        // existing PendingIntent with a matching intent is reused with its old extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,notificationIntent, 0);

        // DEFAULT_SOUND plays the device notification sound. setAutoCancel removes the entry when
        // it is tapped.
        Notification.Builder b = new Notification.Builder(context)

                .setDefaults(Notification.DEFAULT_SOUND) // 设置声音
                .setAutoCancel(true) // 点击通知栏自动消失
                .setTicker("充电完成")
                .setContentTitle(context.getString(R.string.company_name))

                .setContentText("您的充电已结束，请查看账单")

                .setWhen(System.currentTimeMillis()) // 设置显示通知时间
                .setSmallIcon(R.drawable.ic_launcher) // 小图标
                .setContentIntent(pendingIntent);

        Notification notification = b.getNotification();
        // Tag "bill" with id 1 replaces any earlier charge-complete notification.
        mNotificationManager.notify("bill",1,
                notification);
    }

    /**
     * Any non-null current activity gets an image dialog. A notification is used only when none is
     * recorded.
     */
    private static void handleActivityPush(final Context context, final String json) {
        Activity activity = ActivityHolder.getInstance().getCurrentActivity();
        if (activity!=null){
            //显示活动图片
            loadActivityImage(activity, json);
        }else {
            //显示活动推送通知栏
            showActivityNotification(context, json);
        }
    }

    /**
     * Loads the activity image asynchronously through the shared ImageLoader, then shows the
     * dialog with the image and the jump URL. If activity_info is missing, or the load fails or is
     * cancelled, nothing is shown, and no notification is posted instead.
     */
    private static void loadActivityImage(final Context context, final String json) {
        try {
            JSONObject object = new JSONObject(json);
            if (object.has("activity_info")) {
                JSONObject activityInfo = object.getJSONObject("activity_info");
                String imgUrl = activityInfo.optString("img");
                // Declared final so the loading listener below can capture it.
                final String jumpUrl = activityInfo.optString("href");
                ImageLoader.getInstance().loadImage(imgUrl, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        // Only a completed load with a bitmap opens the dialog.
                        if (bitmap!=null){
                            DialogHelper.showActivityDialog(context,bitmap,jumpUrl);
                        }
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }
                });
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static void showActivityNotification(Context context, String json) {
        // These empty defaults mean a payload without activity_info still posts a notification,
        // with a blank title and text.
        String title = "";
        String content = "";
        String jumpUrl = "";
        try {
            JSONObject object = new JSONObject(json);
            if (object.has("activity_info")) {
                JSONObject activityInfo = object.getJSONObject("activity_info");
                title = activityInfo.optString("title");
                content = activityInfo.optString("content");
                jumpUrl = activityInfo.optString("href");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(context.NOTIFICATION_SERVICE);
        // Tapping the notification opens ActivitiesActivity with href in the activities_url extra.
        Intent intent = new Intent();
        intent.setClass(context,ActivitiesActivity.class);
        // Because the PendingIntent below uses FLAG_UPDATE_CURRENT, a previously created intent
        // for the same activity takes the new URL.
        intent.putExtra("activities_url",jumpUrl);

        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification.Builder b = new Notification.Builder(context)
                .setDefaults(Notification.DEFAULT_SOUND) // 设置声音
                .setAutoCancel(true) // 点击通知栏自动消失
                .setTicker(title)
                .setContentTitle(title)
                .setContentText(content)
                .setWhen(System.currentTimeMillis()) // 设置显示通知时间
                .setSmallIcon(R.drawable.ic_launcher) // 小图标
                .setContentIntent(pendingIntent);

        Notification notification = b.getNotification();
        // Tag "activities" with id 2 replaces an earlier activity notification.
        mNotificationManager.notify("activities",2,
                notification);
    }

    /**
     * Reads title, content and href from version_info. The posted notification opens href with
     * ACTION_VIEW, so the system picks an app that handles that URI.
     */
    private static void showUpdateNotification(Context context, String json) {
        String title = "";
        String content = "";
        String jumpUrl = "";
        try {
            JSONObject object = new JSONObject(json);
            if (object.has("version_info")) {
                JSONObject versionInfo = object.getJSONObject("version_info");
                title = versionInfo.optString("title");
                content = versionInfo.optString("content");
                jumpUrl = versionInfo.optString("href");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(context.NOTIFICATION_SERVICE);

        Uri uri = Uri.parse(jumpUrl);

        Intent intent = new Intent(Intent.ACTION_VIEW,uri);

        // Intent matching compares action and data. Update pushes with different URLs therefore
        // get separate PendingIntents, even with request code 0 and no flags.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,intent, 0);

        Notification.Builder b = new Notification.Builder(context)
                .setDefaults(Notification.DEFAULT_SOUND) // 设置声音
                .setAutoCancel(true) // 点击通知栏自动消失
                .setTicker(title)
                .setContentTitle(title)

                .setContentText(content)

                .setWhen(System.currentTimeMillis()) // 设置显示通知时间
                .setSmallIcon(R.drawable.ic_launcher) // 小图标
                .setContentIntent(pendingIntent);

        Notification notification = b.getNotification();
        // Tag "update" with id 3 replaces an earlier update notification.
        mNotificationManager.notify("update",3,
                notification);
    }

    /**
     * Reads title and content from activity_info, the same key that activity pushes use, and opens
     * MainActivity when tapped.
     */
    private static void showNormalNotification(Context context, String json) {
        String title = "";
        String content = "";
        try {
            JSONObject object = new JSONObject(json);
            if (object.has("activity_info")) {
                JSONObject activityInfo = object.getJSONObject("activity_info");
                title = activityInfo.optString("title");
                content = activityInfo.optString("content");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(context.NOTIFICATION_SERVICE);

        Intent intent = new Intent(context,MainActivity.class);

        // This intent carries no extras, so reusing an existing matching PendingIntent changes
        // nothing it would deliver.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,intent, 0);

        Notification.Builder b = new Notification.Builder(context)
                .setDefaults(Notification.DEFAULT_SOUND) // 设置声音
                .setAutoCancel(true) // 点击通知栏自动消失
                .setTicker(title)
                .setContentTitle(title)

                .setContentText(content)

                .setWhen(System.currentTimeMillis()) // 设置显示通知时间
                .setSmallIcon(R.drawable.ic_launcher) // 小图标
                .setContentIntent(pendingIntent);

        Notification notification = b.getNotification();
        // Tag "normal" with id 4 replaces an earlier normal notification.
        mNotificationManager.notify("normal",4,
                notification);
    }
}
