/*
 * Builds a title bar in code as a 48dp white RelativeLayout holding five text views: the back
 * arrow and left text from the left edge, close after them, the title centred and a right button
 * at the right edge. Back and left text share one click listener, by default the activity's
 * onBackPressed; close by default finishes the activity. Close and the right button start hidden,
 * and the right one appears once it is given text.
 */
package com.obdavel.xianyidian.presenter.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A screen's title bar: back arrow with an optional left text, optional close, centred title and
 * an optional right text button. Back goes back and close finishes the screen unless a listener
 * is set. Setters return the bar so that calls can be chained.
 */
public class TitleBarView extends RelativeLayout {

    private final TextView backView;
    private final TextView leftView;
    private final TextView closeView;
    private final TextView titleView;
    private final TextView rightView;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(dp(48));
        setBackgroundColor(Color.WHITE);
        // Back and left need ids because the next view is placed RIGHT_OF them; the title and
        // right view align to the parent and need none.
        backView = addText("\u2039", RelativeLayout.ALIGN_PARENT_LEFT, 0);
        backView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        backView.setId(generateViewId());
        leftView = addText(null, RelativeLayout.RIGHT_OF, backView.getId());
        leftView.setId(generateViewId());
        // Close sits right of the left text even while that text is empty, because the empty view
        // still takes its 12dp side padding.
        closeView = addText("关闭", RelativeLayout.RIGHT_OF, leftView.getId());
        closeView.setVisibility(GONE);
        titleView = addText(null, RelativeLayout.CENTER_IN_PARENT, 0);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(Color.BLACK);
        rightView = addText(null, RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        rightView.setVisibility(GONE);
        // The default actions run only when the view's context is itself an Activity; otherwise a
        // tap does nothing.
        setOnBackClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        });
        closeView.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }

    /**
     * Truncates rather than rounds: 12dp at density 2.75 gives 33 px, and 48dp at 1.33 gives 63
     * px.
     */
    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /**
     * Adds a single-line, centred, vertically centred text view 48dp high with 12dp side padding.
     * An anchor of zero means verb is a parent rule and gets TRUE; any other anchor makes verb a
     * sibling rule pointing at that view id, so ids passed here must be nonzero.
     */
    private TextView addText(CharSequence text, int verb, int anchor) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setSingleLine();
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(12), 0, dp(12), 0);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        lp.addRule(verb, anchor == 0 ? RelativeLayout.TRUE : anchor);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(view, lp);
        return view;
    }

    public TitleBarView setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public TitleBarView setTitle(int resId) {
        titleView.setText(resId);
        return this;
    }

    /**
     * setTitleText, setTitleRes and setTitleResource all forward to setTitle.
     */
    public TitleBarView setTitleText(CharSequence title) {
        return setTitle(title);
    }

    public TitleBarView setTitleText(int resId) {
        return setTitle(resId);
    }

    public TitleBarView setTitleRes(int resId) {
        return setTitle(resId);
    }

    public TitleBarView setTitleResource(int resId) {
        return setTitle(resId);
    }

    public TitleBarView setBackButtonVisible(boolean visible) {
        backView.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /**
     * Replaces the default back action for both the back arrow and the left text at once.
     */
    public TitleBarView setOnBackClickListener(OnClickListener listener) {
        backView.setOnClickListener(listener);
        leftView.setOnClickListener(listener);
        return this;
    }

    /**
     * Same as setOnBackClickListener.
     */
    public TitleBarView setLeftClickListener(OnClickListener listener) {
        return setOnBackClickListener(listener);
    }

    public TitleBarView setLeftText(CharSequence text) {
        leftView.setText(text);
        return this;
    }

    public TitleBarView setCloseVisible(boolean visible) {
        closeView.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /**
     * The right button shows while it has text.
     */
    public TitleBarView setRightText(CharSequence text) {
        rightView.setText(text);
        // Null or empty text hides the button, though the text is still set.
        rightView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        return this;
    }

    /**
     * The right button has no default action.
     */
    public TitleBarView setRightClickListener(OnClickListener listener) {
        rightView.setOnClickListener(listener);
        return this;
    }

    public TitleBarView setOnRightClickListener(OnClickListener listener) {
        return setRightClickListener(listener);
    }
}
