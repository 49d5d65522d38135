/*
 * Shows the user's charge records as a paged list, ten bills per request, and reacts to payment
 * results and to comment, complaint and pay events. initAll sets up the adapter and empty view and
 * calls initListeners, which resets to page one and asks RecordList to load. Results come back
 * through onLoadEnd to onRecordsLoaded, which appends bills and advances pageIndex, and onLoadMore
 * requests the next page. The first page also refreshes the cached user's bill count and debt
 * flag. Any of the three events restarts loading from page one.
 */
package com.obdavel.xianyidian.presenter.ui.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.analytics.MobclickAgent;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.common.lib.util.Logger;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.util.EventTracker;
import com.obdavel.xianyidian.common.widget.LoadMoreListView;
import com.obdavel.xianyidian.common.widget.dialog.ActionSheetDialog;
import com.obdavel.xianyidian.common.widget.dialog.IndexedResultCallback;
import com.obdavel.xianyidian.data.cache.PayCache;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.RecordList;
import com.obdavel.xianyidian.model.event.CommentsEvent;
import com.obdavel.xianyidian.model.event.ComplainEvent;
import com.obdavel.xianyidian.model.event.PayEvent;
import com.obdavel.xianyidian.model.event.UpdateUserInfoEvent;
import com.obdavel.xianyidian.model.params.RecordListModel;
import com.obdavel.xianyidian.model.params.User;
import com.obdavel.xianyidian.module.mine.activity.MyFavorActivity;
import com.obdavel.xianyidian.module.mine.activity.RecordDetailActivity;
import com.obdavel.xianyidian.module.mine.adapter.ChargeRecordAdapter;
import com.obdavel.xianyidian.module.mine.invoice.ApplyInvoiceActivity;
import com.obdavel.xianyidian.module.pilemap.activity.CommentPileActivity;
import com.obdavel.xianyidian.module.view.AdapterEmptyView;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 充电记录主入口.
 */
@ContentLayout(value = R.layout.activity_my_record)
@Route(path = "/yidian/presenter/chargeRecorder")
public class ChargeRecordActivity extends BaseActivity implements LoadMoreListView.OnLoadMoreListener, LoaderListener {

    @BindView(R.id.listview)
    LoadMoreListView listView;
    @BindView(R.id.empty_view)
    AdapterEmptyView emptyView;

    private ChargeRecordAdapter adapter;

    private RecordList recordList;
    /**
     * Next page to request, starting at 1; onRecordsLoaded advances it only after a full page of
     * ten.
     */
    private int pageIndex = 1;

    public static boolean isActive = false;
    public static boolean isRepay = false;
    /**
     * Text for the payment result dialog, set by handlePayResult.
     */
    private String resultMessage = "";

    @Override
    public void onLoadEnd(int pageflag, Object data) {
        onRecordsLoaded(pageflag, (RecordListModel) data);
    }


    @Override
    protected void onTitleBarReady() {
        titleBar.setTitleText("充电记录").setRightText("发票与报销").setRightClickListener(v -> {
            ActivityUtils.startActivityWithSlide(activity, new Intent(activity, ApplyInvoiceActivity.class));
        });
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }


    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);

        adapter = new ChargeRecordAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnloadMoreListener(this);
        emptyView.setTip(getString(R.string.order_empty_tip));
        emptyView.setIcon(R.drawable.record_empty);
        // The list shows this view whenever the adapter has no bills.
        listView.setEmptyView(emptyView);

        initListeners();

    }

    @Override
    protected void onResume() {
        super.onResume();

        Logger.debug("onResume");
        // Paired with onPageEnd in onPause so analytics times this page.
        MobclickAgent.onPageStart("充电记录页面");
    }

    @OnItemClick(R.id.listview)
    public void onItemClick(AdapterView<?> parent, int position) {
        // Only a non-null item opens the detail screen, which receives the bill as a Serializable
        // extra under the key record.
        RecordListModel.BillInfo bill = (RecordListModel.BillInfo) parent.getAdapter().getItem(position);

        if (bill != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("record", bill);
            ActivityUtils.startActivityWithSlide(this, new Intent(this, RecordDetailActivity.class).putExtras(bundle));
        }
    }

    private void initListeners() {
        // Resetting to page one and clearing bills before reloading keeps a refresh from appending
        // onto old rows; the RecordList is reused after the first call.
        pageIndex = 1;
        adapter.clearBills();
        if (recordList == null) {
            recordList = new RecordList();
        }
        recordList.setRequestParams(pageIndex, 10);
        recordList.setLoadListener(this);
        recordList.reload();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.debugFormat("支付结果：%s", data);
        // The dialog shows only when an Intent arrived and handlePayResult returned false, that
        // is, for a pay_result other than success; confirming recreates the activity.
        if (data != null && !handlePayResult(data)) {
            new ActionSheetDialog("支付结果通知", resultMessage, null, null, new String[]{"确定"}, this, ActionSheetDialog.DialogStyle.Alert, new IndexedResultCallback() {
                @Override
                public void onIndexedResult(Object data, int position) {
                    recreate();
                }
            }).setCancelable(false).show();
        }
    }

    /**
     * Returns true for success or a missing result, false otherwise. On success it logs a
     * pay_success event and, when the cached bill exists and its is_comment is not 1, opens the
     * comment page. A value other than fail or cancel leaves resultMessage as it was.
     */
    private boolean handlePayResult(Intent data) {
        boolean result = true;
        // Without a pay_result string there is no result to tell, so no dialog shows.
        String payResult = data.getStringExtra("pay_result");
        if (payResult == null)
            return true;
        if (payResult.equalsIgnoreCase("success")) {
            EventTracker.onEvent(com.umeng.socialize.utils.ContextUtil.getContext(), "pay_success", "charge");
            resultMessage = "支付成功！";
            if (PayCache.getInstance().billInfo != null && PayCache.getInstance().billInfo.is_comment != 1) {
                CommentPileActivity.start(activity, PayCache.getInstance().billInfo);
            }
        } else {
            if (payResult.equalsIgnoreCase("fail")) {
                resultMessage = "支付失败！";
            } else if (payResult.equalsIgnoreCase("cancel")) {
                resultMessage = "取消支付";
            }
            result = false;
        }
        return result;
    }

    /**
     * pageflag 3 skips the data and only updates the footer. Example: on page 1 a list of ten
     * bills is appended and pageIndex becomes 2 with the footer showing more; a later page of four
     * bills sets hasMore false and pageIndex stays put.
     */
    public void onRecordsLoaded(int pageflag, RecordListModel model) {
        boolean hasMore = true;
        if (pageflag != 3) {
            if (model != null && model.list != null) {
                adapter.addBills(model.list);

                if (pageIndex == 1) { // 首次获取订单时，更新账单状态
                    User user = UserCache.getInstance().getUser();
                    // total_num from the first page becomes the cached bill count, and has_debt is
                    // reset before being recomputed.
                    user.bill_sum.count = model.total_num;
                    user.has_debt = 0;
                    if (user.white_user != 1) { // 不是白名单的用户才需要检查是否有未付账单
                        // Only the first listed bill is checked: a status other than 2 or 4 marks
                        // the user as in debt.
                        if (model.list.size() > 0 && model.list.get(0).status != 2 && model.list.get(0).status != 4) {
                            user.has_debt = 1;
                        }
                    }
                    UserCache.getInstance().setUser(user);
                    // Posted so subscribers to UpdateUserInfoEvent can read the updated user.
                    EventBus.getDefault().post(new UpdateUserInfoEvent());
                }
                if (model.list.size() < 10) {
                    listView.setEnabled(false);
                    hasMore = false;
                } else {
                    pageIndex++;
                }
            }
        }

        listView.updateFooter(hasMore);
        listView.setEnabled(true);
    }

    @Override
    public void onLoadError(int pageflag, int errCode, String errMsg) {
        Logger.error("Load charge record list failed. errCode：" + errCode + ", errMsg:" + errMsg);
        // pageIndex is unchanged, so the next onLoadMore asks for the same page; the footer is
        // left showing more.
        listView.updateFooter(true);
    }

    public static void startFavorActivity(FragmentActivity activity) {
        ActivityUtils.startActivityWithSlide(activity, new Intent(activity, MyFavorActivity.class));
    }

    @Override
    public void onLoadMore() {
        // Requests the page that onRecordsLoaded set up, ten bills each.
        recordList.setRequestParams(pageIndex, 10);
        recordList.reload();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("充电记录页面");
    }

    @Subscribe
    public void refreshCommentTag(CommentsEvent event) {
        Logger.debugFormat("MyRecord comment :%s", event.getBill_id());
        initListeners();
        //列表中刷新该条评论信息
        if (!TextUtils.isEmpty(event.getBill_id())) {
            List<RecordListModel.BillInfo> data = adapter.getBills();
            for (RecordListModel.BillInfo bill : data) {
                if (bill.bill_id.equals(event.getBill_id())) {
                    bill.is_comment = 1;
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onReceiveComplainEvent(ComplainEvent event) {
        if (event.isRefresh()) {
            // The adapter is created if missing before clearing; initListeners then reloads from
            // page one.
            if (adapter == null) adapter = new ChargeRecordAdapter(this);
            adapter.clearBills();
            initListeners();
        }
    }

    @Subscribe
    public void onReceivePayEvent(PayEvent event) {
        if (event.isRefresh()) {
            if (adapter == null) adapter = new ChargeRecordAdapter(this);
            adapter.clearBills();
            initListeners();
        }
    }
}
