/*
 * Shows the charge bills included in one invoice, whose id arrives as the receipt_id extra.
 * onCreate builds the adapter and starts the loader. Loaded bills are appended and the footer is
 * turned off, so the list comes from a single load. A failed load re-enables the footer, and
 * load-more then repeats the same request.
 */
package com.obdavel.xianyidian.module.mine.invoice;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.widget.LoadMoreListView;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.ReceiptBillsLoader;
import com.obdavel.xianyidian.model.params.ReceiptBillsModel;
import com.obdavel.xianyidian.module.mine.adapter.IncludeBillAdapter;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;
import com.obdavel.xianyidian.presenter.widget.TitleBarView;

/**
 * 发票所含的充电交易列表
 */
@ContentLayout(value = R.layout.activity_my_favor)
public class IncludeBillActivity extends BaseActivity implements LoadMoreListView.OnLoadMoreListener, LoaderListener {


    @BindView(R.id.titleBar)
    TitleBarView titleBar;

    @BindView(R.id.listview)
    LoadMoreListView listview;

    @BindView(R.id.icon)
    ImageView icon;

    @BindView(R.id.tip)
    TextView tip;

    private ReceiptBillsLoader loader;
    private String receiptId;
    private IncludeBillAdapter adapter;

    @Override
    protected void onTitleBarReady() {
        // the inherited title bar, not the bound view of the same name
        super.titleBar.setTitle("所含充电交易");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null if the extra is missing; the value is passed to the loader
        // unchanged.
        receiptId = getIntent().getStringExtra("receipt_id");
        adapter = new IncludeBillAdapter(this);
        // Relies on super.onCreate having bound the views before this line.
        listview.setAdapter(adapter);
        listview.setOnloadMoreListener(this);

        if (loader == null) {
            loader = new ReceiptBillsLoader();
        }

        loader.setRequestParams(receiptId);
        loader.setLoadListener(this);
        loader.reload();

    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
    }

    /**
     * pageflag is not used, and each result is appended, so a repeated load of the same receipt
     * adds its rows again.
     */
    public void showBills(int pageflag, ReceiptBillsModel receiptBillsModel) {
        if (receiptBillsModel != null) {
            if (receiptBillsModel.lists != null) {
                adapter.addData(receiptBillsModel.lists);

            }
        }
        // Always false because no paging parameters are sent, so one response carries all the
        // bills.
        listview.updateFooter(false);
    }

    @Override
    public void onLoadEnd(int pageflag, Object object) {
        showBills(pageflag,  (ReceiptBillsModel) object);
    }

    @Override
    public void onLoadError(int pageflag, int errCode, String errMsg) {
        // Lets the user trigger onLoadMore, which resends the same receipt request.
        listview.updateFooter(true);
    }

    @Override
    public void onLoadMore() {
        loader.setRequestParams(receiptId);
        loader.reload();
    }
}
