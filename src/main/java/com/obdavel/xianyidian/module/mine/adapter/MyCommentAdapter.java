/*
 * Lists the user's own station comments. addComments appends pages of MyCommentInfo records;
 * getView looks up the row's child views into adapter fields, and bindComment then fills them, so
 * the two must run in that order. Each bind sets the time, star score, tag labels, text, station
 * picture and name, pile number and type, vote counts and attached photos. It also installs click
 * handlers that open the photo viewer or the station screen, and these handlers need the context
 * to be an Activity.
 */
package com.obdavel.xianyidian.module.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bumptech.glide.Glide;

import com.obdavel.xianyidian.common.util.CommonUtils;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.util.TimeUtils;
import com.obdavel.xianyidian.common.util.ViewFinder;
import com.obdavel.xianyidian.common.widget.MultiImageView;
import com.obdavel.xianyidian.model.params.MyCommentModel;
import com.obdavel.xianyidian.module.pilemap.activity.PhotoDetailActivity;
import com.obdavel.xianyidian.module.pilemap.map.StationActivity;
import com.obdavel.xianyidian.module.view.flowlayout.FlowLayout;
import com.obdavel.xianyidian.module.view.flowlayout.TagAdapter;
import com.obdavel.xianyidian.module.view.flowlayout.TagFlowLayout;
import com.obdavel.xianyidian.presenter.animation.ImageLoader2;
import com.obdavel.xianyidian.sdk.widget.StarView;

import java.util.ArrayList;
import java.util.List;

public class MyCommentAdapter extends BaseAdapter {

    private Context context;
    private List<MyCommentModel.MyCommentInfo> comments;

    /**
     * These fields are set again on each getView call and describe only the row currently being
     * filled, not any particular position.
     */
    private TextView timeView;
    private StarView starView;
    private TagFlowLayout tagLayout;
    private LinearLayout stationDetail;
    private TextView commentView;
    private ImageView siteImage;
    private TextView stationName;
    private TextView pileCodeView;
    private TextView pileTypeView;
    private TextView downView;
    private TextView upView;
    private MultiImageView imagesView;
    public MyCommentAdapter(Context context){
        this.context = context;
    }

    /**
     * The list is created on the first call and extended afterwards, so each call appends a
     * further page; a null argument is not accepted by addAll.
     */
    public void addComments(List<MyCommentModel.MyCommentInfo> comments){
        if(this.comments == null){
            this.comments = new ArrayList<>();
        }
        this.comments.addAll(comments);
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return comments == null ? 0 : comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_comment,null);
        }
        // The views are looked up again on every call, because the fields are shared across rows
        // and must point at this row's views before bindComment runs.
        timeView = (TextView)ViewFinder.findView(convertView,R.id.tv_time);
        starView = (StarView)ViewFinder.findView(convertView, R.id.star_view);
        tagLayout = (TagFlowLayout)ViewFinder.findView(convertView,R.id.layout_tagflow);
        stationDetail = (LinearLayout)ViewFinder.findView(convertView,R.id.ll_station_detail);
        commentView = (TextView)ViewFinder.findView(convertView,R.id.tv_comments);
        siteImage = (ImageView)ViewFinder.findView(convertView,R.id.iv_sitepic);
        stationName = (TextView)ViewFinder.findView(convertView,R.id.tv_station_name);
        pileCodeView = (TextView)ViewFinder.findView(convertView,R.id.tv_pile_code);
        pileTypeView = (TextView)ViewFinder.findView(convertView,R.id.tv_pile_type);
        downView = (TextView)ViewFinder.findView(convertView,R.id.tv_down);
        upView = (TextView)ViewFinder.findView(convertView,R.id.tv_up);
        imagesView = (MultiImageView)ViewFinder.findView(convertView,R.id.multiImageView);
        final MyCommentModel.MyCommentInfo myCommentInfo = comments.get(position);
        if(myCommentInfo != null){
            bindComment(myCommentInfo);
        }
        return convertView;
    }

    private void bindComment(final MyCommentModel.MyCommentInfo myCommentInfo){
        // create_time is in seconds and is multiplied by 1000 for the formatter; an empty value
        // clears the text, so a recycled row shows no old time.
        if(!TextUtils.isEmpty(myCommentInfo.create_time)){
            timeView.setText(TimeUtils.formatTime(Long.parseLong(myCommentInfo.create_time) * 1000,"yyyy年MM月dd日 HH:mm"));
        }else{
            timeView.setText("");
        }
        if(myCommentInfo.score > 0){
            // Only a positive score is shown; for example, a score of 4 is passed to the star view
            // as 8.
            starView.setVisibility(View.VISIBLE);
            // the star view takes twice the score
            starView.setValue(myCommentInfo.score * 2);
        }else{
            //如果读取到分数为0分的时候不显示
            starView.setVisibility(View.GONE);
        }
        //我的评价，所有评价标签全部显示
        if(!TextUtils.isEmpty(myCommentInfo.com_label)){
            // Labels are split on commas, so "a,b" yields two tags. Each tag view is inflated
            // against tagLayout without attaching it, and it is returned unattached for the tag
            // layout to place.
            tagLayout.setVisibility(View.VISIBLE);
            String [] labels = myCommentInfo.com_label.split(",");
            tagLayout.setAdapter(new TagAdapter<String>(labels) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    View view = LayoutInflater.from(context).inflate(R.layout.item_detail_recomment_tag,tagLayout,false);
                    TextView tvTag = (TextView)view.findViewById(R.id.tv_tag);
                    tvTag.setText(s);
                    return view;
                }
            });
        }else{
            tagLayout.setVisibility(View.GONE);
        }
        // Empty comment text hides the view, so text from a reused row is not left visible.
        if(TextUtils.isEmpty(myCommentInfo.comment)){
            commentView.setVisibility(View.GONE);
        }else{
            commentView.setVisibility(View.VISIBLE);
            commentView.setText(myCommentInfo.comment);
        }
        // Without a picture the background is set and any image drawn earlier on a recycled row
        // is cleared.
        if(!TextUtils.isEmpty(myCommentInfo.site_pic)){
            ImageLoader2.getInstance().display(context,myCommentInfo.site_pic,siteImage,R.drawable.pile_placeholder);
        }else {
            Glide.clear(siteImage);
            siteImage.setImageDrawable(null);
            siteImage.setBackgroundResource(R.drawable.pile_placeholder);
        }
        // An empty site name clears the text, so a recycled row does not keep the previous station name.
        if(!TextUtils.isEmpty(myCommentInfo.site_name)){
            stationName.setText(myCommentInfo.site_name);
        }else{
            stationName.setText("");
        }
        // The pile number is inserted into the pile_code2 string resource; without a number the
        // line is hidden.
        if(!TextUtils.isEmpty(myCommentInfo.pile_no)){
            pileCodeView.setVisibility(View.VISIBLE);
            pileCodeView.setText(String.format(context.getString(R.string.pile_code2),myCommentInfo.pile_no));
        }else{
            pileCodeView.setVisibility(View.GONE);
        }
        //1-慢桩,2-快桩
        switch (myCommentInfo.pile_type){
            case 1:
                pileTypeView.setVisibility(View.VISIBLE);
                pileTypeView.setText("慢桩");
                break;
            case 2:
                pileTypeView.setVisibility(View.VISIBLE);
                pileTypeView.setText("快桩");
                break;
            default:
                pileTypeView.setVisibility(View.GONE);
                break;
        }
        // The counts are turned into strings by concatenation, because setText with a bare int is
        // read as a resource id.
        downView.setText(""+myCommentInfo.down);
        upView.setText(""+myCommentInfo.up);
        // The photo list is shown only when it is non-empty. The listener below is set either way
        // and passes the full list and the tapped index to the photo viewer.
        if(myCommentInfo.url != null && myCommentInfo.url.size() >0){
            imagesView.setVisibility(View.VISIBLE);
            imagesView.setList(myCommentInfo.url);
        }else{
            imagesView.setVisibility(View.GONE);
        }
        imagesView.setOnItemClickListener(new MultiImageView.OnImageClickListener() {
            @Override
            public void onImageClick(View view, int position) {
                Intent intent = new Intent(context,PhotoDetailActivity.class);
                intent.putExtra("currentItem",position);
                intent.putStringArrayListExtra("images",myCommentInfo.url);
                ActivityUtils.startActivityWithSlide((Activity) context,intent);
            }
        });
        stationDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that CommonUtils.isFastClick reports are dropped. Only comments of type 1
                // open the station screen, with site_id as the station_id extra.
                if(!CommonUtils.isFastClick()){
                    switch (myCommentInfo.type){
                        case 1:
                            ActivityUtils.startActivityWithSlide((Activity) context,new Intent(context, StationActivity.class).putExtra("station_id",myCommentInfo.site_id));
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }
}
