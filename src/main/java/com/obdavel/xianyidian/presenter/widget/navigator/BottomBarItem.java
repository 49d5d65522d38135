package com.obdavel.xianyidian.presenter.widget.navigator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavel.xianyidian.R;

/**
 * One tab of a BottomBarLayout: an icon over a text, both switching to their selected look with
 * setStatus, and a red badge (a count or a short message) or a red dot at the top right. The
 * layout sets bbi_iconNormal, bbi_iconSelected, bbi_itemText, bbi_textColorNormal and
 * bbi_textColorSelected.
 */
public class BottomBarItem extends FrameLayout {

    private final Drawable iconNormal;
    private final Drawable iconSelected;
    private final int textColorNormal;
    private final int textColorSelected;
    private final ImageView iconView;
    private final TextView textView;
    private final TextView badgeView;
    private final View dotView;

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomBarItem);
        iconNormal = a.getDrawable(R.styleable.BottomBarItem_bbi_iconNormal);
        iconSelected = a.getDrawable(R.styleable.BottomBarItem_bbi_iconSelected);
        CharSequence text = a.getText(R.styleable.BottomBarItem_bbi_itemText);
        textColorNormal = a.getColor(R.styleable.BottomBarItem_bbi_textColorNormal, 0xFF999999);
        textColorSelected = a.getColor(R.styleable.BottomBarItem_bbi_textColorSelected, 0xFF1FB58A);
        a.recycle();
        int dp = (int) getResources().getDisplayMetrics().density;

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        iconView = new ImageView(context);
        column.addView(iconView, new LinearLayout.LayoutParams(24 * dp, 24 * dp));
        textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(12);
        column.addView(textView);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        badgeView = new TextView(context);
        badgeView.setTextColor(Color.WHITE);
        badgeView.setTextSize(10);
        badgeView.setGravity(Gravity.CENTER);
        badgeView.setPadding(4 * dp, 0, 4 * dp, 0);
        badgeView.setMinWidth(16 * dp);
        badgeView.setBackground(redShape(GradientDrawable.RECTANGLE, 8 * dp));
        addView(badgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, 16 * dp, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        badgeView.setTranslationX(16 * dp);
        dotView = new View(context);
        dotView.setBackground(redShape(GradientDrawable.OVAL, 0));
        addView(dotView, new LayoutParams(8 * dp, 8 * dp, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        dotView.setTranslationX(12 * dp);
        hideBadge();
        hideDot();
        setStatus(false);
    }

    private static GradientDrawable redShape(int shape, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        drawable.setCornerRadius(radius);
        drawable.setColor(0xFFF44336);
        return drawable;
    }

    public void setStatus(boolean selected) {
        iconView.setImageDrawable(selected ? iconSelected : iconNormal);
        textView.setTextColor(selected ? textColorSelected : textColorNormal);
    }

    /**
     * Shows the count, "99+" above 99; 0 or less hides the badge.
     */
    public void setUnreadNum(int unreadNum) {
        setMsg(unreadNum <= 0 ? null : unreadNum > 99 ? "99+" : String.valueOf(unreadNum));
    }

    /**
     * Shows the text in the badge; empty hides it.
     */
    public void setMsg(String msg) {
        badgeView.setText(msg);
        badgeView.setVisibility(TextUtils.isEmpty(msg) ? GONE : VISIBLE);
    }

    public void hideBadge() {
        badgeView.setVisibility(GONE);
    }

    public void showDot() {
        dotView.setVisibility(VISIBLE);
    }

    public void hideDot() {
        dotView.setVisibility(GONE);
    }
}
