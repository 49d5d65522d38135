/*
 * Sets the oval flag in its constructor, so each instance draws its image clipped to an oval from
 * the start.
 */
package com.obdavel.xianyidian.module.view;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * An image clipped to a circle (an oval RoundedImageView).
 */
public class CircleImageView extends RoundedImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOval(true);
    }
}
