/*
 * Shows a station's comments one page at a time, ten per page, and loads the next page each time
 * the list asks for more. The first request starts when the activity is created, and each result
 * is appended to the adapter. The page counter only moves forward after a page that is not empty.
 * An event-bus refresh event that carries a station id clears the list and starts again at page 1
 * for that station. The fragment registers with the bus in onActivityCreated and unregisters in
 * onDestroyView.
 */
package com.obdavel.xianyidian.module.pilemap.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavel.common.lib.util.Logger;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.widget.LoadMoreListView;
import com.obdavel.xianyidian.data.network.loader.CommentListLoader;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.model.event.CommentsEvent;
import com.obdavel.xianyidian.model.params.CommentListModel;
import com.obdavel.xianyidian.model.params.StationDetailModel;
import com.obdavel.xianyidian.module.base.YdBaseFragment;
import com.obdavel.xianyidian.module.pilemap.adapter.CommentListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 站点详情的评论列表
 */
@Deprecated
@SuppressLint("ValidFragment")
public class CommentListFragment extends YdBaseFragment implements LoadMoreListView.OnLoadMoreListener {


    @BindView(R.id.comment_list)
    LoadMoreListView listView;

    private StationDetailModel station;
    private CommentListAdapter adapter;
    /**
     * This is the next page to request, starting at 1. It is shared by the first load, onLoadMore
     * and the refresh handler.
     */
    private int page = 1;
    private int pageSize = 10;

    /**
     * This field stays null until loadComments runs, and onLoadMore reuses it with a new page
     * number.
     */
    private CommentListLoader loader;

    /**
     * The station may be null, in which case no request is made and the list is told there is
     * nothing more.
     */
    public CommentListFragment(StationDetailModel mStation) {
        this.station = mStation;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_comment_list, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registering here pairs with the unregister in onDestroyView, so each view lifetime
        // registers once.
        EventBus.getDefault().register(this);
        initList();
    }

    private void initList() {
        adapter = new CommentListAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnloadMoreListener(this);
        if (station != null) {
            loadComments(station.station_id);
        } else {
            listView.onLoadMoreComplete(false);
        }
    }

    private void loadComments(String station_id) {
        loader = new CommentListLoader(station_id);
        loader.setRequestParams(page, pageSize);
        loader.setLoadListener(new LoaderListener() {
            @Override
            public void onLoadEnd(int i, Object o) {
                CommentListModel model = (CommentListModel) o;
                handleComments(i, model);
            }

            // For example, if page 1 returns 10 comments, page becomes 2 and more loading stays
            // on. An empty list leaves page unchanged and turns more loading off. A null model or
            // null comment list changes nothing but leaves more loading on.
            public void handleComments(int pageflag, CommentListModel model) {
                boolean moreFlag = true;
                if (model != null && model.comment != null) {
                    adapter.addData(model.comment);
                    if (model.comment.size() == 0) {
                        moreFlag = false;
                    } else {
                        page += 1;
                    }
                }
                listView.onLoadMoreComplete(moreFlag);
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                // On an error, page is not advanced and more loading stays enabled, so the next
                // load-more asks for the same page again.
                listView.onLoadMoreComplete(true);
            }
        });
        loader.reload();
    }

    @Override
    public void onLoadMore() {
        if (loader != null) {
            loader.setRequestParams(page, pageSize);
            loader.reload();
        } else {
            // With no loader yet, there is no station to page through, so further loading is
            // switched off.
            listView.onLoadMoreComplete(false);
        }
    }


    @Subscribe
    public void refreshComment(CommentsEvent event) {
        Logger.log("CommentListLoader comment :%s", event.isRefresh() + "," + event.getStation_id());
        if (event.isRefresh() && !TextUtils.isEmpty(event.getStation_id())) {
            // Resetting page and clearing the adapter before loading keeps the new first page from
            // being appended to the old results. loadComments also replaces the loader, so later
            // pages follow the event's station.
            page = 1;
            adapter.clear();
            loadComments(event.getStation_id());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
