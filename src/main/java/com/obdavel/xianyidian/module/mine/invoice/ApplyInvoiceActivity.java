/*
 * Lists charge records that can be invoiced, page by page, and lets the user pick some and
 * continue to the submit screen. The loader fetches pages of pageSize items. Each result updates
 * the invoice limits and appends rows, and the footer decides whether more can load. The adapter
 * reports selection changes back, which set the shown total, the next button's state and the
 * select-all box. Pressing next passes the total, the postage values and the selected ids on and
 * closes this screen.
 */
package com.obdavel.xianyidian.module.mine.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.widget.LoadMoreListView;
import com.obdavel.xianyidian.data.network.loader.ApplyInvoicelistLoader;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.model.params.ApplyInvoiceList;
import com.obdavel.xianyidian.module.mine.adapter.ApplyInvoiceAdapter;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;
import com.obdavel.xianyidian.sdk.util.ToastUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 申请页面
 */
@ContentLayout(value = R.layout.activity_apply_invoice)
public class ApplyInvoiceActivity extends BaseActivity implements LoadMoreListView.OnLoadMoreListener, LoaderListener {
    @BindView(R.id.listview)
    LoadMoreListView listView;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.ll_has_data)
    LinearLayout llHasData;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.cb_select_all)
    CheckBox cbSelectAll;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.rl_foot_view)
    RelativeLayout rlFootView;
    @BindView(R.id.tv_des)
    TextView tvDes;
    private ApplyInvoicelistLoader loader;
    /**
     * Page to request next; starts at 1 and advances in showInvoices.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    //最低开票金额
    private int lowestMoney;
    //包邮金额
    private int postMoney;
    //邮费
    private int postage;
    //总价格
    private float totalPrice;
    ApplyInvoiceAdapter adapter;

    @Override
    protected void onTitleBarReady() {
        // The right text opens the invoice history screen.
        titleBar.setTitle("申请发票")
                .setRightText("开票历史")
                .setRightClickListener(v -> ActivityUtils.startActivityWithSlide(activity, new Intent(activity, InvoiceHistoryActivity.class)));
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);

        adapter = new ApplyInvoiceAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnloadMoreListener(this);

        if (loader == null) {
            loader = new ApplyInvoicelistLoader();
        }
        // Requests the first page here; later pages come from onLoadMore using the advanced
        // pageIndex.
        loader.setRequestParams(pageIndex, pageSize);
        loader.setLoadListener(this);
        loader.reload();
        // 设置空数据控件
        listView.setEmptyView(rlNoData);

        //设置总价格的监听
        adapter.setOnTotalChangedListener(new ApplyInvoiceAdapter.OnTotalChangedListener() {
            @Override
            public void onTotalChanged(int selectedNum, float totalPrice) {
                // Stored so the next button can pass the current total to the submit screen.
                ApplyInvoiceActivity.this.totalPrice = totalPrice;
                tvTotalPrice.setText(selectedNum + "个充电记录 共" + totalPrice + "元 (满" + postMoney + "包邮)");
                // Strictly greater: with lowestMoney 100, a total of 100.0 keeps the button
                // disabled and 100.5 enables it.
                if (totalPrice > lowestMoney) {
                    btnNextStep.setEnabled(true);
                    btnNextStep.setBackgroundResource(R.drawable.btn_bg1);
                } else {
                    btnNextStep.setEnabled(false);
                    btnNextStep.setBackgroundResource(R.drawable.btn_bg1_pressed);
                }
            }
        });

        adapter.setOnAllCheckedListener(new ApplyInvoiceAdapter.OnAllCheckedListener() {
            @Override
            public void onAllCheckedChanged(boolean isAllChecked) {
                // Keeps the header box in step when the user checks or unchecks rows one by one.
                cbSelectAll.setChecked(isAllChecked);
            }
        });
    }

    @OnClick({R.id.btn_next_step, R.id.cb_select_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next_step:
                // Despite its name, this collects the selection and moves on to submitting.
                initListeners();
                break;
            case R.id.cb_select_all:
                if(view instanceof CheckBox){
                    CheckBox cb = ((CheckBox) view);
                    // A CheckBox has already toggled by the time its click listener runs, so
                    // isChecked is the new state pushed to all rows.
                    adapter.setAllChecked(cb.isChecked());
                }
                break;
        }
    }

    private void initListeners() {
        // The cast to Serializable requires the returned list to implement it, or it throws
        // ClassCastException.
        List<String> selectBillList = adapter.getSelectedBillIds();
        Intent intent = new Intent(activity, SubmitInvoiceActivity.class);
        intent.putExtra("totalPrice", totalPrice);
        intent.putExtra("postmoney", postMoney);
        intent.putExtra("postage", postage);
        intent.putExtra("selectBillList", (Serializable) selectBillList);
        ActivityUtils.startActivityWithSlide(activity, intent);
        // This screen is closed, so going back from the submit screen does not return here.
        ActivityUtils.finishWithSlide(activity);
    }

    public void showInvoices(int pageflag, ApplyInvoiceList invoices) {
        boolean hasMore = true;
        // A result with pageflag 3 leaves pageIndex unchanged, so the next load requests the same
        // page again.
        if (pageflag != 3) {
            pageIndex++;
        }
        if (invoices != null) {
            // Each page overwrites the limits, so the values from the last loaded page are the
            // ones used.
            lowestMoney = invoices.lowestmoney;
            postMoney = invoices.postmoney;
            postage = invoices.postage;
            tvDes.setText("最低开票金额为" + lowestMoney + "元");
            if (invoices.lists != null && invoices.lists.size() > 0) {
                adapter.addData(invoices.lists);

                // A page shorter than pageSize means it was the last page; so does an empty or
                // null list.
                if (invoices.lists.size() < pageSize) {
                    // e.g. with pageSize 10, a page of 7 items turns off further loading.
                    hasMore = false;
                }
            } else {
                hasMore = false;
            }
        }
        // A null result keeps hasMore true, so the footer still offers more.
        listView.updateFooter(hasMore);
    }

    @Override
    public void onLoadEnd(int pageflag, Object object) {
        showInvoices(pageflag, (ApplyInvoiceList) object);
    }

    @Override
    public void onLoadError(int pageflag, int errCode, String errMsg) {
        // Keeps loading available so the user can retry; pageIndex was not advanced, so the same
        // page is requested.
        listView.updateFooter(true);
        ToastUtil.show("加载失败");
    }

    @Override
    public void onLoadMore() {
        // Uses pageIndex as advanced by the last successful result.
        loader.setRequestParams(pageIndex, pageSize);
        loader.reload();
    }
}
