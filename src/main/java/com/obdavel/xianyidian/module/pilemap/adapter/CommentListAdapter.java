/*
 * List adapter for user comments. addItems appends comment records, clearItems empties them, and
 * getView reuses or inflates a row, looks up its child views into fields and hands the record to
 * bindItem. bindItem fills the avatar, name, time, charge marker, star rating, comment text and a
 * row of tags parsed from a comma-separated string, hiding each part whose data is absent.
 */
package com.obdavel.xianyidian.module.pilemap.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ImageOptions;
import com.obdavel.xianyidian.common.util.TimeUtils;
import com.obdavel.xianyidian.common.util.ViewFinder;
import com.obdavel.xianyidian.model.params.CommentListModel;
import com.obdavel.xianyidian.module.view.flowlayout.FlowLayout;
import com.obdavel.xianyidian.module.view.flowlayout.TagAdapter;
import com.obdavel.xianyidian.module.view.flowlayout.TagFlowLayout;
import com.obdavel.xianyidian.sdk.widget.StarView;

import java.util.ArrayList;
import java.util.List;

public class CommentListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Child views of the row being bound. getView resets them for each position before bindItem
     * uses them, so they hold only the current row.
     */
    private TextView commentView;
    private ImageView avatarView;
    private ImageView chargeTagView;
    private List<CommentListModel.CommentInfo> items;
    private TextView nameView;
    private StarView ratingView;
    private TextView timeView;
    private TagFlowLayout tagFlowLayout;

    public CommentListAdapter(Context context) {
        this.context = context;
    }

    public void addItems(List<CommentListModel.CommentInfo> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void clearItems() {
        if (this.items != null) {
            this.items.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when the list has no recycled row to reuse.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_detail_recomment, parent, false);
        }
        this.tagFlowLayout = (TagFlowLayout) ViewFinder.find(convertView, R.id.layout_tagflow);
        this.nameView = (TextView) ViewFinder.find(convertView, R.id.tv_name);
        this.timeView = (TextView) ViewFinder.find(convertView, R.id.tv_time);
        this.commentView = (TextView) ViewFinder.find(convertView, R.id.tv_comments);
        this.avatarView = (ImageView) ViewFinder.find(convertView, R.id.img_avatar);
        this.ratingView = (StarView) ViewFinder.find(convertView, R.id.star_view);
        this.chargeTagView = (ImageView) ViewFinder.find(convertView, R.id.img_charge_tag);
        final CommentListModel.CommentInfo commentInfo = this.items.get(position);
        if (commentInfo != null) {
            bindItem(position, commentInfo);
        }
        return convertView;
    }

    private void bindItem(int position, CommentListModel.CommentInfo commentInfo) {
        ImageLoader.getInstance().displayImage(commentInfo.head, this.avatarView, ImageOptions.avatarOptions);
        // Prefers a non-empty nick_name, then falls back to showname.
        if (!TextUtils.isEmpty(commentInfo.nick_name)) {
            this.nameView.setText(commentInfo.nick_name);
        } else if (commentInfo.showname != null) {
            this.nameView.setText(commentInfo.showname);
        }
        // public_time is treated as seconds and multiplied by 1000 to get milliseconds, so
        // "1500000000" becomes 1500000000000. A non-numeric value throws NumberFormatException.
        this.timeView.setText(TimeUtils.formatTime(Long.parseLong(commentInfo.public_time) * 1000));
        // The marker shows (0 is VISIBLE, 8 is GONE) only when pile_id is non-empty and not "0".
        // intern() makes the reference comparison with the literal "0" act as an equality test.
        if (!(TextUtils.isEmpty(commentInfo.pile_id) || commentInfo.pile_id.intern() == "0")) {
            this.chargeTagView.setVisibility(0);
        } else {
            this.chargeTagView.setVisibility(8);
        }
        // A positive score is shown doubled on the star view, so a score of 2.5 passes 5.0. A zero
        // or negative score hides the stars.
        if (commentInfo.score > 0.0f) {
            this.ratingView.setVisibility(0);
            this.ratingView.setValue(2.0f * commentInfo.score);
        } else {
            this.ratingView.setVisibility(8);
        }
        if (TextUtils.isEmpty(commentInfo.comment)) {
            this.commentView.setVisibility(8);
        } else {
            this.commentView.setVisibility(0);
            this.commentView.setText(commentInfo.comment);
        }
        // An empty or null tag string hides the tag row. Otherwise the string is split on commas,
        // so "quick,clean" yields two tag views.
        if (TextUtils.isEmpty(this.items.get(position).tag)) {
            this.tagFlowLayout.setVisibility(8);
            return;
        }
        this.tagFlowLayout.setVisibility(0);
        this.tagFlowLayout.setAdapter(new TagAdapter<String>(commentInfo.tag.split(",")) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with the flow layout as parent for its layout params, but not attached
                // here (attachToRoot false).
                View view = LayoutInflater.from(CommentListAdapter.this.context).inflate(R.layout.item_detail_recomment_tag, CommentListAdapter.this.tagFlowLayout, false);
                ((TextView) view.findViewById(R.id.tv_tag)).setText(s);
                return view;
            }
        });
    }
}
