/*
 * Shows one charging bill, passed in the "record" intent extra, as a list. The list has a header
 * row with the pay-type icon, key/value rows from buildDetailItems, a cost breakdown footer when
 * price_desc has entries, and a total footer. The complaint label and its click target both depend
 * on is_complain_finish and is_complain. A finished complaint (1 or 2) or one in progress
 * (is_complain 1) opens ComplainProcessActivity with bill_id; otherwise ComplainListActivity gets
 * the whole bill. initAll reads billInfo before building any view, since every later step reads
 * it.
 */
package com.obdavel.xianyidian.module.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.common.lib.util.Logger;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.util.TimeUtils;
import com.obdavel.xianyidian.constant.PayType;
import com.obdavel.xianyidian.model.params.RecordListModel;
import com.obdavel.xianyidian.module.mine.adapter.CostDetailAdapter;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：账单详情
 * <p/>
 */

@ContentLayout(R.layout.activity_record_detail)
public class RecordDetailActivity extends BaseActivity {

    @BindView(R.id.detail_list_view)
    ListView listView;
    private TextView payTypeKeyView;
    private ImageView payTypeImageView;
    private SimpleAdapter adapter;

    @BindView(R.id.tv_complain)
    TextView tvComplain;

    /**
     * Every view builder reads this, so it must be set before initTitleBar runs.
     */
    private RecordListModel.BillInfo billInfo;

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("充电详情");
    }



    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        // Order matters: initListeners loads billInfo, which initTitleBar then uses to build every
        // view.
        initListeners();
        initTitleBar();
    }

    private void initListeners() {
        billInfo = (RecordListModel.BillInfo) getIntent().getSerializableExtra("record");
    }


    private void initTitleBar() {
        showSoftInput();

        setupListHeader();
        setupListFooter();
    }




    private void showSoftInput() {
        // A finished state (is_complain_finish 1 or 2) takes precedence over in progress
        // (is_complain 1). onClick uses the same checks to pick its target.
        if (billInfo.is_complain_finish == 1 || billInfo.is_complain_finish==2)
            tvComplain.setText("申诉完成");
        else if (billInfo.is_complain==1)

            tvComplain.setText("申诉处理中");
        else {
            tvComplain.setText("支付有问题？去申诉 ");


        }
    }


    @OnClick(R.id.tv_complain)
    void onClick() {
        Bundle compainBundle = new Bundle();
        compainBundle.putSerializable("billInfo", billInfo);
        Logger.e(billInfo.toString());
        // Uses the same conditions as showSoftInput, so the label and the screen it opens always
        // agree.
        if (billInfo.is_complain_finish == 1 || billInfo.is_complain_finish==2
                || billInfo.is_complain==1) {

            ActivityUtils.startActivityWithSlide(activity, new Intent(activity, ComplainProcessActivity.class).putExtra("bill_id", billInfo.bill_id));
        }else
        {
            ActivityUtils.startActivityWithSlide(activity, new Intent(activity, ComplainListActivity.class).putExtras(compainBundle));
        }
    }

    private void setupListHeader() {
        // Each map's "key" and "value" entries go to key_text_view and value_text_view in every
        // row.
        adapter = new SimpleAdapter(this, buildDetailItems(), R.layout.list_item_key_value, new String[]{"key", "value"}, new int[]{R.id.key_text_view, R.id.value_text_view});

        View headerView = View.inflate(this, R.layout.item_record_detail_pay_type, null);
        payTypeKeyView = (TextView) ButterKnife.findById(headerView, R.id.key_text_view);
        payTypeImageView = (ImageView) ButterKnife.findById(headerView, R.id.value_image_view);
        payTypeImageView.setImageResource(PayType.getPayIcon(billInfo.payType));
        // The header is added before setAdapter, which older Android ListView versions require.
        listView.addHeaderView(headerView);
        listView.setAdapter(adapter);

    }


    private void setupListFooter() {
        List<RecordListModel.BillInfo.PriceDesc> priceDesk = billInfo.price_desc;
        if (priceDesk != null && priceDesk.size() > 0) {
            View costDetailView = createCostDetailView(priceDesk);
            listView.addFooterView(costDetailView);
        }
        View totalView = createTotalView();
        listView.addFooterView(totalView);

        // Called after the footers are added, so the list lays out again with them.
        adapter.notifyDataSetChanged();
    }

    @NonNull
    private View createCostDetailView(List<RecordListModel.BillInfo.PriceDesc> costDetailsArray) {
        View costDetailView = View.inflate(this, R.layout.item_record_detail_new, null);
        ListView lv_cost_detail = (ListView) ButterKnife.findById(costDetailView, R.id.lv_cost_detail);
        TextView tv_time_interval = (TextView) ButterKnife.findById(costDetailView, R.id.tv_time_interval);
        TextView tv_charge_time = (TextView) ButterKnife.findById(costDetailView, R.id.tv_charge_time);
        // Only the first entry's time_used decides whether the time column is shown for the whole
        // breakdown.
        if (TextUtils.isEmpty(costDetailsArray.get(0).time_used)) {
            tv_charge_time.setVisibility(View.GONE);
        } else {
            tv_charge_time.setVisibility(View.VISIBLE);
        }
        CostDetailAdapter costDetailAdapter = new CostDetailAdapter(this, costDetailsArray);
        lv_cost_detail.setAdapter(costDetailAdapter);
        if (costDetailAdapter != null) {
            // Fixes the inner list's height to show all rows inside the outer list's footer: the
            // measured rows plus the dividers between them. Example: 3 rows of 40 px with 1 px
            // dividers give 120 + 2 × 1 = 122 px.
            int totalHeight = 0;
            for (int i = 0; i < costDetailAdapter.getCount(); i++) {
                View listItem = costDetailAdapter.getView(i, null, lv_cost_detail);
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = lv_cost_detail.getLayoutParams();
            params.height = totalHeight + (lv_cost_detail.getDividerHeight() * (costDetailAdapter.getCount() - 1));
            lv_cost_detail.setLayoutParams(params);
        }
        return costDetailView;
    }


    @NonNull
    private View createTotalView() {
        View totalView = View.inflate(this, R.layout.list_item_key_value, null);
        TextView key_text_view = ButterKnife.findById(totalView, R.id.key_text_view);
        TextView value_text_view = ButterKnife.findById(totalView, R.id.value_text_view);
        key_text_view.setTextColor(getResources().getColor(R.color.bg_1));
        value_text_view.setTextColor(getResources().getColor(R.color.bg_1));
        key_text_view.setText("合计");
        // money is shown as given, followed by the unit.
        value_text_view.setText(billInfo.money + " 元");
        return totalView;
    }

    /**
     * 方便适配 SimpleAdapter ，封装 List<Map<String, String>>
     *
     * @return List<Map> 的交易明细记录
     */
    public List<Map<String, String>> buildDetailItems() {
        List<Map<String, String>> items = new ArrayList<>();
        Map<String, String> map;

        // 交易单号
        map = new HashMap<>();
        map.put("key", "交易单号");
        if (!TextUtils.isEmpty(billInfo.bill_snum)) {
            map.put("value", billInfo.bill_snum);
        } else {
            map.put("value", "未知");
        }
        items.add(map);

        // 运营商
        map = new HashMap<>();
        map.put("key", "运营商");
        if (!TextUtils.isEmpty(billInfo.carrierName)) {
            map.put("value", billInfo.carrierName);
        } else {
            map.put("value", "未知");
        }
        items.add(map);

        // 充电电量
        map = new HashMap<>();
        map.put("key", "充电电量");
        if (!TextUtils.isEmpty(billInfo.electory)) {
            map.put("value", billInfo.electory + "度");
        } else {
            map.put("value", "未知");
        }
        items.add(map);

        //充电耗时
        HashMap<String, String> durationMap = new HashMap<>();
        durationMap.put("key", "充电耗时");
        // Unlike the other rows, this one has no "未知" fallback; whatever formatDuration returns
        // for the value is shown.
        durationMap.put("value", TimeUtils.formatDuration((int) billInfo.cost_time));
        items.add(durationMap);

        // 电桩
        map = new HashMap<>();
        map.put("key", "电桩");
        if (!TextUtils.isEmpty(billInfo.title)) {
            map.put("value", billInfo.title);
        } else {
            map.put("value", "未知");
        }
        items.add(map);

        // 时间
        map = new HashMap<>();
        map.put("key", "时间");
        if (billInfo != null) {
            // date is in seconds and is multiplied by 1000 for milliseconds. The cast to long
            // comes before the multiply, so large values don't overflow int: 3,000,000 s gives
            // 3,000,000,000 ms, which is above the int maximum of 2,147,483,647.
            String timeRange = TimeUtils.formatDate((long) billInfo.date * 1000);
            map.put("value", timeRange);
        } else {
            map.put("value", "未知");
        }
        items.add(map);

        return items;
    }
}
