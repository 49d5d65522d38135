/*
 * Plain data holder for one toolbox item: an identity mark, display names, state icons, a label, a
 * usage count, and flags for drag, residency, red dot, ordering and visibility. Values are written
 * through setters and only some are read back. The mark is fixed at construction and has no
 * setter. Three setters are package-private, so only code in this model package can change drag
 * support, residency and usage count.
 */
package com.baidu.navisdk.module.routeresult.view.support.module.toolbox.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 描述:工具箱单个item信息
 */
public class ItemInfo {

    /**
     * ToolboxItem的标识,用于代码中区分不同的item
     *
     * @see ToolboxItemMark
     */
    private String mark;

    /**
     * 是否支持拖拽; 默认支持
     */
    private boolean supportDrag = true;

    /**
     * 工具状态，如：可用、不可用
     */
    private int status;

    /**
     * 是否常驻：true-常驻， false-不是常驻
     */
    private boolean resident = true;

    /**
     * 显示的名称
     */
    private String showName;

    /**
     * 显示的简单模式名称
     */
    private String showNameSimple;

    /**
     * 普通状态(非选中)下的图片
     */
    private int normalStateDrawableId;

    /**
     * 选中状态的图片
     */
    private int selectedStateDrawableId;

    /**
     * 不可用状态的图片
     */
    private int unusableStateDrawableId;

    /**
     * 改item上的标签文字
     */
    private String label;

    /**
     * 改使用的item使用次数
     */
    private int useOpNum;


    /**
     *  是否需要显示小红点
     */
    private boolean hasRedPoint;

    /**
     *  默认排序index
     */
    private int defaultSerialNumber;

    /**
     *  强制展示优先级
     */
    private int forceRevealPriority;

    /**
     *  是否需要展示
     */
    private boolean shouldReveal;

    /**
     *  是否显示
     */
    private boolean shouldShow;

    /**
     * The mark is the item's only fixed identity. Every other field keeps its default until set.
     */
    public ItemInfo(String mark) {
        this.mark = mark;
    }

    /**
     * 获取item对应的标识
     *
     * @see ToolboxItemMark
     */
    public String getMark() {
        return mark;
    }

    /**
     * Package-private. supportDrag starts true, so calling this with false is the only way to turn
     * dragging off.
     */
    void setSupportDrag(boolean supportDrag) {
        this.supportDrag = supportDrag;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Package-private. resident starts true, like supportDrag.
     */
    void setResident(boolean resident) {
        this.resident = resident;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setShowNameSimple(String showNameSimple) {
        this.showNameSimple = showNameSimple;
    }

    public void setNormalStateDrawableId(int normalStateDrawableId) {
        this.normalStateDrawableId = normalStateDrawableId;
    }

    public void setSelectedStateDrawableId(int selectedStateDrawableId) {
        this.selectedStateDrawableId = selectedStateDrawableId;
    }

    public void setUnusableStateDrawableId(int unusableStateDrawableId) {
        this.unusableStateDrawableId = unusableStateDrawableId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Package-private. The usage count has no getter here and is not printed by toString.
     */
    void setUseOpNum(int useOpNum) {
        this.useOpNum = useOpNum;
    }

    public void setHasRedPoint(boolean hasRedPoint){
        this.hasRedPoint = hasRedPoint;
    }

    /**
     * This value and getForceRevealPriority both start at 0 when never set, so an unset item ties
     * with any item given 0.
     */
    public int getDefaultSerialNumber() {
        return defaultSerialNumber;
    }

    public void setDefaultSerialNumber(int defaultSerialNumber) {
        this.defaultSerialNumber = defaultSerialNumber;
    }

    public int getForceRevealPriority() {
        return forceRevealPriority;
    }

    public void setForceRevealPriority(int forceRevealPriority) {
        this.forceRevealPriority = forceRevealPriority;
    }

    /**
     * False until setShouldReveal is called. It is separate from shouldShow, which has its own
     * setter and getter.
     */
    public boolean getShouldReveal() {
        return shouldReveal;
    }

    public void setShouldReveal(boolean shouldReveal) {
        this.shouldReveal = shouldReveal;
    }

    public boolean isShouldShow() {
        return shouldShow;
    }

    public void setShouldShow(boolean shouldShow) {
        this.shouldShow = shouldShow;
    }

    /**
     * Prints the mark, drag, status, residency, both names, the normal and selected icons, the
     * label, the red dot and the force priority. The unusable icon, usage count, serial number and
     * the reveal and show flags are not printed.
     */
    @Override
    public String toString() {
        return "ItemInfo{" +
                "mMark='" + mark +
                ", isSupportDrag=" + supportDrag +
                ", mStatus=" + status +
                ", isResident=" + resident +
                ", mShowName='" + showName +
                ", mShowNameSimple='" + showNameSimple +
                ", mNormalStateDrawableId=" + normalStateDrawableId +
                ", mSelectedStateDrawableId=" + selectedStateDrawableId +
                ", mLabel='" + label +
                ", mHasRedPoint='" + hasRedPoint +
                ", mForceRevealPriority='" + forceRevealPriority +
                '}';
    }

    /**
     * item的标识
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ToolboxItemMark {

    }


}
