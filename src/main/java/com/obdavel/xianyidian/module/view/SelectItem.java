/*
 * Shows a label and a selection image inflated from a layout. The label text and the image's
 * initial visibility come from XML attributes, and setImgSelect toggles the image afterwards.
 */
package com.obdavel.xianyidian.module.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdavel.xianyidian.R;

public class SelectItem extends FrameLayout {
    private Context context;
    private ImageView selectImage;

    public SelectItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SelectItem);
        String declare = typedArray.getString(1);
        boolean visible = typedArray.getBoolean(0, false);

        LayoutInflater.from(context).inflate(R.layout.select_item, this);
        TextView imageDeclare = (TextView) this.findViewById(R.id.tv_declare);
        imageDeclare.setText(declare);
        selectImage = (ImageView) this.findViewById(R.id.img_select);
        // The initial hidden state uses INVISIBLE, which keeps the image's space, while
        // setImgSelect(false) uses GONE, which collapses it. The layout can therefore shift after
        // the first deselect.
        selectImage.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setImgSelect(boolean selected) {
        if (selected) {
            selectImage.setVisibility(VISIBLE);
        } else {
            selectImage.setVisibility(GONE);
        }
    }
}
