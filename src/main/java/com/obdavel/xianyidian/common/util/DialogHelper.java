/*
 * Static builders for the app's dialogs. Each one inflates or builds a dialog, wires its click
 * handling, shows it immediately and returns it so the caller can dismiss it later. The promotion
 * and guide dialogs cannot be cancelled and close only through their own views. The pay-success
 * dialog opens the charge record screen. The message and confirm dialogs report button presses and
 * dismissals to an OnDialogListener, together with a tag supplied by the caller.
 */
package com.obdavel.xianyidian.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.module.mine.activity.ActivitiesActivity;
import com.obdavel.xianyidian.presenter.ui.view.activity.ChargeRecordActivity;

import java.util.HashMap;
import java.util.Map;

public class DialogHelper {

    /**
     * 支付方式更改成功提示，点击跳转充电记录
     */
    public static Dialog showPaySuccessDialog(final Context context, String paytype) {
        // The context must be an Activity, because the button handler casts it to start the next
        // screen with a slide transition.
        final Dialog dialog = new Dialog(context, R.style.screen_dialog);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_goto_pay, null);
        dialog.addContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCancelable(true);

        TextView text = (TextView) dialogView.findViewById(R.id.dialog_goto_text);
        text.setText("成功为您更改默认支付方式：\n" + paytype);

        TextView btn = (TextView) dialogView.findViewById(R.id.dialog_goto_pay_btn);
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the charge record screen is started, so it is not
                // left showing over the old screen.
                if (dialog != null) {
                    dialog.dismiss();
                }
                ActivityUtils.startActivityWithSlide((Activity) context, new Intent(context, ChargeRecordActivity.class));
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * 活动展示
     */
    public static Dialog showActivityDialog(final Context context, Bitmap bitmap, final String url) {
        final Dialog dialog = new Dialog(context, R.style.screen_dialog);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_activities, null);
        ImageView content = (ImageView) dialogView.findViewById(R.id.dialog_activities_content_image);
        ImageView close = (ImageView) dialogView.findViewById(R.id.dialog_activities_close);
        // One listener serves both the close icon and the image and branches on the id of the
        // clicked view.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map_value = new HashMap<String, String>();
                switch (v.getId()) {
                    case R.id.dialog_activities_close:
                        // The close analytics event is logged only when a URL exists, but the
                        // dialog closes either way.
                        if (!TextUtils.isEmpty(url)) {
                            map_value.put("jump_url", url);
                            com.umeng.analytics.MobclickAgent.onEventValue(context, "popup_close", map_value, 0);
                        }
                        dialog.dismiss();
                        break;

                    case R.id.dialog_activities_content_image:
                        // Tapping the image with an empty URL does nothing and leaves the dialog
                        // open.
                        if (!TextUtils.isEmpty(url)) {
                            map_value.put("jump_url", url);
                            com.umeng.analytics.MobclickAgent.onEventValue(context, "popup_click", map_value, 0);
                            Intent intent = new Intent();
                            intent.setClass(context, ActivitiesActivity.class);
                            intent.putExtra("activities_url", url);
                            context.startActivity(intent);
                            dialog.dismiss();
                        }
                        break;
                }
            }
        };
        close.setOnClickListener(listener);
        content.setImageBitmap(bitmap);
        content.setOnClickListener(listener);
        dialog.addContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Because the dialog is not cancelable, the back key and outside touches do not close it;
        // only the close icon, or an image tap with a URL, does.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }


    /**
     * 导航引导提示，step 为引导步骤（1-4）
     */
    public static Dialog showGuideDialog(final Context context, int step, final View.OnClickListener listener) {
        // Every step inflates the same layout and only swaps the image, or for step 3 the
        // background, so a step outside 1 to 4 shows the layout unchanged.
        final Dialog dialog = new Dialog(context, R.style.screen_dialog);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.roadplan_guide_step_1, null);
        ImageView step_text = (ImageView) dialogView.findViewById(R.id.step);
        switch (step) {
            case 1:
                step_text.setImageResource(R.drawable.roadplan_guide_step_1);
                break;

            case 2:
                step_text.setImageResource(R.drawable.roadplan_guide_step_2);
                break;

            case 3:
                dialogView.setBackgroundResource(R.drawable.roadplan_guide_step_3);
                break;

            case 4:
                step_text.setImageResource(R.drawable.roadplan_guide_step_4);
                break;
        }
        dialog.setContentView(dialogView);
        // The window is sized to the activity's visible display frame, so a frame of
        // (0,72)-(1080,1920) gives 1080 by 1848; the context must be an Activity.
        Rect outRect = new Rect();
        ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = outRect.right - outRect.left;
        lp.height = outRect.bottom - outRect.top;
        dialog.getWindow().setAttributes(lp);
        if (step == 3) {
            dialogView.setBackgroundResource(R.drawable.roadplan_guide_step_3);
        }
        dialog.setCancelable(false);
        // A tap anywhere on the view closes this step first and then forwards the tap to the
        // caller's listener.
        dialogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        dialog.show();
        return dialog;
    }

    public interface OnDialogListener {
        /** which is the index of the pressed button in the buttons given to the dialog. */
        void onDialogClick(Dialog dialog, int which, Object tag);

        void onDialogDismiss(Dialog dialog, Object tag);
    }

    /**
     * Shows title and message with up to two buttons, the first one positive. The positive button
     * leaves the dialog open unless dismissOnPositive is set; the other one always closes it.
     */
    public static Dialog showMessageDialog(Context context, String title, String message, String[] buttons,
                                           final OnDialogListener listener, boolean cancelable,
                                           final boolean dismissOnPositive, final Object tag) {
        final AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setCancelable(cancelable).create();
        // Only the first two labels are used: extra labels are ignored, an empty array gives no
        // buttons, and a null array throws.
        final int count = Math.min(buttons.length, 2);
        for (int i = 0; i < count; i++) {
            // Buttons are registered with no handler so that they exist; the real handlers are
            // attached after show().
            dialog.setButton(i == 0 ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE,
                    buttons[i], (DialogInterface.OnClickListener) null);
        }
        // Fires on every dismissal, whether after a button press, the back key or a dismiss() by
        // the caller, so the listener must be non-null.
        dialog.setOnDismissListener(d -> listener.onDialogDismiss(dialog, tag));
        dialog.show();
        // getButton only returns the views after show(), and setting the view's own click listener
        // bypasses AlertDialog's automatic dismiss, so the code below decides whether the dialog
        // closes.
        for (int i = 0; i < count; i++) {
            final int which = i;
            dialog.getButton(i == 0 ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE)
                    .setOnClickListener(v -> {
                        // The click is reported before any dismiss, so the listener sees
                        // onDialogClick and then onDialogDismiss; with which 0 and
                        // dismissOnPositive false, the dialog stays open.
                        listener.onDialogClick(dialog, which, tag);
                        if (which != 0 || dismissOnPositive) {
                            dialog.dismiss();
                        }
                    });
        }
        return dialog;
    }

    /**
     * The confirm dialog has no title: 确定 is index 0 (positive) and closes the dialog, and 取消 is
     * index 1 and also closes it.
     */
    public static Dialog showConfirmDialog(Context context, String message, OnDialogListener listener,
                                           boolean cancelable, Object tag) {
        return showMessageDialog(context, null, message, new String[]{"确定", "取消"}, listener, cancelable, true, tag);
    }
}
