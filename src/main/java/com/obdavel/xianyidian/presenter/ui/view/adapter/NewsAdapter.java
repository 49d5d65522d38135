/*
 * Lists news articles, each row showing a title, an abstract and a poster image, and opens the
 * article page on tap. The list may be replaced with setData or appended with addData, and rows
 * count as zero while no list is set. The type given at construction picks the analytics event and
 * the page title used on tap.
 */
package com.obdavel.xianyidian.presenter.ui.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.EventTracker;
import com.obdavel.xianyidian.model.params.PolicyLegislationListItemModel;
import com.obdavel.xianyidian.presenter.animation.ImageLoader2;
import com.obdavel.xianyidian.presenter.navigation2.PageRouter;
import com.obdavel.xianyidian.presenter.ui.base.adapter.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

/*
*行业新闻、政策法规公共类
*
* */

public class NewsAdapter extends RecyclerView.Adapter {

    /**
     * Must be an Activity, since the tap handler casts it to one to navigate.
     */
    private Context mContext;
    private LayoutInflater mInflater;
    private List<PolicyLegislationListItemModel> mData;
    /**
     * Values 1 and 2 select the two article kinds on tap; any other value keeps the industry news
     * title and logs nothing.
     */
    private int mType;

    public NewsAdapter(Context context, int type, @Nullable List<PolicyLegislationListItemModel> data) {
        mContext = context;
        mType = type;
        mInflater = LayoutInflater.from(context);
        mData = data;
    }

    /** Shows the given list in place of the current one; the caller notifies. */
    public void setData(List<PolicyLegislationListItemModel> data){
        mData = data;
    }

    /**
     * Creates the list on first use, then appends and redraws every row; data itself must not be
     * null, or addAll throws.
     */
    public void addData(List<PolicyLegislationListItemModel> data){
        if(mData == null){
            mData = new ArrayList<>();
        }
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createNewsHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindNewsHolder((ItemViewHolder) holder, position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids follow positions rather than articles.
        return position;
    }

    @Override
    public int getItemCount() {
        return mData == null? 0 : mData.size();
    }

    public ItemViewHolder createNewsHolder(ViewGroup parent, int viewType){
        // Every view type inflates the same row layout.
        return new ItemViewHolder(mInflater.inflate(R.layout.item_news, parent , false));
    }

    public void bindNewsHolder(ItemViewHolder holder, int position){
        PolicyLegislationListItemModel itemModel = mData.get(position);
        // A null entry binds nothing to the row.
        if(itemModel != null){
            holder.setText(R.id.tv_news_title, itemModel.title);
            holder.setText(R.id.tv_news_abstract, itemModel.article_abstract);
            ImageView imageView = (ImageView) holder.findView(R.id.img_news_poster);
            ImageLoader2.getInstance().load(mContext, itemModel.image_url, imageView, R.drawable.ic_pic_default);
            holder.getRootView().setOnClickListener(view ->{
                // The title defaults to industry news and changes only for type 1; types 1 and 2
                // send their event to both the Umeng agent and the app's tracker before opening
                // the page.
                String title = mContext.getString(R.string.industry_news);
                if(mType == 2){
                    com.umeng.analytics.MobclickAgent.onEvent(mContext, "industry_news_click");
                    EventTracker.onEvent(mContext, "industry_news_click");
                    title = mContext.getString(R.string.industry_news);
                }else if(mType == 1){
                    com.umeng.analytics.MobclickAgent.onEvent(mContext, "policies_news_click");
                    EventTracker.onEvent(mContext, "policies_news_click");
                    title = mContext.getString(R.string.policies_news);
                }
                PageRouter.navigateToPolicyNews((Activity) mContext,title,itemModel);
            });
        }
    }
}
