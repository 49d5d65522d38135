/*
 * Shows the user's messages in a paged list, with an empty-state view when there is nothing to
 * show. One MessageListLoader is created and reused, with this activity as its listener; each
 * load-more request sends it again with the current pageIndex. pageIndex advances only when a
 * response suggests another page exists, and the list footer is updated after every response or
 * error.
 */
package com.obdavel.xianyidian.module.mine.message;

import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.widget.LoadMoreListView;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.MessageListLoader;
import com.obdavel.xianyidian.model.params.MessageModel;
import com.obdavel.xianyidian.module.mine.adapter.MessageAdapter;
import com.obdavel.xianyidian.module.view.AdapterEmptyView;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

import java.util.ArrayList;

/**
 * 消息列表
 */
@ContentLayout(value = R.layout.activity_riders)
@Route(path = "/yidian/presenter/messageList")
public class MessageActivity extends BaseActivity implements LoadMoreListView.OnLoadMoreListener, LoaderListener<MessageModel> {

    @BindView(R.id.listview)
    LoadMoreListView listView;
    @BindView(R.id.empty_view)
    AdapterEmptyView emptyView;

    private MessageAdapter adapter;
    /**
     * Page numbers start at 1, and each request asks for pageSize items.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    private MessageListLoader loader;

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle(R.string.my_message);

    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        initListeners();
    }

    private void initListeners() {
        adapter = new MessageAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnloadMoreListener(this);
        emptyView.setTip(getString(R.string.message_empty_tip));
        emptyView.setIcon(R.drawable.comment_empty);
        listView.setEmptyView(emptyView);
        // The loader is kept in a field so that onLoadMore can reuse it with new page parameters.
        if (loader == null) {
            loader = new MessageListLoader();
        }
        loader.setLoadListener(this);
        loader.setRequestParams(pageIndex, pageSize);
        loader.reload();
    }

    @Override
    public void onLoadEnd(int pageFlag, MessageModel data) {
        onMessagesLoaded(pageFlag, data);
    }

    public void onMessagesLoaded(int pageFlag, MessageModel data) {
        boolean hasMore;
        if (data != null && data.lists != null) {
            ArrayList<MessageModel> messages = data.lists;

            if(pageIndex > 1) {
                // On later pages, a leading type 1 item is dropped, then a leading type 2 item, at
                // most one of each and in that order. Types [1,2,3,…] lose both items, while
                // [2,1,…] loses only the 2. Integer.parseInt needs type to be a decimal integer
                // string.
                if (!messages.isEmpty() && Integer.parseInt(messages.get(0).type) == 1) {
                    messages.remove(0);
                }
                if (!messages.isEmpty() && Integer.parseInt(messages.get(0).type) == 2) {
                    messages.remove(0);
                }
                adapter.addMessages(messages);
                // messages and data.lists are the same list, so this size is counted after the
                // removals above.
                hasMore = data.lists.size() >= pageSize;
                if (hasMore) {
                    pageIndex++;
                }
            }else{
                int itemCount = 0;

                for (MessageModel item : messages) {
                    // intern() returns the canonical string instance, so == matches the literal
                    // "3" exactly when type's text is "3".
                    if (item.type.intern() == "3") {
                        itemCount++;
                    }
                }
                adapter.addMessages(data.lists);
                // On the first page only type "3" items count toward a full page, although every
                // item is shown. For example, 12 items with 10 of type 3 give hasMore true and
                // move to page 2.
                hasMore = itemCount >= pageSize;
                if (hasMore) {
                    pageIndex++;
                }
            }
        } else {
            // A null response or list passes null to the adapter and stops paging.
            adapter.addMessages(null);
            hasMore = false;
        }
        listView.updateFooter(hasMore);
    }

    @Override
    public void onLoadError(int pageFlag, int errCode, String errMsg) {
        // pageIndex is unchanged, so the next load-more asks for the same page again. The footer
        // gets true, as when more pages are expected.
        listView.updateFooter(true);
    }

    @Override
    public void onLoadMore() {
        loader.setRequestParams(pageIndex, pageSize);
        loader.reload();
    }
}
