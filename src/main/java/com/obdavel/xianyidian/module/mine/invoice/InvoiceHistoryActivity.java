/*
 * Lists the user's invoice history page by page: ReceiptListLoader fetches pages of pageSize
 * receipts, and each result is appended to InvoiceHistoryAdapter. LoadMoreListView asks for the
 * next page through onLoadMore. The activity is its own load listener, and page is the shared
 * cursor that showReceipts advances and onLoadMore sends. Two containers swap between a no-data
 * view and the list.
 */
package com.obdavel.xianyidian.module.mine.invoice;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.widget.LoadMoreListView;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.ReceiptListLoader;
import com.obdavel.xianyidian.model.params.ReceiptListModel;
import com.obdavel.xianyidian.module.mine.adapter.InvoiceHistoryAdapter;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

@ContentLayout(R.layout.activity_invoice_history)
public class InvoiceHistoryActivity extends BaseActivity implements LoadMoreListView.OnLoadMoreListener, LoaderListener<ReceiptListModel> {

    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.listview)
    LoadMoreListView listView;
    @BindView(R.id.ll_has_data)
    LinearLayout llHasData;

    private InvoiceHistoryAdapter adapter;
    /**
     * Next page to request, starting at 1; e.g. after the first result the value becomes 2, so the
     * next onLoadMore asks for page 2.
     */
    private int page = 1;
    private int pageSize = 10;
    private ReceiptListLoader loader;

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("开票历史");
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        adapter = new InvoiceHistoryAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnloadMoreListener(this);
        if (loader == null) {
            loader = new ReceiptListLoader();
        }
        loader.setRequestParams(page, pageSize);
        loader.setLoadListener(this);
        loader.reload();
    }

    @Override
    public void onLoadEnd(int pageflag, ReceiptListModel data) {
        showReceipts(pageflag, data);
    }

    public void showReceipts(int pageflag, ReceiptListModel data) {
        boolean hasMore = true;
        // Any result whose pageflag is not 3 advances the cursor, even an empty one.
        if (pageflag != 3) {
            page += 1;
        }
        if (data != null && data.lists != null && data.lists.size() > 0) {
            updateEmptyView(true);
            adapter.addReceipts(data.lists);
            // A short page means the end: with pageSize 10, a page of 7 receipts hides the
            // load-more footer.
            if (data.lists.size() < pageSize) {
                hasMore = false;
            }
        } else {
            // An empty page ends paging; the no-data view is shown only when the adapter holds
            // no earlier pages.
            if (adapter.getCount() == 0) {
                updateEmptyView(false);
            }
            hasMore = false;
        }
        listView.updateFooter(hasMore);
    }

    @Override
    public void onLoadError(int pageflag, int errCode, String errMsg) {
        // A failed load keeps the footer in its loadable state and leaves page unchanged, so the
        // next onLoadMore retries the same page.
        listView.updateFooter(true);
    }

    @Override
    public void onLoadMore() {
        // The single loader is reused with the current cursor.
        loader.setRequestParams(page, pageSize);
        loader.reload();
    }

    private void updateEmptyView(boolean isHasData) {
        if (isHasData) {
            rlNoData.setVisibility(View.GONE);
            llHasData.setVisibility(View.VISIBLE);
        } else {
            rlNoData.setVisibility(View.VISIBLE);
            llHasData.setVisibility(View.GONE);
        }
    }
}
