/*
 * Pages a list of VoiceBannerBean entries in a ViewPager with one VoiceBannerView per item.
 * instantiateItem builds each page through createBannerView and adds it to the container; the view
 * itself is the key object, so isViewFromObject compares identity and destroyItem removes that
 * same view. Each page shows its title, a position-of-total indicator and an image loaded by
 * Glide. A click logs a statistic and then either dispatches the banner's link for type 2 or asks
 * the listener to play the video.
 */
package com.baidu.navisdk.ui.navivoice.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.navisdk.R;
import com.baidu.navisdk.framework.FrameworkDispatcher;
import com.baidu.navisdk.ui.navivoice.listener.VoiceBannerListener;
import com.baidu.navisdk.ui.navivoice.model.VoiceBannerBean;
import com.baidu.navisdk.ui.navivoice.widget.VoiceBannerView;
import com.baidu.navisdk.util.statistic.userop.UserOpStatistic;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 语音主页Banner适配器
 */
public class BNVoiceMainBannerAdapter extends PagerAdapter {
    private Context context;
    private List<VoiceBannerBean> bannerList;
    private VoiceBannerListener listener;

    public BNVoiceMainBannerAdapter(Context context, List<VoiceBannerBean> bannerList, VoiceBannerListener listener) {
        this.context = context;
        this.bannerList = bannerList;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages rather than failing.
        return bannerList == null ? 0 : bannerList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view returned by instantiateItem, so removing it undoes exactly that
        // page's addView.
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View bannerView = createBannerView(position);
        container.addView(bannerView);
        return bannerView;
    }

    private View createBannerView(int position) {
        VoiceBannerView bannerView = new VoiceBannerView(context);
        // The bean is captured as final so the click listener below reads the same entry this page
        // was built from.
        final VoiceBannerBean bean = bannerList.get(position);
        if (bean == null) {
            return null;
        }
        //用数据设置标题、指示器和图片
        bannerView.setTitle(bean.getTitle());
        // The indicator is one-based: position 0 in a list of 3 shows 1 of 3.
        bannerView.setIndicatorCur(position + 1);
        bannerView.setIndicatorAll(bannerList.size());
        // The placeholder image shows until Glide finishes loading the URL.
        Glide.with(context).load(bean.getImageUrl())
                // 占位图:加载中显示的图
                .placeholder(R.drawable.nsdk_voice_recommend_default_pic)
                .into(bannerView.getImageView());
        //type == 2，不显示视频图标，点击只能跳网页
        if (bean.getType() == 2) {
            bannerView.setVideoViewVisible(false);
        }

        //点击整个展示页面的事件处理
        bannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //banner点击埋点
                UserOpStatistic.getInstance().add("3.12.2.2");
                // Type 2 opens a web page: a non-empty link is put under the url key and
                // dispatched with code 15, and an empty link makes the click do nothing.
                if (bean.getType() == 2) {
                    if (!TextUtils.isEmpty(bean.getLinkUrl())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", bean.getLinkUrl());
                        FrameworkDispatcher.dispatch(15, bundle);
                    }
                } else {
                    // Other types need a non-empty image URL and a listener, and then hand the
                    // video URL to the listener with a null second argument.
                    if (!TextUtils.isEmpty(bean.getImageUrl())) {
                        if (listener != null) {
                            //通知播放视频
                            listener.clickVideoBtn(bean.getVideoUrl(), null);
                        }
                    }
                }
            }
        });
        return bannerView;
    }
}
