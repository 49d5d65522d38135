/*
 * Shows one charging bill passed in by intent and lets the user pay it. On start the header text
 * views and a three-row cost list are filled from the bill. The pay button then branches on
 * to_pay: zero hands the bill to PaymentManager. Any other value requests a third-party payment
 * page URL, opens ThirdPayH5Activity with it and closes this screen. The paying flag is shared by
 * the click handler and both loader callbacks, so only one URL request runs at a time.
 */
package com.obdavel.xianyidian.module.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.TimeUtils;
import com.obdavel.xianyidian.common.widget.ExpandListView;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.ThirdPayUrlLoader;
import com.obdavel.xianyidian.model.params.RecordListModel;
import com.obdavel.xianyidian.model.params.ThirdPayUrlModel;
import com.obdavel.xianyidian.module.pay.PaymentManager;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ContentLayout(R.layout.activity_record_pay_detail)
public class RecordPayDetailActivity extends BaseActivity {
    @BindView(R.id.pay_detail_station_name)
    TextView payDetailStationName;
    @BindView(R.id.pay_detail_create_time)
    TextView payDetailCreateTime;
    @BindView(R.id.pay_detail_payee)
    TextView payDetailPayee;
    @BindView(R.id.pay_detail_cost_information)
    ExpandListView payDetailCostInformation;
    @BindView(R.id.pay_detail_money)
    TextView payDetailMoney;
    @BindView(R.id.pay_detail_pay_btn)
    TextView payDetailPayBtn;

    /**
     * Backs the cost list; its rows are the key/value maps from initTitleBar, bound to item_name
     * and item_value.
     */
    private SimpleAdapter adapter;
    private RecordListModel.BillInfo billInfo;
    /**
     * Set on click before the URL request and cleared in both loader callbacks; taps while it is
     * true are ignored.
     */
    private boolean paying = false;
    private String payTitle="";

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("支付账单");
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        initListeners();
    }

    private void initListeners() {
        // The caller must put a RecordListModel.BillInfo under the "BillInfo" extra, since every
        // later step dereferences billInfo.
        billInfo = (RecordListModel.BillInfo) getIntent().getSerializableExtra("BillInfo");
        payDetailStationName.setText(billInfo.title);
        // date holds seconds, so it is scaled to milliseconds; the cast applies before the
        // multiply, so the product is computed in long and a value of 1,500,000,000 becomes
        // 1,500,000,000,000 without wrapping.
        payDetailCreateTime.setText(TimeUtils.formatDate((long) billInfo.date * 1000, "yyyy年MM月dd日 HH:mm"));
        // The payee follows the same split as onViewClicked: to_pay 0 shows the company name
        // string, any other value shows the carrier name.
        payDetailPayee.setText(billInfo.to_pay == 0 ? getString(R.string.company_name) : billInfo.carrierName);
        adapter = new SimpleAdapter(this, initTitleBar(), R.layout.item_pay_detail_cost_info,
                new String[]{"key", "value"},
                new int[]{R.id.item_name, R.id.item_value});
        payDetailCostInformation.setAdapter(adapter);
        payDetailMoney.setText(billInfo.money + "元");
    }

    @OnClick(R.id.pay_detail_pay_btn)
    public void onViewClicked() {
        // The to_pay 0 path only constructs PaymentManager with this activity and the bill; no
        // reference to it is kept here.
        if (billInfo.to_pay == 0) {
            new PaymentManager(this, billInfo);
        } else {//h5支付
            if (paying) {
                return;
            }
            paying = true;
            requestPayUrl();
        }
    }


    /**
     * Builds the three rows in fixed order: duration from cost_time, energy with its unit suffix
     * or the unknown label when electory is empty, and amount with the currency suffix.
     */
    private List<? extends Map<String, ?>> initTitleBar() {
        List<Map<String, String>> data = new ArrayList<>();

        Map<String, String> map1 = new HashMap<>();
        map1.put("key", "充电耗时");
        // cost_time is narrowed to int before formatDuration receives it.
        map1.put("value", TimeUtils.formatDuration((int) billInfo.cost_time));
        data.add(map1);

        Map<String, String> map2 = new HashMap<>();
        map2.put("key", "充电电量");
        map2.put("value", TextUtils.isEmpty(billInfo.electory) ? "未知" : billInfo.electory + "度");
        data.add(map2);

        Map<String, String> map3 = new HashMap<>();
        map3.put("key", "充电金额");
        map3.put("value", billInfo.money + "元");
        data.add(map3);

        return data;
    }

    public void requestPayUrl() {
        // The request is keyed by the bill's bill_id; the result arrives in one of the two
        // listener methods.
        ThirdPayUrlLoader loader = new ThirdPayUrlLoader(billInfo.bill_id);
        loader.load(new LoaderListener<ThirdPayUrlModel>() {

            @Override
            public void onLoadEnd(int pageflag, ThirdPayUrlModel model) {
                // Cleared first so the button works again whether or not the response is usable.
                paying = false;
                // A null model or an empty url counts as a failure: a retry toast is shown and
                // this screen stays open.
                if (model == null || TextUtils.isEmpty(model.url)) {
                    showShortToast("请求出错，请重新再试");
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(activity, ThirdPayH5Activity.class);
                intent.putExtra(ThirdPayH5Activity.EXTRA_TITLE, billInfo.carrierName);
                intent.putExtra(ThirdPayH5Activity.EXTRA_WEB_URL, model.url);
                startActivity(intent);
                // Finishing here means backing out of the payment page does not return to this
                // bill.
                finish();
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                paying = false;
                // The server's message is shown when present, otherwise the generic retry text.
                showShortToast(TextUtils.isEmpty(errMsg) ? "请求出错，请重新再试" : errMsg);
            }
        });
    }

}
