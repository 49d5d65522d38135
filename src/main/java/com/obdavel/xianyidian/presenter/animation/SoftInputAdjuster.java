/*
 * Keeps input fields clear of the soft keyboard. attach() uses the Activity's window and the first
 * child of its content frame. enableResize sets the window's soft input mode and, on KitKat and
 * later, registers a global layout listener that pads the content view's bottom by the screen
 * height hidden below the visible frame. disableResize sets a mode and removes that listener, but
 * the padding last applied stays in place.
 */
package com.obdavel.xianyidian.presenter.animation;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

/**
 * 输入法适配器
 * 通过调整Activity的布局以适应软键盘
 * 以免输入框遭到遮挡
 */

public class SoftInputAdjuster {
    private Activity activity;
    private Window window;
    private View decorView;
    private View contentView;

    private boolean adjustPadding = false;
    /**
     * Never reassigned in this class, so disableResize() always sets mode 0.
     */
    private int originalMode = 0;

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            decorView.getWindowVisibleDisplayFrame(r);
            int height = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
            // With screen height 1920 and visible bottom 1200, the bottom padding becomes 720 px
            // while the keyboard is up and returns to 0 once it closes; a negative value is
            // ignored. Either branch zeroes left and right padding and keeps the top.
            int diff = height - r.bottom;
            if (diff >= 0) {
                if (!adjustPadding && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    contentView.setPadding(0, contentView.getPaddingTop(), 0, diff);
                } else {
                    contentView.setPadding(0, contentView.getPaddingTop(), 0, diff);
                }
            }
        }
    };

    private SoftInputAdjuster(Activity activity, Window window) {
        this.activity = activity;
        this.window = window;
        this.decorView = activity.getWindow().getDecorView();
        ViewGroup content = (ViewGroup) this.window.getDecorView().findViewById(android.R.id.content);
        contentView = content;
        if (content.getChildAt(0) != null) {
            adjustPadding = true;
        }
        contentView = content.getChildAt(0) != null ? content.getChildAt(0) : contentView;
    }

    public static SoftInputAdjuster attach(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("Activity不能为null");
        }

        return new SoftInputAdjuster(activity);
    }

    /**
     * 适配Activity
     */
    private SoftInputAdjuster(Activity activity) {
        // Takes the first child of the content frame; if that child is null, the four-argument
        // constructor falls back to the content frame itself.
        this(activity, ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0));
    }

    private SoftInputAdjuster(Activity activity, View contentView) {
        this(activity, null, "", contentView);
    }

    private SoftInputAdjuster(Activity activity, Dialog dialog, String tag) {
        this(activity, dialog, tag, dialog.getWindow().findViewById(android.R.id.content));
    }

    private SoftInputAdjuster(Activity activity, Dialog dialog, String tag, View contentView) {
        this.activity = activity;
        this.window = (dialog != null) ? dialog.getWindow() : activity.getWindow();
        this.decorView = activity.getWindow().getDecorView();
        this.contentView = (contentView == null) ? window.getDecorView().findViewById(android.R.id.content) : contentView;

        // adjustPadding becomes true when padding is applied to a child of the content frame
        // rather than to the frame itself.
        if (!this.contentView.equals(this.decorView.findViewById(android.R.id.content))) {
            adjustPadding = true;
        }
    }

    public void enableResize() {
        enableResizeWithMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    public void enableResizeWithMode(int mode) {
        window.setSoftInputMode(mode);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The listener goes on the Activity's decor view even when the mode was set on a
            // dialog's window.
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    public void disableResize() {
        disableResizeWithMode(originalMode);
    }

    public void disableResizeWithMode(int mode) {
        window.setSoftInputMode(mode);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }


}
