/*
 * Collects the location for a pile request in two parts: a province, city and district chosen from
 * a three-level picker filled from the asset province.xml, and a typed detail address. Tapping the
 * title bar's right button geocodes the address with the Baidu GeoCoder, scoped to the picked
 * city. On success it passes the city text, detail address and coordinates to
 * HopeWriteContactInfoActivity and closes itself. initAll must create geoCoder and fill the three
 * name lists before the picker and submit path use them. The text watchers keep cityText and
 * detailText current, and submitting blocks a second geocode request while one is pending.
 */
package com.obdavel.xianyidian.module.services.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.widget.area.ProvinceXmlHandler;
import com.obdavel.xianyidian.model.params.CityModel;
import com.obdavel.xianyidian.model.params.DistrictModel;
import com.obdavel.xianyidian.model.params.ProvinceModel;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;
import com.obdavel.xianyidian.sdk.widget.pickerview.OptionsPickerView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * 填写报桩位置的界面
 *
 */
@ContentLayout(R.layout.activity_hope_write_apply_place)
public class HopeWriteApplyPlaceActivity extends BaseActivity implements TextWatcher, View.OnClickListener, OnGetGeoCoderResultListener {

    public static final int REQUEST_CODE = 10;
    private Context context;
    private TextView cityTextView, choiceAddressTextView;
    private RelativeLayout choiceCityLayout;
    private EditText detailAddressEdit;
    private String cityText, detailText;
    //选择城市
    OptionsPickerView cityPicker;
    /**
     * Indices last confirmed in the picker. selectedCityName is the city-level name only, and it
     * is used as the geocode city scope.
     */
    private int selectedProvince, selectedCity, selectedDistrict;
    private String selectedCityName;

    @Override
    protected void onTitleBarReady() {
        // The right button runs initListeners, which is the submit path here, not listener setup.
        titleBar.setTitle("\u586b\u5165\u62a5\u6869\u4f4d\u7f6e")
                .setRightText("\u786e\u5b9a")
                .setRightClickListener(v -> {
                    initListeners();
                });
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        // The order matters: showSoftInput creates geoCoder before any submit can run, and
        // initViews must assign the views before bindListeners attaches to them.
        super.initAll(savedInstanceState);
        context = this;
        showSoftInput();
        initViews();
        bindListeners();
        //选择城市
        initCityPicker();

    }

    /**
     * Creates the GeoCoder and registers this activity for both geocode callbacks. Only forward
     * geocoding is ever requested.
     */
    private void showSoftInput() {
        // 初始化地址转经纬度。初始化地址转经纬度实例
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
    }

    private void initViews() {
        cityTextView = (TextView) findViewById(R.id.city_textview);
        choiceCityLayout = (RelativeLayout) findViewById(R.id.choice_city);
        detailAddressEdit = (EditText) findViewById(R.id.detail_address_edittext);
        choiceAddressTextView = (TextView) findViewById(R.id.choice_address_textview);
    }

    private void bindListeners() {
        choiceCityLayout.setOnClickListener(this);
        choiceAddressTextView.setOnClickListener(this);
        //记录城市和详细地址的输入，提交时检查两者都不为空
        cityTextView.addTextChangedListener(this);
        detailAddressEdit.addTextChangedListener(this);
    }


    /**
     * initTitleBar runs synchronously first and fills provinceItems, cityItems and districtItems.
     * If parsing fails, the picker gets whatever was added before the failure.
     */
    private void initCityPicker() {
        //初始化数据
        initTitleBar();
        // setPicker receives the same list objects, and the flag links the columns so the later
        // columns follow the earlier selection.
        cityPicker = new OptionsPickerView<>(this);
        //设置选择器的数据
        cityPicker.setPicker(provinceItems, cityItems, districtItems, true);
        //设置选择器的标题
        cityPicker.setTitleText("\u9009\u62e9\u57ce\u5e02");
        //循环滚动（是否循环滚动第几个、第几个和第几个item）
        cityPicker.setCyclic(false, false, false);
        //设置默认选中的三级项目，屏幕显示的选中值
        cityPicker.setSelectOptions(0, 0, 0);
        //监听选中的确认
        cityPicker.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的选中值的意义不大，需要跟initTitlebar（）中的联动model类组合起来，才有意义
                selectedProvince = options1;
                selectedCity = option2;
                selectedDistrict = options3;
                // Example: a confirmed selection of (0, 1, 2) sets selectedCityName to
                // cityItems[0][1]. The shown text is provinceItems[0] + cityItems[0][1] +
                // districtItems[0][1][2], concatenated with no separator.
                selectedCityName = cityItems.get(options1).get(option2);
                String tx = provinceItems.get(options1)
                        + cityItems.get(options1).get(option2)
                        + districtItems.get(options1).get(option2).get(options3)
                        ;
                cityTextView.setText(tx);
            }
        });
    }

    /**
     * Submits only when both fields are non-empty and no request is pending; otherwise nothing
     * happens and no message is shown. If the city text is set but no picker selection has been
     * confirmed, a failure toast appears instead.
     */
    protected void initListeners() {
        if (!TextUtils.isEmpty(cityText) && !TextUtils.isEmpty(detailText) && !submitting) {
            if (!TextUtils.isEmpty(selectedCityName)) {
                // Set before the request so repeated taps during geocoding are ignored. It is
                // cleared only in the failure branch of onGetGeoCodeResult.
                submitting = true;
                // 发起地址转经纬度的请求
                geoCoder.geocode(new GeoCodeOption().city(selectedCityName).address(detailAddressEdit.getText().toString().trim()));
            } else {
                Toast.makeText(context, "\u63d0\u4ea4\u5931\u8d25\uff01", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Parallel nested lists of names. provinceItems[i], cityItems[i][j] and districtItems[i][j][k]
     * use the indices the picker reports.
     */
    private ArrayList<String> provinceItems = new ArrayList<String>();
    private ArrayList<ArrayList<String>> cityItems = new ArrayList<ArrayList<String>>();
    private ArrayList<ArrayList<ArrayList<String>>> districtItems = new ArrayList<ArrayList<ArrayList<String>>>();

    /**
     * Parses province.xml from assets with SAX through ProvinceXmlHandler, then flattens the
     * province → city → district model tree into the three lists. Each call appends and never
     * clears.
     */
    protected void initTitleBar() {
        AssetManager asset = HopeWriteApplyPlaceActivity.this.getAssets();

        try {
            InputStream input = asset.open("province.xml");
            // 创建一个解析xml的工厂对象
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // 解析xml
            SAXParser parser = spf.newSAXParser();
            ProvinceXmlHandler handler = new ProvinceXmlHandler();
            parser.parse(input, handler);
            input.close();
            // 获取解析出来的数据
            List<ProvinceModel> provinceList = handler.getProvinces();
            int provinceListSize = provinceList.size();
            for (int i = 0; i < provinceListSize; i++) {
                provinceItems.add(provinceList.get(i).getName());
                List<CityModel> cityList = provinceList.get(i).getCityList();
                int cityListSize = cityList.size();
                // Both per-province lists are built together and added at the same step, so index
                // i stays aligned across all three outer lists.
                ArrayList<String> options2Items_01 = new ArrayList<String>();
                ArrayList<ArrayList<String>> options3Items_01 = new ArrayList<ArrayList<String>>();
                for (int j = 0; j < cityListSize; j++) {
                    options2Items_01.add(cityList.get(j).getName());
                    List<DistrictModel> districtList = cityList.get(j).getDistrictList();
                    int districtListSize = districtList.size();
                    ArrayList<String> options3Items_01_01 = new ArrayList<String>();
                    for (int k = 0; k < districtListSize; k++) {
                        options3Items_01_01.add(districtList.get(k).getName());
                    }
                    options3Items_01.add(options3Items_01_01);
                }
                cityItems.add(options2Items_01);
                districtItems.add(options3Items_01);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choice_address_textview:
                // Opens ChoosePointActivity with a plain startActivity and finishes this screen,
                // so anything typed here is dropped.
                Intent intent = new Intent(getApplicationContext(), ChoosePointActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.choice_city:
                cityPicker.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * A single watcher serves both views, so both values are re-read whichever one changed.
     */
    @Override
    public void afterTextChanged(Editable s) {
        cityText = cityTextView.getText().toString().trim();
        detailText = detailAddressEdit.getText().toString().trim();

    }

    private boolean submitting = false;

    GeoCoder geoCoder = null;


    /**
     * On a null result or any error, clears submitting so the user can correct the address and
     * retry, then shows a toast.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        //未能获取到用户地址的经纬度，提示让用户输入正确的地址
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            submitting = false;
            Toast.makeText(context, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u5730\u5740\uff01", Toast.LENGTH_SHORT).show();
            return;
        }
        // The city extra is the full displayed province+city+district text, not selectedCityName.
        String city = cityTextView.getText().toString().trim();
        String detailAddress = detailAddressEdit.getText().toString().trim();
        //正向地址编码定位坐标，得到坐标
        String longitude = geoCodeResult.getLocation().longitude + "";
        String latitude = geoCodeResult.getLocation().latitude + "";
        //跳转页面
        Intent intent = new Intent(activity, HopeWriteContactInfoActivity.class);
        // These extra keys must match the ones read in HopeWriteContactInfoActivity.showSoftInput.
        intent.putExtra("city", city);
        intent.putExtra("detailAddress", detailAddress);
        intent.putExtra("longitude", longitude);
        intent.putExtra("latitude", latitude);
        startActivity(intent);
        overridePendingTransition(R.anim.next_in_anim, R.anim.next_out_anim);
        finish();
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
    }

    @Override
    protected void onDestroy() {
        // Releases the GeoCoder before the base teardown.
        geoCoder.destroy();
        super.onDestroy();
    }

}
