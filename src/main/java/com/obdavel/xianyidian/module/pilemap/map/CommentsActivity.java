/*
 * Shows a paged list of other users' comments on one charging station, whose details arrive
 * through the intent as a StationDetailsBean. Startup reads that bean, wires the adapter and
 * load-more listener, and creates one CommentListLoader whose callback appends each page to the
 * adapter and advances pageIndex. Reaching the list's end reuses that loader with the next page
 * number. The title bar's right button opens the comment-writing screen after a login check, and a
 * CommentsEvent on the event bus resets to page 1 and reloads from scratch.
 */
package com.obdavel.xianyidian.module.pilemap.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.obdavel.common.ui.base.annotation.ActivityLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.widget.LoadMoreListView;
import com.obdavel.xianyidian.data.network.loader.CommentListLoader;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.model.event.CommentsEvent;
import com.obdavel.xianyidian.model.params.CommentListModel;
import com.obdavel.xianyidian.model.params.StationDetailsBean;
import com.obdavel.xianyidian.module.pilemap.activity.CommentPileActivity;
import com.obdavel.xianyidian.module.pilemap.adapter.CommentListAdapter;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 其他用户对该充电站的评论列表
 */
@ActivityLayout(R.layout.activity_comments)
public class CommentsActivity extends BaseActivity implements View.OnClickListener, LoadMoreListView.OnLoadMoreListener {

    @BindView(R.id.comment_list)
    LoadMoreListView listView;


    private CommentListAdapter adapter;
    private StationDetailsBean stationDetails;
    /**
     * 1-based number of the next page to request; it advances only when a non-empty page arrives,
     * so a failed or empty load asks for the same page again.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private CommentListLoader loader;

    public static void start(Activity context, StationDetailsBean stationInfo) {
        Intent intent = new Intent(context, CommentsActivity.class);
        // The extra key must match the one loadStationInfo reads back with getSerializableExtra.
        intent.putExtra("station_details_info", stationInfo);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    protected void onTitleBarReady() {
        super.onTitleBarReady();
        titleBar.setTitle("评论");

        titleBar.setRightText("写评论");

        titleBar.setRightClickListener(this);
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        loadStationInfo();
    }

    private void loadStationInfo() {
        stationDetails = (StationDetailsBean) getIntent().getSerializableExtra("station_details_info");
        if (stationDetails != null) {
            adapter = new CommentListAdapter(this);
            listView.setAdapter(adapter);
            listView.setOnloadMoreListener(this);
            loadComments(stationDetails.getStation_id());
        } else {
            Toast.makeText(context, "stationId为空", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void loadComments(String station_id) {
        // The loader is built once with the first station id; later calls only reset paging and
        // the listener, so the station id stays fixed for this screen.
        if (loader == null) {
            loader = new CommentListLoader(station_id);
        }
        loader.setRequestParams(pageIndex, pageSize);
        // Each call installs a fresh listener in place of the old one, so a refresh does not leave
        // stacked callbacks.
        loader.setLoadListener(new LoaderListener() {
            @Override
            public void onLoadEnd(int pageflag, Object results) {
                CommentListModel model = (CommentListModel) results;
                appendComments(pageflag, model);
            }

            public void appendComments(int pageflag, CommentListModel model) {
                boolean hasMore = true;
                if (model != null && model.comment != null) {
                    adapter.addItems(model.comment);
                    // An empty page ends paging; a non-empty page bumps pageIndex, e.g. after page
                    // 1 returns 10 items the next request is page 2.
                    if (model.comment == null || model.comment.size() == 0) {
                        hasMore = false;
                    } else {
                        pageIndex++;
                    }
                }
                // hasMore stays true when the model or its list is null, so the footer still
                // offers another load.
                listView.updateFooter(hasMore);
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                // Errors leave pageIndex untouched and keep the footer open, so the next load-more
                // retries the same page.
                listView.updateFooter(true);
            }
        });
        loader.reload();
    }

    @Override
    public void onLoadMore() {
        if (loader != null) {
            loader.setRequestParams(pageIndex, pageSize);
            loader.reload();
        } else {
            // The loader is missing only when no station bean was found, so the footer is closed
            // for good.
            listView.updateFooter(false);
        }
    }


    @Override
    public void onClick(View v) {
        if (checkLogin()) {
            if (stationDetails != null) {
                CommentPileActivity.start(this, stationDetails);
            }
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * POSTING runs on the poster's thread, and this touches the adapter and list view, so the
     * event must be posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void refreshData(CommentsEvent event) {
        // Resetting the page and clearing the adapter first makes the reload replace the list
        // instead of appending page 1 again.
        pageIndex = 1;
        adapter.clearItems();
        loadComments(stationDetails.getStation_id());
    }
}
