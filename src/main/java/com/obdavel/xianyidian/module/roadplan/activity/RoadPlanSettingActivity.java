/*
 * Lets the user pick one of four driving route policies with four switches and hands the choice
 * back to the caller. The calling intent may name a policy, which turns the matching switch on.
 * Each switch's on-handler turns the other three off, so turning one on deselects the rest.
 * Leaving by the title bar's left button or the back key stores the selected policy as the default
 * in AppPreferences and finishes with RESULT_OK, carrying the policy under EXTRA_DRIVING_POLICY.
 * currentPolicy reads the selection back from the switch states.
 */
package com.obdavel.xianyidian.module.roadplan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.AppPreferences;
import com.obdavel.xianyidian.common.widget.SwitchView;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

@ContentLayout(value = R.layout.activity_roadplan_setting)
public class RoadPlanSettingActivity extends BaseActivity {
    /**
     * The same key is used in both directions: the caller passes the enum constant name as a
     * String, and the result carries the DrivingPolicy value itself.
     */
    public static final String EXTRA_DRIVING_POLICY = "DrivingPolicy";

    @BindView(R.id.btn_avoid_jam)
    SwitchView btnAvoidJam;
    @BindView(R.id.btn_dis_first)
    SwitchView btnDisFirst;
    @BindView(R.id.btn_fee_first)
    SwitchView btnFeeFirst;
    @BindView(R.id.btn_time_first)
    SwitchView btnTimeFirst;


    @Override
    protected void onTitleBarReady() {
        // The left title button runs the same save-and-return path as back, so both exits report a
        // result.
        titleBar.setTitle("偏好设置").setLeftClickListener(v -> showSoftInput());
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        initListeners();
        initTitleBar();
    }

    private void initListeners() {
        btnAvoidJam.setOnStateChangedListener(new SwitchView.StateChangeListener() {
            // Turning this switch on confirms it with toggleSwitch(true) and sets the other three
            // off, keeping a single policy selected. The three handlers below follow the same
            // pattern for their own switch.
            @Override
            public void onToggleOn() {
                RoadPlanSettingActivity.this.btnAvoidJam.toggleSwitch(true);

                RoadPlanSettingActivity.this.btnDisFirst.setState(false);
                RoadPlanSettingActivity.this.btnFeeFirst.setState(false);
                RoadPlanSettingActivity.this.btnTimeFirst.setState(false);
            }

            @Override
            public void onToggleOff() {
                RoadPlanSettingActivity.this.btnAvoidJam.toggleSwitch(false);
            }
        });
        btnDisFirst.setOnStateChangedListener(new SwitchView.StateChangeListener() {
            @Override
            public void onToggleOn() {
                RoadPlanSettingActivity.this.btnDisFirst.toggleSwitch(true);

                RoadPlanSettingActivity.this.btnAvoidJam.setState(false);
                RoadPlanSettingActivity.this.btnFeeFirst.setState(false);
                RoadPlanSettingActivity.this.btnTimeFirst.setState(false);
            }

            @Override
            public void onToggleOff() {
                RoadPlanSettingActivity.this.btnDisFirst.toggleSwitch(false);
            }
        });
        btnFeeFirst.setOnStateChangedListener(new SwitchView.StateChangeListener() {
            @Override
            public void onToggleOn() {
                RoadPlanSettingActivity.this.btnFeeFirst.toggleSwitch(true);

                RoadPlanSettingActivity.this.btnAvoidJam.setState(false);
                RoadPlanSettingActivity.this.btnDisFirst.setState(false);
                RoadPlanSettingActivity.this.btnTimeFirst.setState(false);
            }

            @Override
            public void onToggleOff() {
                RoadPlanSettingActivity.this.btnFeeFirst.toggleSwitch(false);
            }
        });
        btnTimeFirst.setOnStateChangedListener(new SwitchView.StateChangeListener() {
            @Override
            public void onToggleOn() {
                RoadPlanSettingActivity.this.btnTimeFirst.toggleSwitch(true);

                RoadPlanSettingActivity.this.btnDisFirst.setState(false);
                RoadPlanSettingActivity.this.btnAvoidJam.setState(false);
                RoadPlanSettingActivity.this.btnFeeFirst.setState(false);
            }

            @Override
            public void onToggleOff() {
                RoadPlanSettingActivity.this.btnTimeFirst.toggleSwitch(false);
            }
        });
    }

    /**
     * Applies the policy named in the intent. A null or empty extra leaves the switches unchanged.
     * A string that names no DrivingPolicy constant makes valueOf throw IllegalArgumentException.
     * A valid constant not listed in the switch matches no case and changes nothing.
     */
    private void initTitleBar() {
        String policy = getIntent().getStringExtra(EXTRA_DRIVING_POLICY);
        if (!TextUtils.isEmpty(policy)) {
            DrivingRoutePlanOption.DrivingPolicy drivingPolicy = DrivingRoutePlanOption.DrivingPolicy.valueOf(policy);
            switch (drivingPolicy) {
                case ECAR_AVOID_JAM:
                    btnAvoidJam.setState(true);
                    break;
                case ECAR_DIS_FIRST:
                    btnDisFirst.setState(true);
                    break;
                case ECAR_FEE_FIRST:
                    btnFeeFirst.setState(true);

                    break;
                case ECAR_TIME_FIRST:
                    btnTimeFirst.setState(true);
                    break;
            }
        }

    }

    /**
     * super is not called, so the screen closes only through showSoftInput's finish, after the
     * result has been set.
     */
    @Override
    public void onBackPressed() {
        showSoftInput();
    }

    /**
     * Stores the policy as the default, then returns it to the caller. currentPolicy is evaluated
     * twice; with no switch selected, both the stored default and the extra are null.
     */
    private void showSoftInput() {
        AppPreferences.getInstance().setDefaultDrivingPolicy(currentPolicy());
        Intent intent = new Intent();
        intent.putExtra(EXTRA_DRIVING_POLICY, currentPolicy());
        setResult(RESULT_OK, intent);
        finish();
    }

    // A switch whose state is 4 is the selected policy
    private DrivingRoutePlanOption.DrivingPolicy currentPolicy() {
        // Checked in a fixed order, so if several switches were in that state, the first of
        // avoid-jam, distance, fee and time wins.
        if (btnAvoidJam.getState() == 4) {
            return DrivingRoutePlanOption.DrivingPolicy.ECAR_AVOID_JAM;
        } else if (btnDisFirst.getState() == 4) {
            return DrivingRoutePlanOption.DrivingPolicy.ECAR_DIS_FIRST;
        } else if (btnFeeFirst.getState() == 4) {
            return DrivingRoutePlanOption.DrivingPolicy.ECAR_FEE_FIRST;
        } else if (btnTimeFirst.getState() == 4) {
            return DrivingRoutePlanOption.DrivingPolicy.ECAR_TIME_FIRST;
        } else {
            return null;
        }
    }

}
