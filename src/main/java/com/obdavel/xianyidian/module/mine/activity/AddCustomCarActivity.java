/*
 * A two-step form for entering a car by hand. The model step takes a free-text brand and model;
 * the info step takes a plate, built from a spinner area code plus the typed number, and an engine
 * number, then submits through AddCarLoader. Both steps are layouts on one screen: initTitleBar
 * moves forward to the info step and initListeners moves back to the model step. Both back paths
 * check whether mCarInfoLayout is showing, so back steps back before it leaves. modifyType, read
 * from the extras in initHelpers, sets the title, the starting step, whether skip is visible and
 * the loader's modify type.
 */
package com.obdavel.xianyidian.module.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.common.util.PhoneNumberChecker;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.data.network.loader.AddCarLoader;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.model.BaseData;
import com.obdavel.xianyidian.model.entity.AddCarModelEvent;
import com.obdavel.xianyidian.model.params.User;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;
import com.obdavel.xianyidian.sdk.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

@ContentLayout(R.layout.activity_add_customize_car)
public class AddCustomCarActivity extends BaseActivity {
    @BindView(R.id.layout_car_model)
    LinearLayout mCarModelLayout;
    @BindView(R.id.layout_car_info)
    LinearLayout mCarInfoLayout;
    @BindView(R.id.edt_car_brand)
    EditText mCarBrandEdt;
    @BindView(R.id.edt_car_model)
    EditText mCarModelEdt;
    @BindView(R.id.spinner)
    Spinner mCarNumberSpinner;
    @BindView(R.id.edt_car_number)
    EditText mCarNumberEdt;
    @BindView(R.id.edt_engine_number)
    EditText mEngineNumberEdt;
    @BindView(R.id.tv_area_code)
    TextView mAreaCodeTv;
    @BindView(R.id.btn_skip)
    Button mSkipBtn;
    private int modifyType;//如果是修改车辆信息（1），否则(0)为添加车辆信息
    /**
     * carBrand and carModel carry the model step's text into submit and skip. In modify mode they
     * are preset from the cached user's first car.
     */
    private String carBrand, carModel, plateNumber, engineNumber;

    @Override
    protected void onTitleBarReady() {
        if (modifyType == 0) {
            titleBar.setTitle(R.string.car_model_info);
        } else {
            titleBar.setTitle(R.string.car_info);
        }
        // Same stepping logic as onBackPressed, applied to the title bar's back arrow.
        titleBar.setOnBackClickListener(view -> {
            if (modifyType == 1) {
                finish();
            }
            if (mCarInfoLayout.isShown()) {
                initListeners();
            } else {
                finish();
            }
        });
    }

    @Override
    protected void initHelpers(Bundle savedInstanceState) {
        super.initHelpers(savedInstanceState);
        // AddCarActivity starts this screen without extras, so in that case modifyType stays 0
        // (add mode).
        if (getIntent().getExtras() != null) {
            modifyType = getIntent().getExtras().getInt("modify_type");
            if (modifyType == 1) {
                User user = UserCache.getInstance().getUser();
                // Only the first car in the cached list is used. A missing user or an empty list
                // leaves both fields null.
                if (user != null && user.mycar != null && !user.mycar.isEmpty()) {
                    carBrand = user.mycar.get(0).name;
                    carModel = user.mycar.get(0).modelname;
                }
            }
        }
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        // Final so the listener can index the same array the adapter was built from, which keeps
        // the position and the area code aligned.
        final String[] areaCode = getResources().getStringArray(R.array.area_code);
        ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.spinner_item, areaCode);
        adapter.setDropDownViewResource(R.layout.drop_down);
        mCarNumberSpinner.setAdapter(adapter);
        mCarNumberSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Fills the chosen area code into the areacode_shaan format string; that text
                // later becomes the plate prefix.
                mAreaCodeTv.setText(String.format(getString(R.string.areacode_shaan), areaCode[position]));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Modify mode starts directly on the info step and hides skip, so the model step is never
        // shown.
        if (modifyType == 1) {
            initTitleBar();
            mSkipBtn.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_next_step)
    public void nextStepClick() {
        carBrand = mCarBrandEdt.getText().toString();
        carModel = mCarModelEdt.getText().toString();
        // Only empty text is rejected; text made of spaces passes the check.
        if (TextUtils.isEmpty(carBrand)) {
            ToastUtil.show("请添加车辆品牌");
        } else if (TextUtils.isEmpty(carModel)) {
            ToastUtil.show("请添加车辆型号");
        } else {
            initTitleBar();
        }
    }

    @OnClick(R.id.btn_submit)
    public void submitClick() {
        // The plate is the area code label's text followed by the typed number.
        plateNumber = mAreaCodeTv.getText().toString() + mCarNumberEdt.getText().toString();
        engineNumber = mEngineNumberEdt.getText().toString();
        // Uppercases and strips every whitespace character before the check, so a prefix "P"
        // followed by " ab 12" becomes "PAB12".
        plateNumber = plateNumber.toUpperCase().replaceAll("\\s*", "");
        if (!PhoneNumberChecker.isCarNumber(plateNumber)) {
            ToastUtil.show("请输入正确的车牌号码");
        } else if (TextUtils.isEmpty(engineNumber)) {
            ToastUtil.show("请输入发动机号");
        } else {
            addCar(carBrand, carModel, plateNumber, engineNumber);
        }
    }

    @OnClick(R.id.btn_skip)
    public void skipClick() {
        // Skip submits with an empty plate and engine number, using carBrand and carModel from
        // nextStepClick or from the preset.
        addCar(carBrand, carModel, "", "");
    }

    /**
     * Here carid and mid receive the brand text and the model text, not ids.
     */
    private void addCar(String carid, String mid, String carnumber, String carno) {
        AddCarLoader loader = new AddCarLoader(carid, mid);
        loader.setLoadListener(new LoaderListener() {
            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                ToastUtil.show("添加失败");
            }

            @Override
            public void onLoadEnd(int pageflag, Object result) {
                onCarAdded(pageflag, (BaseData) result);
            }

            public void onCarAdded(int pageflag, BaseData result) {
                ToastUtil.show("车型已提交");
                finish();
                EventBus.getDefault().post(new AddCarModelEvent());
            }

        });
        loader.addCarNumberParams(carnumber, carno);
        // modifyType 1 sets the loader's modify type to 0; add mode sets it to 2.
        if (modifyType == 1) {
            loader.setModifyType(0);
        } else {
            loader.setModifyType(2);
        }
        loader.reload();
    }

    private void initListeners() {
        mCarModelLayout.setVisibility(View.VISIBLE);
        mCarInfoLayout.setVisibility(View.GONE);
        titleBar.setTitle(R.string.car_model_info);
    }

    private void initTitleBar() {
        mCarModelLayout.setVisibility(View.GONE);
        mCarInfoLayout.setVisibility(View.VISIBLE);
        titleBar.setTitle(R.string.car_info);
    }

    @Override
    public void onBackPressed() {
        // In modify mode back closes the screen; otherwise the info step returns to the model step
        // before the activity is left.
        if (modifyType == 1) {
            finish();
        }
        if (mCarInfoLayout.isShown()) {
            initListeners();
        } else
            super.onBackPressed();
    }
}
