/*
 * Shows one rules text handed over by CarDetectActivity: the rules extra is rendered as HTML in
 * mTvcontent, and the type extra picks the title.
 */
package com.obdavel.xianyidian.module.mine.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavel.common.ui.base.annotation.ActivityLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

@ActivityLayout(R.layout.activity_car_detectrule)
public class CarDetectRulesActivity extends BaseActivity {


    /**
     * Bound by CarDetectRulesActivity_ViewBinding when onCreate calls ButterKnife.bind.
     */
    @BindView(R.id.tv_content)
    TextView mTvcontent;
    private String rules;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        rules=getIntent().getStringExtra("rules");
        // A missing type reads as 0, which matches neither branch, so the title is left unchanged
        // here.
        type=getIntent().getIntExtra("type",0);
        if (type==1){
            titleBar.setTitle("\u516d\u5e74\u514d\u68c0\u89c4\u5219");
        }else if (type==2){
            titleBar.setTitle("\u6ee1\u516d\u5e74\u68c0\u6d4b\u89c4\u5219");
        }

        // the rules text may not have loaded yet
        mTvcontent.setText(Html.fromHtml(rules == null ? "" : rules));
    }

}
