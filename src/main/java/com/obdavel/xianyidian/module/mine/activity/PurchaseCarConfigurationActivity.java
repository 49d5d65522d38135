/*
 * Shows the full specification of one car style, taken from a GetPurchaseCarDetailsModel passed in
 * the launching intent under "carDetailsModel". initAll reads that extra first and then fills
 * fifteen text views from its lists entry. The colors are joined into one semicolon-separated
 * string.
 */
package com.obdavel.xianyidian.module.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavel.common.ui.base.annotation.ActivityLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.model.params.GetPurchaseCarDetailsModel;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

import java.util.List;

@ActivityLayout(value = R.layout.activity_purchase_configuration)
public class PurchaseCarConfigurationActivity extends BaseActivity {
    @BindView(R.id.tv_xinghao)
    TextView tvXinghao;
    @BindView(R.id.tv_rongliang)
    TextView tvRongliang;
    @BindView(R.id.tv_licheng)
    TextView tvLicheng;
    @BindView(R.id.tv_maxtime)
    TextView tvMaxtime;
    @BindView(R.id.tv_mintime)
    TextView tvMintime;
    @BindView(R.id.tv_jibie)
    TextView tvJibie;
    @BindView(R.id.tv_nengyuanleixing)
    TextView tvNengyuanleixing;
    @BindView(R.id.tv_changkuangao)
    TextView tvChangkuangao;
    @BindView(R.id.tv_jiegou)
    TextView tvJiegou;
    @BindView(R.id.tv_maxspeed)
    TextView tvMaxspeed;
    @BindView(R.id.tv_zhouju)
    TextView tvZhouju;
    @BindView(R.id.tv_gonglv)
    TextView tvGonglv;
    @BindView(R.id.tv_niuju)
    TextView tvNiuju;
    @BindView(R.id.tv_yanse)
    TextView tvYanse;
    @BindView(R.id.tv_zuoweishu)
    TextView tvZuoweishu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitleText("车辆配置详情");
    }

    private GetPurchaseCarDetailsModel details;

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        // Order matters: showDetails reads details, so the extra must be loaded first.
        loadDetails();
        showDetails();
    }

    private void loadDetails() {
        // Expects the serializable extra put by PurchaseCarDetailsActivity; with no extras bundle
        // getExtras returns null and this throws, and with a missing key details is null.
        details = (GetPurchaseCarDetailsModel) getIntent().getExtras().getSerializable("carDetailsModel");
    }

    private void showDetails() {
        // Each line reads details.getLists(), so both details and its lists entry must be non-null
        // here.
        tvXinghao.setText(details.getLists().getStyle_name());
        tvRongliang.setText(details.getLists().getBattery_capacity());
        tvLicheng.setText(details.getLists().getWorking_licheng());
        tvMaxtime.setText(details.getLists().getFast_time());
        tvMintime.setText(details.getLists().getSlow_time());
        tvJibie.setText(details.getLists().getCar_level());
        tvNengyuanleixing.setText(details.getLists().getEnergy_type());
        tvChangkuangao.setText(details.getLists().getCar_size());
        tvJiegou.setText(details.getLists().getCar_structure());
        tvMaxspeed.setText(details.getLists().getMax_speed());
        tvZhouju.setText(details.getLists().getCar_zhouju());
        tvGonglv.setText(details.getLists().getCar_power());
        tvNiuju.setText(details.getLists().getCar_niuju());
        tvZuoweishu.setText(details.getLists().getCar_seats());
        tvYanse.setText(joinColors(details.getLists().getColors(), details.getLists().getColors().size(), ";"));
    }

    /**
     * Appends the first size color names in order and adds regex after every name but the last, so
     * names Red, White and Blue with ";" give "Red;White;Blue". A size of 0 returns an empty
     * string, and size must not exceed elements.size(). Despite its name, regex is inserted as
     * plain text and never used as a pattern.
     */
    public String joinColors(List<GetPurchaseCarDetailsModel.ListsBean.ColorsBean> elements, int size, String regex) {
        String ret = "";
        for (int i = 0; i < size; i++) {
            if (i < size-1) {
                ret = ret + elements.get(i).getColor_name() + regex;
            } else {
                ret = ret + elements.get(i).getColor_name();
            }
        }
        return ret;
    }
}
