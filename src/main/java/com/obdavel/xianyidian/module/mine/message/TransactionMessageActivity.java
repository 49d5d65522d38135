/*
 * Shows transaction messages in a paged list and keeps only entries with certain status codes.
 * Each load, first from initAll and then on every load-more, sends a new TransactionMsgsLoader for
 * the current pageIndex. The filtered items are appended to the adapter. The unfiltered page size
 * decides whether pageIndex advances, and an error only shows a toast.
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
import com.obdavel.xianyidian.data.network.loader.TransactionMsgsLoader;
import com.obdavel.xianyidian.model.params.TransactionMessageModel;
import com.obdavel.xianyidian.module.mine.adapter.TransactionMessageAdapter;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;
import com.obdavel.xianyidian.sdk.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易消息
 */
@ContentLayout(value = R.layout.activity_transaction_message)
public class TransactionMessageActivity extends BaseActivity implements LoadMoreListView.OnLoadMoreListener {

    @BindView(R.id.listview)
    LoadMoreListView listview;

    private TransactionMessageAdapter adapter;

    /**
     * There is no page-size field: the loader receives only the page number, and a full page is
     * taken to be 10 items.
     */
    private int pageIndex = 1;

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("");
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        ButterKnife.bind(this);

        initListeners();
        initTitleBar();
    }

    private void initListeners() {
        adapter = new TransactionMessageAdapter(this);
        listview.setAdapter(adapter);
        listview.setOnloadMoreListener(this);
    }

    @Override
    public void onLoadMore() {
        initTitleBar();
    }

    private void initTitleBar() {
        // Each call builds its own loader with the pageIndex value at the moment of the call.
        TransactionMsgsLoader loader = new TransactionMsgsLoader(pageIndex);
        loader.load(new LoaderListener<TransactionMessageModel>() {
            @Override
            public void onLoadEnd(int pageFlag, TransactionMessageModel data) {
                onMessagesLoaded(pageFlag, data);
            }

            public void onMessagesLoaded(int pageFlag, TransactionMessageModel data) {
                boolean hasMore = false;
                if (data != null && data.lists != null) {
                    adapter.addMessages(filterMessages(data.lists));
                    // The count uses the unfiltered list. If 10 items arrive and 4 are filtered
                    // out, only 6 are shown, but pageIndex still advances.
                    hasMore = data.lists.size() >= 10;
                    if (hasMore) {
                        pageIndex++;
                    }
                }
                listview.updateFooter(hasMore);
            }

            @Override
            public void onLoadError(int pageFlag, int errCode, String errMsg) {
                ToastUtil.show(TextUtils.isEmpty(errMsg) ? "" : errMsg);
            }
        });
    }

    /**
     * 过滤列表数据：只保留状态为 2、4、5、6、11、12、13 的消息
     */
    private List<TransactionMessageModel.TransactionMsg> filterMessages(List<TransactionMessageModel.TransactionMsg> originalData) {
        // A null or empty input is returned as the same reference, without copying.
        List<TransactionMessageModel.TransactionMsg> filterdMsg = originalData;
        if (originalData != null && !originalData.isEmpty()) {
            //复制一份再过滤
            filterdMsg = new ArrayList<>();
            filterdMsg.addAll(originalData);

            for (TransactionMessageModel.TransactionMsg trans : originalData) {
                // For example, statuses [2, 3, 11, 7] leave [2, 11].
                switch (trans.status) {
                    case 2:
                    case 4:
                    case 5:
                    case 6:
                    case 11:
                    case 12:
                    case 13:
                        break;
                    default:
                        // remove(Object) drops the first element of the copy that equals trans.
                        filterdMsg.remove(trans);
                        break;

                }


            }
        }
        return filterdMsg;
    }
}
