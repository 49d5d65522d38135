/*
 * Turns the payment text of the StationDetailModel passed in the intent extras into PaymentDetail
 * rows shown in a ListView. onCreate sets the layout and binds the view before initHelpers runs,
 * because parsing ends by attaching the adapter to paymentListview.
 */
package com.obdavel.xianyidian.module.pilemap.map;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.model.params.PaymentDetail;
import com.obdavel.xianyidian.model.params.StationDetailModel;
import com.obdavel.xianyidian.module.base.YdBaseActivity;
import com.obdavel.xianyidian.module.pilemap.adapter.PaymentDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class PaymentDetailActivity extends YdBaseActivity {

    @BindView(R.id.payment_listview)
    ListView paymentListview;
    private PaymentDetailAdapter paymentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_detail);
        ButterKnife.bind(this);
        setTopTitle("支付详情");
        initViews();
        initHelpers();
    }

    @Override
    protected boolean hasBaseLayout() {
        return true;
    }

    private void initHelpers() {
        // Callers must put a StationDetailModel under the key "StationDetailModel" in the extras.
        StationDetailModel detailModel = (StationDetailModel)getIntent().getExtras().getSerializable("StationDetailModel");
        String[] items = null;
        // pay_model_desc is used when it is non-empty. Otherwise pay_model is parsed with the same
        // format.
        if (!TextUtils.isEmpty(detailModel.pay_model_desc)){
            items = detailModel.pay_model_desc.split("；");
        } else {
            items = detailModel.pay_model.split("；");
        }
        List<PaymentDetail> data = new ArrayList();
        for(int i=0;i<items.length;i++){
            PaymentDetail pd = new PaymentDetail();
            // Each segment is split on a full-width colon into a name and options separated by 、.
            // For example, "X：A、B" gives name X with items [A, B]. "X" or "X：" gives a row whose
            // items stay unset, and a segment with an empty name is dropped.
            String[] strs=items[i].split("：");
            if (!TextUtils.isEmpty(strs[0])){
                pd.name = strs[0];
                if (strs.length > 1 && !TextUtils.isEmpty(strs[1])){
                    List<String> strList = new ArrayList<>();
                    for (String str : strs[1].split("、")) {
                        if (!TextUtils.isEmpty(str)){
                            strList.add(str);
                        }
                    }
                    if (!strList.isEmpty()) {
                        pd.items = strList;
                    }
                }
                data.add(pd);
            }
        }
        // When is_network equals 1, one more row titled with the payment_method string is added
        // after the parsed rows.
        if (detailModel.is_network == 1){
            PaymentDetail pd = new PaymentDetail();
            pd.name=getString(R.string.payment_method);
            data.add(pd);
        }
        paymentAdapter = new PaymentDetailAdapter(this,data);
        paymentListview.setAdapter(paymentAdapter);
    }

    private void initViews() {

    }


}
