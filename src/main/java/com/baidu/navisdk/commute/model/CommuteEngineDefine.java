/*
 * Holds static lookup tables for the commute engine, filled by static initializers that run in
 * source order when the class is first loaded. They map icon file names to drawable ids, and
 * integer keys to numeric thresholds, ARGB colors and camera tip labels. Callers read them with
 * get, which returns null for any key not put here.
 */
package com.baidu.navisdk.commute.model;

import android.graphics.Color;

import com.baidu.navisdk.commute.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

/**
 * 通勤引擎相关业务类型定义
 */

public class CommuteEngineDefine {

    /**
     * 引导态路线面板多item数据填充类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CommuteNotifyPanelInfoType {
    }

    /**
     * 引导态路线面板多item数据更新类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CommuteNotifyPanelInfoUpdateType {
    }

    /**
     * 通勤引导态底部TAB Label类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CommuteGuideTabLabelType {
    }

    /**
     * Keys 0 to 5; keys 2, 3 and 4 share the value 200. The final modifier fixes only the
     * reference, so entries can still be changed through put.
     */
    public static final HashMap<Integer, Integer> thresholds = new HashMap<Integer, Integer>();

    /**
     * Values are packed ARGB ints. Key 0 is opaque black written directly; keys 1 and 2 come from
     * Color.parseColor, which fills in full alpha for six-digit hex strings.
     */
    public static final HashMap<Integer,Integer> colors = new HashMap<>();

    /**
     * Keys run without gaps from 0 to 25. Keys with no label hold an empty string, and every entry
     * uses icon id 0.
     */
    public static final HashMap<Integer, CommuteEngineDefine.TipInfo> tips = new HashMap<Integer, CommuteEngineDefine.TipInfo>();

    public static final HashMap<String, Integer> iconResIds = new HashMap<String, Integer>();

    static {
        // All three file names resolve to the same drawable resource.
        iconResIds.put("turn_via_1.png", R.drawable.nsdk_ipo_turn_via_1);
        iconResIds.put("turn_via_2.png", R.drawable.nsdk_ipo_turn_via_1);
        iconResIds.put("turn_via_3.png", R.drawable.nsdk_ipo_turn_via_1);
    }

    /**
     * Pairs a display label with an icon id; both fields are public and can be changed after
     * construction.
     */
    public static class TipInfo {
        public String content;
        public int iconId;

        public TipInfo(String content, int inconId) {
            this.content = content;
            this.iconId = inconId;
        }
    }

    static {
        thresholds.put(0, 0);
        thresholds.put(1, 100);
        thresholds.put(2, 200);
        thresholds.put(3, 200);
        thresholds.put(4, 200);
        thresholds.put(5, 300);
    }
    static {
        colors.put(0, 0xFF000000);
        colors.put(1, Color.parseColor("#333333"));
        colors.put(2, Color.parseColor("#ff4e4e"));
    }
    static {
        /** 电子眼POI */
        tips.put(0, new CommuteEngineDefine.TipInfo("", 0));
        tips.put(1, new CommuteEngineDefine.TipInfo("限速拍照", 0));
        tips.put(2, new CommuteEngineDefine.TipInfo("闯红灯拍照", 0));
        tips.put(3, new CommuteEngineDefine.TipInfo("违章拍照", 0));
        tips.put(4, new CommuteEngineDefine.TipInfo("压线拍照", 0));
        tips.put(5, new CommuteEngineDefine.TipInfo("区间测速起点", 0));
        tips.put(6, new CommuteEngineDefine.TipInfo("非机动车道监控", 0));
        tips.put(7, new CommuteEngineDefine.TipInfo("治安监控拍照", 0));
        tips.put(8, new CommuteEngineDefine.TipInfo("公交车道监控", 0));
        tips.put(9, new CommuteEngineDefine.TipInfo("区间测速终点", 0));
        tips.put(10, new CommuteEngineDefine.TipInfo("", 0));
        tips.put(11, new CommuteEngineDefine.TipInfo("", 0));
        tips.put(12, new CommuteEngineDefine.TipInfo("", 0));
        tips.put(13, new CommuteEngineDefine.TipInfo("", 0));
        tips.put(14, new CommuteEngineDefine.TipInfo("", 0));
        tips.put(15, new CommuteEngineDefine.TipInfo("", 0));
        tips.put(16, new CommuteEngineDefine.TipInfo("外地车限行拍照", 0));
        tips.put(17, new CommuteEngineDefine.TipInfo("应急车道监控", 0));
        tips.put(18, new CommuteEngineDefine.TipInfo("多乘员车道监控", 0));
        tips.put(19, new CommuteEngineDefine.TipInfo("冲绿灯电子眼", 0));
        tips.put(20, new CommuteEngineDefine.TipInfo("", 0));
        tips.put(21, new CommuteEngineDefine.TipInfo("禁鸣笛监控", 0));
        tips.put(22, new CommuteEngineDefine.TipInfo("", 0));
        tips.put(23, new CommuteEngineDefine.TipInfo("视频监控", 0));
        tips.put(24, new CommuteEngineDefine.TipInfo("违法拍照", 0));
        tips.put(25, new CommuteEngineDefine.TipInfo("", 0));
    }

}
