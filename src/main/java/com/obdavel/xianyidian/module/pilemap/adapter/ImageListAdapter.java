/*
 * Binds a horizontal list of picture URLs to ImageViews that are created in code, each loaded
 * through the shared ImageLoader with the station image options. The list is set with setData, and
 * taps report the tapped position to an optional OnImageClickListener.
 */
package com.obdavel.xianyidian.module.pilemap.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obdavel.xianyidian.common.util.ImageOptions;
import com.obdavel.xianyidian.module.pilemap.listener.OnImageClickListener;
import com.obdavel.xianyidian.sdk.util.DensityUtil;

import java.util.List;

/**
 * A row of a station's pictures; a tap tells the listener which one.
 */
public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ImageHolder> {
    /**
     * Null until setData is called; getItemCount treats null as an empty list.
     */
    private List<String> pics;
    private OnImageClickListener listener;

    static class ImageHolder extends RecyclerView.ViewHolder {
        ImageHolder(ImageView view) {
            super(view);
        }
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list itself and redraws every row, so later changes to that list appear
     * only after another notify call.
     */
    public void setData(List<String> pics) {
        this.pics = pics;
        notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Every cell has a fixed size of 100 by 72 dp, converted to pixels for the parent's
        // screen.
        view.setLayoutParams(new RecyclerView.LayoutParams(DensityUtil.dip2px(parent.getContext(), 100f),
                DensityUtil.dip2px(parent.getContext(), 72f)));
        return new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(final ImageHolder holder, int position) {
        // Safe to index here because getItemCount returns 0 while pics is null, so no row is bound
        // then.
        ImageLoader.getInstance().displayImage(pics.get(position), (ImageView) holder.itemView, ImageOptions.stationImageOptions);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reads the position at tap time rather than at bind time, so it stays right
                    // after the list shifts. RecyclerView reports -1 (NO_POSITION) while the row
                    // is being removed.
                    listener.onImageClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return pics == null ? 0 : pics.size();
    }
}
