/*
 * A horizontal bar of tab items. Each layout pass collects the BottomBarItem children in order,
 * gives each one a click listener and marks the item at currentItem as selected. A click first
 * notifies the listener and then moves the selection through setCurrentItem, which clears every
 * item and selects one. The position-based setters forward to the items list, so they only work
 * once a layout pass has filled it.
 */
package com.obdavel.xianyidian.presenter.widget.navigator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class BottomBarLayout extends LinearLayout {
    /**
     * Index into items; it starts at 0, so the first item is selected after the first layout.
     */
    private int currentItem;

    private OnItemSelectedListener onItemSelectedListener;

    /**
     * Child count from the last layout pass; clearStatus loops up to this count.
     */
    private int childCount;

    /**
     * Rebuilt on every layout pass and empty until the first one.
     */
    private List<BottomBarItem> items;

    public BottomBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        items = new ArrayList<>();
        setClipToPadding(false);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        childCount = getChildCount();
        childCount = getChildCount();
        // Cleared before refilling, so repeated layout passes do not add the same items again.
        items.clear();
        for (int i = 0; i < childCount; i++) {
            if (getChildAt(i) instanceof BottomBarItem) {
                BottomBarItem bottomBarItem = (BottomBarItem) getChildAt(i);
                items.add(bottomBarItem);
                // The listener stores the child index and later uses it as an index into items, so
                // each child is expected to be a BottomBarItem.
                bottomBarItem.setOnClickListener(new ItemClickListener(i));
            }
        }
        // Requires more than currentItem items; with no BottomBarItem children this get throws
        // IndexOutOfBoundsException.
        items.get(currentItem).setStatus(true);
    }

    /**
     * 将所有子tab设为未选中状态
     */
    private void clearStatus() {
        for (int i = 0; i < childCount; i++) {
            items.get(i).setStatus(false);
        }
    }

    /**
     * 点击事件
     */
    private class ItemClickListener implements OnClickListener {
        private int position;

        public ItemClickListener(int i) {
            position = i;
        }

        @Override
        public void onClick(View v) {
            // The callback runs before the selection moves, so getCurrentItem inside it still
            // returns the previous position.
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(getItem(position), position);
            }

            setCurrentItem(position);
        }

    }

    /**
     * 设置当前选中的位置
     */
    public void setCurrentItem(int currentItem) {
        // Before the first layout pass the item is marked selected by that pass.
        this.currentItem = currentItem;
        if (!items.isEmpty()) {
            clearStatus();
            items.get(currentItem).setStatus(true);
        }
    }

    /**
     * 设置未读条数
     */
    public void setItemUnreadNum(int position, int unreadNum) {
        // Positions index into items, so a call before the first layout, or with a position out of
        // range, throws IndexOutOfBoundsException.
        items.get(position).setUnreadNum(unreadNum);
    }

    /**
     * 设置消息文字
     */
    public void setItemMsg(int position, String string) {
        items.get(position).setMsg(string);
    }

    /**
     * 显示底部小圆点
     */
    public void showItemDot(int position) {
        items.get(position).showDot();
    }

    public void hideItemDot(int position) {
        items.get(position).hideDot();
    }

    /**
     * 隐藏徽章
     */
    public void hideItemBadge(int position) {
        items.get(position).hideBadge();
    }

    /**
     * 获取当前的位置
     */
    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 获取自定义的组件
     */
    public BottomBarItem getItem(int position) {
        return items.get(position);
    }

    /**
     * 设置Item的监听事件
     */
    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * 删除全部数据
     */
    public void clearItems() {
        // currentItem keeps its value, and the next layout pass refills the list from the
        // children.
        items.clear();
    }

    /**
     * 删除全部数据
     */
    public void removeAllItems() {
        items.clear();
    }

    /**
     * item的监听事件
     */
    public interface OnItemSelectedListener {
        /**
         * 回调函数
         */
        void onItemSelected(BottomBarItem item, int position);
    }

}
