/*
 * Lets the user enter corrected fast and slow pile counts and returns them to the launching screen
 * as an activity result instead of sending a report. The hints show the station's current counts,
 * taken from the StationDetailModel in the launching intent. On commit, a blank field falls back
 * to the current count before both values are put in the result intent and the screen finishes.
 */
package com.obdavel.xianyidian.module.pilemap.reportor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.model.params.StationDetailModel;
import com.obdavel.xianyidian.module.base.YdBaseActivity;

public class ErrorSetPileCountActivity extends YdBaseActivity {

    @BindView(R.id.fast_count)
    EditText fastCount;
    @BindView(R.id.slow_count)
    EditText slowCount;
    @BindView(R.id.commit_button)
    Button commitButton;

    private StationDetailModel stationDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_error_pile_count);
        ButterKnife.bind(this);
        setTopTitle("电桩数量");

        initHelpers();
    }

    @Override
    protected boolean hasBaseLayout() {
        return true;
    }

    private void initHelpers() {
        stationDetail = (StationDetailModel) getIntent().getExtras().getSerializable("StationDetailModel");
        // Hints are set only when the model is present; the commit handler reads stationDetail
        // again for fallback values.
        if (stationDetail != null) {
            fastCount.setHint(stationDetail.fast_num + "");
            slowCount.setHint((stationDetail.total_num - stationDetail.fast_num) + "");
        }
    }

    @OnClick(R.id.commit_button)
    public void onClick() {
        int fastNum = 0;

        // A blank field keeps the current value: with total_num 10 and fast_num 4, a blank fast
        // field and slow input "3" give fastNum 4 and slowNum 3.
        if (TextUtils.isEmpty(fastCount.getText().toString())) {
            fastNum = stationDetail.fast_num;
        } else {
            fastNum = Integer.parseInt(fastCount.getText().toString());
        }

        int slowNum = 0;
        if (TextUtils.isEmpty(slowCount.getText().toString())) {
            slowNum = stationDetail.total_num - stationDetail.fast_num;
        } else {
            slowNum = Integer.parseInt(slowCount.getText().toString());
        }

        Intent resultIntent = new Intent();
        resultIntent.putExtra("fastNum",fastNum);
        resultIntent.putExtra("slowNum",slowNum);

        // Result code 1 differs from RESULT_OK (-1), so the caller must compare against 1 before
        // reading the "fastNum" and "slowNum" int extras.
        setResult(1, resultIntent);
        finish();
    }
}
