/*
 * Extends the route view base class and exposes public static, non-final layout sizes that any
 * code may overwrite. It also keeps a private state value that resetState sets to 1.
 */
package com.baidu.navisdk.commute.model;

import com.baidu.navisdk.module.routeresultbase.view.BaseRouteView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CommuteUiModel extends BaseRouteView {
    /**
     * 通勤页面类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CommutePageType {
    }

    /**
     * Tab上边距
     */
    public static int tabTopMargin = 14;
    /**
     * Tab高度
     */
    public static int tabHeight = 41;
    /**
     * Panel展开宽度
     */
    public static int panelWidth = 270;
    /**
     * Panel展开高度
     */
    public static int panelHeight = 328;
    /**
     * Item展开宽度
     */
    public static int itemWidth = 130;
    /**
     * Item展开高度
     */
    public static int itemHeight = 130;
    /**
     * TabItem间隙
     */
    public static int offsetX = 0;
    /**
     * 列表Panel展开高度
     */
    public static int expandedHeight = 285;
    /**
     * 列表Panel收起高度
     */
    public static int collapsedHeight = 285;
    /**
     * 列表Panel最大高度
     */
    public static int panelMaxHeight = 285;
    /**
     * 角标大小
     */
    public static int iconSize = 23;

    /**
     * Being private, only this class can touch it, and resetState is the one place in this class
     * that assigns it.
     */
    private int state;

    @Override
    public void resetState() {
        this.state = 1;
    }
}
