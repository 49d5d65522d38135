/*
 * Shows the electricity price breakdown passed in the intent extra "list". The first ElecPrices
 * entry decides which header views appear, and the whole list goes to an ElecPriceAdapter on the
 * ListView. The layout comes from the ContentLayout annotation, and the three view fields are
 * filled by ElecPriceDetailActivity_ViewBinding.
 */
package com.obdavel.xianyidian.module.pilemap.map;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.model.params.ElecPrices;
import com.obdavel.xianyidian.module.pilemap.adapter.ElecPriceAdapter;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

import java.util.ArrayList;

@ContentLayout(R.layout.activity_elec_price_detail)
public class ElecPriceDetailActivity extends BaseActivity {

    @BindView(R.id.tv_time_interval)
    TextView tvTimeInterval;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.lv_time_prices)
    ListView lvTimePrice;

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("电价详情");
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        initListeners();
    }

    private void initListeners() {
        // Only the first entry shapes the headers. When the extra is missing or empty, both header
        // views keep what the layout gives them.
        ArrayList<ElecPrices> list = (ArrayList<ElecPrices>) getIntent().getSerializableExtra("list");
        if (list != null && list.size() > 0) {
            ElecPrices prices = list.get(0);
            // A non-null items list shows the tvTime column and labels the first header "时段".
            // Without items the column is hidden and the label is "时间".
            if (prices.items != null) {
                tvTime.setVisibility(View.VISIBLE);
                tvTimeInterval.setText("时段");
            } else {
                tvTime.setVisibility(View.GONE);
                tvTimeInterval.setText("时间");
            }
            // The first header is hidden entirely when the entry has no section text, whatever
            // label it was just given.
            if (!TextUtils.isEmpty(prices.section)) {
                tvTimeInterval.setVisibility(View.VISIBLE);
            } else {
                tvTimeInterval.setVisibility(View.GONE);
            }
        }
        ElecPriceAdapter electMoneyDesAdapter = new ElecPriceAdapter(activity, list);
        lvTimePrice.setAdapter(electMoneyDesAdapter);
    }
}
