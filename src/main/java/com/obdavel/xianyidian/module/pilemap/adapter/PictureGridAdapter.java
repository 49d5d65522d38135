/*
 * Feeds a RecyclerView grid from a list of LocalMedia, with view type 0 for a picture and type 1
 * for the trailing add cell. Picture cells decode the compressed file into an ImageView and pass
 * taps with their index to the PictureItemClickListener. The add cell passes its taps to the
 * addListener given in the constructor. The caller changes the list and the maximum through
 * setters and must call a notify method itself.
 */
package com.obdavel.xianyidian.module.pilemap.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;
import com.obdavel.xianyidian.module.pilemap.listener.PictureItemClickListener;
import com.obdavel.xianyidian.sdk.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures picked for a report in a grid, followed by an "add" cell while fewer than the
 * maximum are picked: a picture's cell goes to the item click listener, the add cell to the add
 * listener.
 */
public class PictureGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Height of every cell in dp. The width always fills the grid column.
     */
    private static final int CELL_DP = 80;

    private final Context context;
    private final View.OnClickListener addListener;
    /**
     * Shared by reference with whoever calls setList or getList, and setList does not notify the
     * adapter.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Stays 0 until setSelectMax is called. With a maximum of 0, no add cell is ever shown.
     */
    private int selectMax;
    private PictureItemClickListener itemClickListener;

    public PictureGridAdapter(Context context, View.OnClickListener addListener) {
        this.context = context;
        this.addListener = addListener;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public List<LocalMedia> getList() {
        return list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setOnItemClickListener(PictureItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 3, two picked pictures give 3 items, the last being the add cell, while
        // three picked pictures give 3 items and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any position past the last picture is the add cell. Because of the count rule, there is
        // at most one such position.
        return position < list.size() ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View cell;
        if (viewType == 0) {
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell = image;
        } else {
            TextView add = new TextView(context);
            add.setGravity(Gravity.CENTER);
            add.setBackgroundColor(Color.rgb(0xE4, 0xE7, 0xEA));
            add.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            add.setText("添加照片");
            cell = add;
        }
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, CELL_DP)));
        // ViewHolder is abstract, so an empty anonymous subclass is enough to hold the cell.
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The add cell returns early, so it never reaches the decode below, which would index past
        // the end of the list.
        if (getItemViewType(position) == 1) {
            holder.itemView.setOnClickListener(addListener);
            return;
        }
        ((ImageView) holder.itemView).setImageBitmap(BitmapFactory.decodeFile(list.get(position).getCompressPath()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Passes the position captured when the cell was bound, which matches the
                    // index in list as long as the list is not changed without a rebind.
                    itemClickListener.onItemClick(position, v);
                }
            }
        });
    }
}
