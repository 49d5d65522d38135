/*
 * Holds a shared, non-final photo count cap that any code may reassign at runtime.
 */
package com.obdavel.xianyidian.module.common.photo.util;

public class PhotoLimits {
    /**
     * 照片数量上限
     */
    public static int maxCount = 6;
}
