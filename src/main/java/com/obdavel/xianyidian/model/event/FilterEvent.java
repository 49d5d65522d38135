/*
 * Gathers filter choices into one mutable holder. These are boolean toggles for fee, site type,
 * online state and charge speed, plus car model ids as a list and a map, and two strings. The full
 * constructor fills it all at once; the empty constructor leaves it blank so setters can fill it
 * step by step. The holder checks nothing: any combination of toggles is kept as given, including
 * both or neither of a pair such as fast and slow.
 */
package com.obdavel.xianyidian.model.event;

import java.util.List;
import java.util.Map;

/**
 * 关于筛选的情况
 */
public class FilterEvent {
    /**
     * This flag is not a constructor parameter, so it is false after either constructor until
     * setDiscount is called.
     */
    private boolean discount;//是否打折
    private boolean pay;//资费
    private boolean free;
    private boolean overground;//站点类型
    private boolean underground;
    private boolean online;//是否在线
    private boolean fast;//快充慢充
    private boolean slow;
    /**
     * ids and selMap are stored by reference, so later changes a caller makes to the passed list
     * or map show through the getters.
     */
    private List<Integer> ids;//车型
    private Map<Integer, Integer> selMap;//车型
    private String specialStr;
    /**
     * This field is public and also has getCarrIds and setCarrIds, so code can write it directly
     * without the setter.
     */
    public String carrIds;

    /**
     * Seven booleans sit side by side here in the order pay, free, overground, underground,
     * online, fast, slow. Swapping two of them still compiles but silently changes the filter.
     */
    public FilterEvent(boolean pay, boolean free, boolean overground, boolean underground, boolean online, boolean fast, boolean slow, List<Integer> ids, Map<Integer, Integer> selMap, String specialStr, String carrIds) {
        this.pay = pay;
        this.free = free;
        this.overground = overground;
        this.underground = underground;
        this.online = online;
        this.fast = fast;
        this.slow = slow;
        this.ids = ids;
        this.selMap = selMap;
        this.specialStr = specialStr;
        this.carrIds = carrIds;
    }

    /**
     * Leaves every boolean false and every reference null, ready for callers that fill the filter
     * through setters.
     */
    public FilterEvent() {
    }

    public boolean isPay() {
        return pay;
    }

    public void setPay(boolean pay) {
        this.pay = pay;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public boolean isOverground() {
        return overground;
    }

    public void setOverground(boolean overground) {
        this.overground = overground;
    }

    public boolean isUnderground() {
        return underground;
    }

    public void setUnderground(boolean underground) {
        this.underground = underground;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isFast() {
        return fast;
    }

    public void setFast(boolean fast) {
        this.fast = fast;
    }

    public boolean isSlow() {
        return slow;
    }

    public void setSlow(boolean slow) {
        this.slow = slow;
    }

    public List<Integer> getIds() {
        return ids;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }

    public Map<Integer, Integer> getSelMap() {
        return selMap;
    }

    public void setSelMap(Map<Integer, Integer> selMap) {
        this.selMap = selMap;
    }

    public String getSpecialStr() {
        return specialStr;
    }

    public void setSpecialStr(String specialStr) {
        this.specialStr = specialStr;
    }

    public String getCarrIds() {
        return carrIds;
    }

    public void setCarrIds(String carrIds) {
        this.carrIds = carrIds;
    }

    public boolean isDiscount() {
        return discount;
    }

    public void setDiscount(boolean discount) {
        this.discount = discount;
    }
}
