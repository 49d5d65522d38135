/*
 * Reads PhotoSelection.selectedImages on every call instead of keeping a copy, so refresh only has
 * to ask the grid to redraw after the shared list changes. Positions below the list size are photo
 * cells (view type 0, an ImageView); the position after them is the add cell (type 1, a TextView).
 * Declaring two view types makes the grid hand back a recycled view of the matching kind, which
 * the casts in getView rely on.
 */
package com.obdavel.xianyidian.module.common.photo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdavel.xianyidian.module.common.photo.util.PhotoLimits;
import com.obdavel.xianyidian.module.common.photo.util.PhotoSelection;
import com.obdavel.xianyidian.sdk.util.DensityUtil;

/**
 * The selected photos in a grid, followed by an "add" cell while fewer than PhotoLimits.maxCount
 * are selected.
 */
public class PhotoGridAdapter extends BaseAdapter {

    private static final int CELL_DP = 80;

    private final Context context;

    public PhotoGridAdapter(Context context) {
        this.context = context;
    }

    /** Shows the selection as it is now. */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int size = PhotoSelection.selectedImages.size();
        // With a limit of 4, say: 3 photos give 4 cells, the last one being the add cell; 4 photos
        // give 4 cells and no add cell.
        return size < PhotoLimits.maxCount ? size + 1 : size;
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no data item, so it returns null.
        return position < PhotoSelection.selectedImages.size() ? PhotoSelection.selectedImages.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position < PhotoSelection.selectedImages.size() ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Cell height is CELL_DP converted to pixels for the screen density, and the width fills
        // the column.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, CELL_DP));
        if (getItemViewType(position) == 0) {
            ImageView image = convertView != null ? (ImageView) convertView : new ImageView(context);
            image.setLayoutParams(params);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setImageBitmap(PhotoSelection.selectedImages.get(position).getBitmap());
            return image;
        }
        TextView add = convertView != null ? (TextView) convertView : new TextView(context);
        add.setLayoutParams(params);
        add.setGravity(Gravity.CENTER);
        add.setBackgroundColor(Color.rgb(0xE4, 0xE7, 0xEA));
        add.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        add.setText("添加照片");
        return add;
    }
}
