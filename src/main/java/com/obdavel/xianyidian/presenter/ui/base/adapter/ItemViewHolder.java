/*
 * Generic RecyclerView holder that looks up an item's child views by id, caches them in a
 * SparseArray, and offers chainable setters for text, images, colors, visibility, progress,
 * ratings, tags, checked state and listeners. Each setter goes through findView, so the first call
 * per id pays for findViewById and later calls reuse the cached view. Each setter returns this, so
 * calls chain as holder.setText(a, s).setVisible(b, false). A setter casts the found view to the
 * widget type it needs, so an id naming another kind of view fails with ClassCastException.
 */
package com.obdavel.xianyidian.presenter.ui.base.adapter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

public class ItemViewHolder extends RecyclerView.ViewHolder
{

    /**
     * Maps view id to child view; filled lazily by findView and never cleared, so it lives as long
     * as the holder.
     */
    private SparseArray<View> viewCache;
    private View rootView;

    // 构造方法，完成相关初始化

    public ItemViewHolder(View itemView)
    {
        super(itemView);
        this.rootView = itemView;
        this.viewCache = new SparseArray<>();
    }

    // 通过控件的Id获取对于的控件，如果没有则加入cache中

    public <T extends View> T findView(int viewId)
    {
        View view = viewCache.get(viewId);
        // A SparseArray miss and a cached null both return null, so an id absent from the layout
        // is searched again on every call.
        if (view == null)
        {
            view = itemView.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        // The cast is unchecked: a mismatched T shows up as ClassCastException where the caller
        // assigns the result.
        return (T) view;
    }

    public View getRootView()
    {
        return rootView;
    }

    public ItemViewHolder setText(int viewId, String text)
    {
        TextView tv = findView(viewId);
        tv.setText(text);
        return this;
    }

    public ItemViewHolder setTextRes(int viewId, int resId)
    {
        TextView tv = findView(viewId);
        tv.setText(resId);
        return this;
    }

    public ItemViewHolder setImageResource(int viewId, int resId)
    {
        ImageView view = findView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ItemViewHolder setImageBitmap(int viewId, Bitmap bitmap)
    {
        ImageView view = findView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public ItemViewHolder setImageDrawable(int viewId, Drawable drawable)
    {
        ImageView view = findView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    public ItemViewHolder setBackgroundColor(int viewId, int color)
    {
        View view = findView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public ItemViewHolder setBackgroundRes(int viewId, int backgroundRes)
    {
        View view = findView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    public ItemViewHolder setTextColor(int viewId, int textColor)
    {
        TextView view = findView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    @SuppressLint("NewApi")
    public ItemViewHolder setAlpha2(int viewId, float value)
    {
        // Below API 11 View.setAlpha does not exist, so a zero-length AlphaAnimation with
        // fillAfter keeps the view drawn at the given alpha; for example value 0.5 starts and ends
        // at 0.5.
        if (Build.VERSION.SDK_INT >= 11)
        {
            findView(viewId).setAlpha(value);
        } else
        {
            AlphaAnimation alpha = new AlphaAnimation(value, value);
            alpha.setDuration(0);
            alpha.setFillAfter(true);
            findView(viewId).startAnimation(alpha);
        }
        return this;
    }

    public ItemViewHolder setVisible(int viewId, boolean visible)
    {
        View view = findView(viewId);
        // false maps to GONE, not INVISIBLE, so a hidden view also gives up its space in the
        // layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ItemViewHolder addLinks(int viewId)
    {
        TextView view = findView(viewId);
        // Linkify.ALL turns web addresses, email addresses, phone numbers and map addresses in the
        // current text into links; text set later is not scanned.
        Linkify.addLinks(view, Linkify.ALL);
        return this;
    }

    public ItemViewHolder setTypeface(Typeface typeface, int... viewIds)
    {
        for (int i : viewIds)
        {
            TextView view = findView(i);
            view.setTypeface(typeface);
            // OR-ing keeps the existing paint flags and adds subpixel text positioning.
            view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
        return this;
    }

    public ItemViewHolder setProgress(int viewId, int progress)
    {
        ProgressBar view = findView(viewId);
        view.setProgress(progress);
        return this;
    }

    public ItemViewHolder setProgressAndMax(int viewId, int progress, int max)
    {
        ProgressBar view = findView(viewId);
        // Max is set before progress because ProgressBar clamps progress to the current max: with
        // old max 100, progress 150 then max 200 would leave 100, while this order keeps 150.
        view.setMax(max);
        view.setProgress(progress);
        return this;
    }

    public ItemViewHolder setMax(int viewId, int max)
    {
        ProgressBar view = findView(viewId);
        view.setMax(max);
        return this;
    }

    public ItemViewHolder setRating(int viewId, float rating)
    {
        RatingBar view = findView(viewId);
        view.setRating(rating);
        return this;
    }

    public ItemViewHolder setRatingAndMax(int viewId, float rating, int max)
    {
        RatingBar view = findView(viewId);
        // Same order as setProgressAndMax, so the rating is not limited by the previous max.
        view.setMax(max);
        view.setRating(rating);
        return this;
    }

    public ItemViewHolder setTag(int viewId, Object tag)
    {
        View view = findView(viewId);
        view.setTag(tag);
        return this;
    }

    public ItemViewHolder setTagWithKey(int viewId, int key, Object tag)
    {
        View view = findView(viewId);
        view.setTag(key, tag);
        return this;
    }

    public ItemViewHolder setChecked(int viewId, boolean checked)
    {
        // The view must implement Checkable, such as CheckBox; otherwise the cast fails.
        Checkable view = findView(viewId);
        view.setChecked(checked);
        return this;
    }
    /** 关于事件的处理 **/

    public ItemViewHolder setOnClickListener(int viewId, View.OnClickListener listener)
    {
        View view = findView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    public ItemViewHolder setOnTouchListener(int viewId, View.OnTouchListener listener)
    {
        View view = findView(viewId);
        view.setOnTouchListener(listener);
        return this;
    }

    public ItemViewHolder setOnLongClickListener(int viewId, View.OnLongClickListener listener)
    {
        View view = findView(viewId);
        view.setOnLongClickListener(listener);
        return this;
    }

}
