/*
 * Lists the comments for one charging station, page by page, in a LoadMoreListView. A CommentList
 * loader fetches pages, and its listener appends each page to the adapter and tells the list
 * whether to offer more. pageIndex is shared between the first load, onLoadMore and refresh
 * events. An EventBus CommentsEvent with refresh set restarts the list from page 1 for the station
 * id it carries.
 */
package com.obdavel.xianyidian.module.pilemap.activity;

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
import com.obdavel.xianyidian.data.network.loader.CommentList;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.model.event.CommentsEvent;
import com.obdavel.xianyidian.model.params.CommentListModel;
import com.obdavel.xianyidian.model.params.StationDetailModel;
import com.obdavel.xianyidian.module.base.YdBaseFragment;
import com.obdavel.xianyidian.module.pilemap.adapter.CommentListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The constructor that takes a station bypasses arguments. If the system recreates the fragment
 * with the empty constructor, station is null and the list shows no footer and loads nothing.
 */
@SuppressLint("ValidFragment")
public class CommentListFragment extends YdBaseFragment implements LoadMoreListView.OnLoadMoreListener {

    @BindView(R.id.comment_list)
    LoadMoreListView listView;

    private StationDetailModel station;
    /**
     * Starts at 1 and advances only after a non-empty page, so a failed or empty request asks for
     * the same page again.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private CommentListAdapter commentAdapter;
    private CommentList commentLoader;

    public CommentListFragment() {
    }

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
        // Registered here and unregistered in onDestroyView, so refresh events arrive only while
        // the view exists.
        EventBus.getDefault().register(this);
        initList();

    }

    /*
     * 初始化列表
     */
    private void initList() {
        commentAdapter = new CommentListAdapter(getActivity());
        listView.setAdapter(commentAdapter);
        listView.setOnloadMoreListener(this);
        if (station != null) {
            loadComments(station.station_id);
        } else {
            listView.updateFooter(false);
        }
    }

    /**
     * 加载评论列表
     */
    private void loadComments(String station_id) {
        // Each call builds a new loader and replaces the previous one. Later onLoadMore calls use
        // the station id of the latest load.
        commentLoader = new CommentList(station_id);
        commentLoader.setRequestParams(pageIndex, pageSize);
        commentLoader.setLoadListener(new LoaderListener() {

            @Override
            public void onLoadEnd(int pageflag, Object data) {
                updateComments(pageflag, (CommentListModel) data);
            }

            public void updateComments(int pageflag, CommentListModel model) {
                boolean hasMore = true;

                // A null model or null list leaves hasMore true and pageIndex unchanged. For
                // example, page 3 returning nothing usable is simply requested again.
                if (model != null && model.comment != null) {
                    commentAdapter.addItems(model.comment);
                    // An empty page ends paging. With pageSize 10, a page of 7 still advances
                    // pageIndex and keeps the footer.
                    if (model.comment.size() == 0) {
                        hasMore = false;
                    } else {
                        pageIndex++;
                    }
                }
                listView.updateFooter(hasMore);
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                // Keeps the footer on, so a later load-more retries the same pageIndex.
                listView.updateFooter(true);
            }
        });
        commentLoader.reload();
    }

    @Override
    public void onLoadMore() {
        // commentLoader is null when no station was given, so paging just hides the footer.
        if (commentLoader != null) {
            commentLoader.setRequestParams(pageIndex, pageSize);
            commentLoader.reload();
        } else {
            listView.updateFooter(false);
        }
    }

    @Subscribe
    public void refreshComment(CommentsEvent event) {
        Logger.log("CommentList comment :%s", new Object[]{event.isRefresh() + "," + event.getStation_id()});
        // Refresh needs a non-empty station id, which may differ from the one passed in at
        // creation. Resetting pageIndex before clearing items keeps the new first request at page
        // 1.
        if (event.isRefresh() && !TextUtils.isEmpty(event.getStation_id())) {
            pageIndex = 1;
            commentAdapter.clearItems();
            loadComments(event.getStation_id());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
