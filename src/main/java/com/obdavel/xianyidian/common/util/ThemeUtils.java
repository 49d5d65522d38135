/*
 * Reads a dimension in pixels from the style that the theme attribute
 * skin_bottom_bar_item_img_height_padding points to.
 */
package com.obdavel.xianyidian.common.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

import com.obdavel.xianyidian.R;

/**
 * Theme相关的辅助类
 */
public class ThemeUtils {

    /**
     * 获取主题中定制属性的像素大小
     */
    public static int getAttrDimensionSize(Context context, int attrId) {
        int dimens = 0;
        TypedValue attrSkinId = new TypedValue();
        // The theme attribute resolved here is fixed. The caller's attrId is only looked up inside
        // the style it points to.
        context.getTheme().resolveAttribute(R.attr.skin_bottom_bar_item_img_height_padding, attrSkinId, true);
        int attrs[] = new int[]{attrId};
        TypedArray ta = context.obtainStyledAttributes(attrSkinId.resourceId, attrs);
        // Returns -1 when that style does not define attrId.
        dimens = ta.getDimensionPixelSize(0, -1);
        // The TypedArray must be recycled once it has been read.
        ta.recycle();
        return dimens;
    }

}
