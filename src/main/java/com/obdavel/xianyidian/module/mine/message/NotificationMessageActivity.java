/*
 * Shows notification messages in a paged list. Each load, first from initAll and then on every
 * load-more, builds a new NoticeMessagesLoader for the current pageIndex and pageSize and appends
 * the returned items to the adapter. A full page advances pageIndex and tells the footer more may
 * follow; a short or empty page ends paging, and an error only shows a toast.
 */
package com.obdavel.xianyidian.module.mine.message;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.widget.LoadMoreListView;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.NoticeMessagesLoader;
import com.obdavel.xianyidian.model.params.NoticeMessagesModel;
import com.obdavel.xianyidian.module.mine.adapter.NotificationMessageAdapter;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;
import com.obdavel.xianyidian.sdk.util.ToastUtil;

/**
 * 消息通知
 */
@ContentLayout(value = R.layout.activity_notificationmessage)
public class NotificationMessageActivity extends BaseActivity implements LoadMoreListView.OnLoadMoreListener {
    @BindView(R.id.listview)
    LoadMoreListView listview;

    private NotificationMessageAdapter adapter;

    private int pageIndex = 1;
    private int pageSize = 10;

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("");
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        ButterKnife.bind(this);

        // initListeners has to run first, because the load callback writes into the adapter it
        // creates.
        initListeners();
        initTitleBar();
    }

    private void initListeners() {
        adapter = new NotificationMessageAdapter(this);
        listview.setAdapter(adapter);
        listview.setOnloadMoreListener(this);
    }

    private void initTitleBar() {
        // Each call builds its own loader with the pageIndex value at the moment of the call.
        NoticeMessagesLoader loader = new NoticeMessagesLoader(pageIndex, pageSize);
        loader.load(new LoaderListener<NoticeMessagesModel>() {
            @Override
            public void onLoadEnd(int pageFlag, NoticeMessagesModel data) {
                onMessagesLoaded(pageFlag, data);
            }

            public void onMessagesLoaded(int pageFlag, NoticeMessagesModel data) {
                boolean hasMore = false;
                if (data != null && data.lists != null) {
                    adapter.addMessages(data.lists);
                    // A full page means there may be more. For example, 10 items give true and
                    // pageIndex 2, while 7 items give false and pageIndex stays put.
                    hasMore = data.lists.size() >= pageSize;
                    if (hasMore) {
                        pageIndex++;
                    }
                }
                listview.updateFooter(hasMore);
            }

            @Override
            public void onLoadError(int pageFlag, int errCode, String errMsg) {
                // pageIndex is left unchanged here, so the next load request asks for the same
                // page.
                ToastUtil.show(TextUtils.isEmpty(errMsg) ? "" : errMsg);
            }
        });
    }

    @Override
    public void onLoadMore() {
        initTitleBar();
    }
}
