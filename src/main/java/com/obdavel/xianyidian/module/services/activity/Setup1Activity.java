/*
 * First page of a company's pile-build application. It collects a company type, a
 * province/city/district choice and a detailed address, and keeps them in BuildPilePrefs for the
 * later pages. onInit wires the views and listeners and builds two option pickers; the area picker
 * is filled from an asset XML flattened into three index-aligned name lists. It then restores
 * earlier input from the same prefs keys. A shared text watcher toggles the Next button. onNext
 * saves everything and opens Setup2Activity; when a city is known it also asks the Baidu geocoder
 * for coordinates, whose callback stores LONGITUDE and LATITUDE and closes this screen.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.util.BuildPilePrefs;
import com.obdavel.xianyidian.common.widget.area.ProvinceXmlHandler;
import com.obdavel.xianyidian.model.params.CityModel;
import com.obdavel.xianyidian.model.params.DistrictModel;
import com.obdavel.xianyidian.model.params.ProvinceModel;
import com.obdavel.xianyidian.module.common.BaseSetupActivity;
import com.obdavel.xianyidian.sdk.widget.pickerview.OptionsPickerView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * 企业申请建桩-第一页
 *
 */
@ContentLayout(value = R.layout.activity_setup1)
@Route(path = "/yidian/presenter/companyApplyBuild")
public class Setup1Activity extends BaseSetupActivity implements TextWatcher, View.OnClickListener, OnGetGeoCoderResultListener{
    // 跳转到地图选点后的回调
    public static final int ADDRESS_REQUEST_CODE = 0X0A;
    private TextView companyTypeTextView;
    private RelativeLayout companyTypeLayout;
    private String savedCompanyType;
    /**
     * Position chosen in companyTypePicker, saved as companyOption1 so the picker can reopen on
     * the same entry.
     */
    private int companyTypeOption;
    private String savedCity;
    private Context context;
	private ImageView prePageButton;
    private TextView choiceAddressTextView,cityTextView;
    private EditText detailAddressEdit;
    private RelativeLayout choiceCityLayout;
    private Button nextButton;
    private String savedDetailAddress;
    OptionsPickerView companyTypePicker;
    OptionsPickerView cityPicker;
    /**
     * Trimmed copies of the three watched fields, refreshed on every text change to decide whether
     * Next is enabled.
     */
    private String companyTypeValue, cityValue, detailAddressValue;
    /**
     * provinceIndex, cityIndex and districtIndex are the last area picker positions, saved as
     * option1, option2 and option3 and fed back into setSelectOptions.
     */
    private int provinceIndex;
    private int cityIndex;
    private int districtIndex;
    /**
     * City name alone, without province or district, passed to the geocoder; while it is empty,
     * because no area was picked or restored, onNext skips geocoding.
     */
    private String geoCity;

    private ArrayList<String> companyTypeOptions = new ArrayList<>();

    // 省份列表
    private ArrayList<String> provinceNames = new ArrayList<String>();
    // 城市列表
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<ArrayList<String>>();
    // 地区(区联)列表
    private ArrayList<ArrayList<ArrayList<String>>> districtNames = new ArrayList<ArrayList<ArrayList<String>>>();

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        context = this;
        initGeoCoder();
        bindViews();
        bindListeners();
        initCompanyTypePicker();
        initCityPicker();
        // Runs last because it calls setSelectOptions on both pickers. Its setText calls also
        // reach the watchers attached by bindListeners, so Next is enabled at once when all three
        // restored fields are non-empty.
        restoreSavedState();
    }

    /**
     * Created in initGeoCoder and destroyed in onDestroy; answers arrive through this activity's
     * OnGetGeoCoderResultListener methods.
     */
    GeoCoder geoCoder = null;
    private void initGeoCoder(){
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
    }

    private void bindViews() {
        prePageButton = (ImageView) findViewById(R.id.prePage);
        cityTextView = (TextView) findViewById(R.id.city_textview);
        choiceCityLayout = (RelativeLayout) findViewById(R.id.choice_city);
        detailAddressEdit = (EditText) findViewById(R.id.detail_address_edittext);
        choiceAddressTextView = (TextView) findViewById(R.id.choice_address_textview);
        nextButton = (Button) findViewById(R.id.next_page_button);
        companyTypeTextView = (TextView) findViewById(R.id.company_type_textview);
        companyTypeLayout = (RelativeLayout) findViewById(R.id.company_type);
    }

    private void bindListeners() {
        prePageButton.setOnClickListener(this);
        choiceCityLayout.setOnClickListener(this);
        choiceAddressTextView.setOnClickListener(this);
        companyTypeLayout.setOnClickListener(this);

        // All three fields share this activity as watcher, so editing any one of them re-checks
        // all three in afterTextChanged.
        companyTypeTextView.addTextChangedListener(this);
        cityTextView.addTextChangedListener(this);
        detailAddressEdit.addTextChangedListener(this);
    }

    /**
     * 初始化公司类型
     */
    private void initCompanyTypePicker() {
        companyTypePicker = new OptionsPickerView(this);
        // 添加数据
        companyTypeOptions.add("");
        companyTypeOptions.add("");
        companyTypeOptions.add("");
        companyTypeOptions.add("");
        companyTypeOptions.add("");
        companyTypeOptions.add("");
        // Single-column picker; the selected position indexes straight into companyTypeOptions.
        companyTypePicker.setPicker(companyTypeOptions);

        // 设置标题
        companyTypePicker.setTitle("");

        // 设置不进行循环滚动
        companyTypePicker.setCyclic(false);
        //设置默认选中
        companyTypePicker.setSelectOptions(0);

        companyTypePicker.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // 返回的分别是三个级别的选中位置
                companyTypeTextView.setText(companyTypeOptions.get(options1));
                // Kept so onNext can persist the position alongside the displayed text.
                companyTypeOption = options1;
            }
        });
    }

    /**
     * 初始化城市选择器
     */
    private void initCityPicker(){
        // Must fill the three name lists before setPicker hands them to the picker.
        loadAreaData();
        cityPicker = new OptionsPickerView(this);
        cityPicker.setPicker(provinceNames, cityNames, districtNames, true);
        cityPicker.setTitle("");
        cityPicker.setCyclic(false, false, false);
        cityPicker.setSelectOptions(0, 0, 0);
        cityPicker.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener(){
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                provinceIndex = options1;
                cityIndex = option2;
                districtIndex = options3;
                // Only the city name is kept for geocoding; the province and district go into the
                // display text alone.
                geoCity = cityNames.get(options1).get(option2);
                StringBuilder tx = new StringBuilder();
                // Names are joined without separators: picking (2, 0, 1) shows provinceNames[2] +
                // cityNames[2][0] + districtNames[2][0][1] as one string, which onNext saves under
                // CITY.
                tx.append(provinceNames.get(options1)).append(cityNames.get(options1).get(option2)).append(districtNames.get(options1).get(option2).get(options3));
                cityTextView.setText(tx);
            }
        });
    }

    /**
     * sharedpreference存储
     */
    private void restoreSavedState(){
        // Keys match those written in onNext; each default covers a first visit with nothing
        // saved.
        savedCompanyType = BuildPilePrefs.getString(context,"COMPANYTYPE", "");
        companyTypeOption = BuildPilePrefs.getInt(context,"companyOption1", 0);
        companyTypeTextView.setText(savedCompanyType);
        // Reopens the picker on the saved position, or on 0 when nothing was stored.
        companyTypePicker.setSelectOptions(companyTypeOption);

        savedCity = BuildPilePrefs.getString(context,"CITY", "");
        cityTextView.setText(savedCity);

        savedDetailAddress = BuildPilePrefs.getString(context,"DETAILADDRESS", "");
        provinceIndex = BuildPilePrefs.getInt(context,"option1", 0);
        cityIndex = BuildPilePrefs.getInt(context,"option2", 0);
        districtIndex = BuildPilePrefs.getInt(context,"option3", 0);
        detailAddressEdit.setText(savedDetailAddress);
        // Puts the picker's three wheels back on the saved positions, 0, 0, 0 by default.
        cityPicker.setSelectOptions(provinceIndex, cityIndex, districtIndex);
        geoCity = BuildPilePrefs.getString(context,"GEOCITY", "");
    }

    @Override
    protected void onNext() {
        // The request is asynchronous; its answer reaches onGetGeoCodeResult after Setup2Activity
        // has been started.
        if(!TextUtils.isEmpty(geoCity)){
            geoCoder.geocode(new GeoCodeOption().city(geoCity).address(detailAddressEdit.getText().toString().trim()));
        }

        // Saved before Setup2Activity starts, so that page can read company type, city and
        // address, and this page can restore them when it is opened again.
        BuildPilePrefs.putString(context,"COMPANYTYPE", companyTypeTextView.getText().toString().trim());
        BuildPilePrefs.putInt(context,"companyOption1", companyTypeOption);
        BuildPilePrefs.putString(context,"CITY", cityTextView.getText().toString().trim());
        BuildPilePrefs.putString(context,"DETAILADDRESS", detailAddressEdit.getText().toString().trim());
        BuildPilePrefs.putString(context,"GEOCITY", geoCity);
        BuildPilePrefs.putInt(context,"option1", provinceIndex);
        BuildPilePrefs.putInt(context,"option2", cityIndex);
        BuildPilePrefs.putInt(context,"option3", districtIndex);
		Intent i = new Intent(getApplicationContext(),
                Setup2Activity.class);
        startActivity(i);
        // With a geocode asked for, the screen closes on its answer, which a closed screen's
        // geocoder would drop.
        if (TextUtils.isEmpty(geoCity)) {
            finish();
        }
		overridePendingTransition(R.anim.next_in_anim,R.anim.next_out_anim);
    }

    /**
     * This hook does nothing on the first page; leaving goes through the prePage click instead.
     */
    @Override
    protected void onBack() {

    }

    /**
     * 解析省份数据
     */
    protected void loadAreaData(){
        // Parses assets/province.xml with ProvinceXmlHandler and flattens it into
        // provinceNames[p], cityNames[p][c] and districtNames[p][c][d]. Any failure is caught and
        // printed, leaving the lists with whatever had been added so far, possibly nothing.
        AssetManager asset = getAssets();
        try {
            InputStream input = asset.open("province.xml");
            // 创建一个解析xml的工厂对象
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // 获得解析xml的对象
            SAXParser parser = spf.newSAXParser();
            // 解析输入流 得到数据
            ProvinceXmlHandler handler = new ProvinceXmlHandler();
            parser.parse(input, handler);
            input.close();
            List<ProvinceModel> provinceList = handler.getProvinces();
            int provinceListSize = provinceList.size();
            for(int i = 0; i < provinceListSize; i ++){
                provinceNames.add(provinceList.get(i).getName());
                List<CityModel> cityList = provinceList.get(i).getCityList();
                int cityListSize = cityList.size();
                // One city list and one list of district lists are built per province, so the
                // outer indexes of all three lists stay aligned.
                ArrayList<String> options2Items_01 = new ArrayList<String>();
                ArrayList<ArrayList<String>> options3Items_01 = new ArrayList<ArrayList<String>>();
                for(int j = 0; j < cityListSize; j ++){
                    options2Items_01.add(cityList.get(j).getName());
                    List<DistrictModel> districtList = cityList.get(j).getDistrictList();
                    int districtListSize = districtList.size();
                    ArrayList<String> options3Items_01_01 = new ArrayList<String>();
                    for(int k = 0; k < districtListSize; k ++){
                        options3Items_01_01.add(districtList.get(k).getName());
                    }
                    // Added even when a city has no districts, keeping city and district indexes
                    // in step.
                    options3Items_01.add(options3Items_01_01);
                }
                cityNames.add(options2Items_01);
                districtNames.add(options3Items_01);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.prePage:
                // Leaving from the first page wipes every saved value of the application,
                // including coordinates and page-two fields.
                BuildPilePrefs.clear(context);
                ActivityUtils.finishWithSlide(activity);
                break;
            case R.id.choice_address_textview:
                // Blocks a second tap from opening the point picker twice while it is starting.
                choiceAddressTextView.setClickable(false);
                Intent intent = new Intent(activity, CompanyChoosePointActivity.class);
                ActivityUtils.startActivityForResultWithSlide(activity, intent,
                        ADDRESS_REQUEST_CODE);
                break;
            case R.id.choice_city:
                cityPicker.show();
                break;
            case R.id.company_type:
                companyTypePicker.show();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case ADDRESS_REQUEST_CODE:
                String address = data.getExtras().getString("address");
                String poiName = data.getExtras().getString("");

                // The picked address replaces the detail field, with the point name appended only
                // when it is non-empty.
                if(TextUtils.isEmpty(poiName)){
                    detailAddressEdit.setText(address);
                }else{
                    detailAddressEdit.setText(address + poiName);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        companyTypeValue = companyTypeTextView.getText().toString().trim();
        cityValue = cityTextView.getText().toString().trim();
        detailAddressValue = detailAddressEdit.getText().toString().trim();
        // Next is enabled only when all three trimmed values are non-empty, so whitespace-only
        // input counts as empty.
        if (!TextUtils.isEmpty(companyTypeValue)&&!TextUtils.isEmpty(cityValue)&&
                !TextUtils.isEmpty(detailAddressValue)) {
            nextButton.setClickable(true);
            nextButton.setTextColor(getResources().getColor(R.color.bg_1));
        } else {
            nextButton.setClickable(false);
            nextButton.setTextColor(getResources().getColor(R.color.color2));
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        finish();
        // A null result or any error code stores nothing; the screen has been closed either way.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR){
            return;
        }else{
            // Coordinates are saved as decimal strings for Setup2Activity to send with the
            // application.
            BuildPilePrefs.putString(context,"LONGITUDE", result.getLocation().longitude + "");
            BuildPilePrefs.putString(context,"LATITUDE", result.getLocation().latitude + "");
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult arg0) {

    }

    @Override
    protected void onResume() {
        // Undoes the lock set by the address click once this page is back in front.
        choiceAddressTextView.setClickable(true);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Releases the geocoder created in initGeoCoder.
        geoCoder.destroy();
        super.onDestroy();
    }
}
