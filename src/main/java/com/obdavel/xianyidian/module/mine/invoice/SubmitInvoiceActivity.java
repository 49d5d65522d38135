/*
 * Collects invoice delivery details for charging bills chosen on an earlier screen, checks them,
 * and sends one invoice request. Intent extras supply the bill ids, the total and the postage
 * values. The form is pre-filled from preferences stored under keys that start with the current
 * user id, and a submit that passes the checks rewrites those preferences. A three-level province,
 * city and district picker is built from an XML asset at start-up and writes its choice into
 * shared area fields. The submit button checks the form, saves it and opens a confirmation dialog,
 * whose confirm button sends the request and closes the screen on success.
 */
package com.obdavel.xianyidian.module.mine.invoice;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.util.PhoneNumberChecker;
import com.obdavel.xianyidian.common.widget.area.ProvinceXmlHandler;
import com.obdavel.xianyidian.common.widget.dialog.SubmitInvoiceDialog;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.SubmitInvoiceLoader;
import com.obdavel.xianyidian.data.network.model.BaseData;
import com.obdavel.xianyidian.data.persistent.PreferencesUtil;
import com.obdavel.xianyidian.model.params.CityModel;
import com.obdavel.xianyidian.model.params.DistrictModel;
import com.obdavel.xianyidian.model.params.ProvinceModel;
import com.obdavel.xianyidian.presenter.navigation2.PageRouter;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;
import com.obdavel.xianyidian.sdk.util.ToastUtil;
import com.obdavel.xianyidian.sdk.widget.pickerview.OptionsPickerViewALL;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * 提交发票
 */
@ContentLayout(value = R.layout.activity_submit_invoice)
public class SubmitInvoiceActivity extends BaseActivity {

    /**
     * Each key is the user id followed by a fixed suffix, so each account keeps its own saved
     * invoice details. The id is read when the activity object is constructed, so a user must
     * already be cached at that point.
     */
    private final String invoiceCompanyKey = UserCache.getInstance().getUser().user_id + "invoice_company";
    private final String invoiceReceiverKey = UserCache.getInstance().getUser().user_id + "invoice_receiver";
    private final String invoiceTelephoneKey = UserCache.getInstance().getUser().user_id + "invoice_telephone";
    private final String invoiceProvinceKey = UserCache.getInstance().getUser().user_id + "invoice_province";
    private final String invoiceCityKey = UserCache.getInstance().getUser().user_id + "invoice_city";
    private final String invoiceDistrictKey = UserCache.getInstance().getUser().user_id + "invoice_district";
    private final String invoiceAddressKey = UserCache.getInstance().getUser().user_id + "invoice_address";
    private final String invoiceEmailKey = UserCache.getInstance().getUser().user_id + "invoice_email";
    private final String invoiceSelectPlaceKey = UserCache.getInstance().getUser().user_id + "invoice_select_place";


    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_receiver)
    EditText etReceiver;
    @BindView(R.id.et_telephone)
    EditText etTelphone;
    @BindView(R.id.tv_select_place)
    TextView tvSelectPlace;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_email)
    EditText etEmail;

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_des)
    TextView tvDes;

    /**
     * selectPlace is the picker's display text, while province, city and district are the separate
     * parts sent to the server. Each submit click refreshes the text fields from the form, but the
     * three area parts change only through the picker or the restored preferences.
     */
    private String selectPlace;
    private String company, receiver, telephone, province, city, district, address, email;

    private SubmitInvoiceDialog invoiceDialog;

    private List<String> selectedBills;
    private float totalPrice;
    private int postage;
    private int postMoney;
    /**
     * Comma-joined bill ids, built once in initListeners and passed to the loader on every submit.
     */
    private StringBuffer billsText;


    /**
     * These parallel lists are indexed together: provinceItems[i] is a province, cityItems[i][j] a
     * city in it, and districtItems[i][j][k] a district in that city. loadAreaData fills them, and
     * the picker's selection indices are read back against them.
     */
    private ArrayList<String> provinceItems = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityItems = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> districtItems = new ArrayList<>();


    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("按充电记录开票").setRightText("").setRightClickListener(view -> PageRouter.navigateToBrowser(activity, "", ""));
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        initListeners();
        // areaPicker is assigned only here, so the area row's click handler depends on initAll
        // having run.
        initAreaPicker();
    }

    private void initListeners() {
        // Missing extras give null for the bill list and 0 for the numbers, so the bill text stays
        // empty and the amounts show as 0.
        selectedBills = (List<String>) getIntent().getSerializableExtra("selectBillList");
        totalPrice = getIntent().getFloatExtra("totalPrice", 0);
        postMoney = getIntent().getIntExtra("postmoney",0);
        postage = getIntent().getIntExtra("postage", 0);
        billsText = new StringBuffer();
        // Joins the ids with commas and no trailing separator, e.g. ["12","34","56"] gives
        // "12,34,56"; a null or empty list leaves "".
        if (selectedBills != null && selectedBills.size() > 0) {
            int selectBillListSize = selectedBills.size();
            for (int i = 0; i < selectBillListSize; i++) {
                if (i == selectBillListSize - 1) {
                    billsText.append(selectedBills.get(i));
                } else {
                    billsText.append(selectedBills.get(i) + ",");
                }
            }
        }
        tvMoney.setText(totalPrice + "");
        tvDes.setText("" + postMoney + "元您需自行支付邮递费用" + postage + "");

        // The area parts are restored separately from the display text; when nothing was saved
        // they stay "" until the user picks an area.
        province = PreferencesUtil.get().getString(invoiceProvinceKey, "");
        city = PreferencesUtil.get().getString(invoiceCityKey, "");
        district = PreferencesUtil.get().getString(invoiceDistrictKey, "");
        etCompany.setText(PreferencesUtil.get().getString(invoiceCompanyKey, ""));
        etReceiver.setText(PreferencesUtil.get().getString(invoiceReceiverKey, ""));
        // The telephone falls back to the account's phone number when no invoice phone has been
        // saved yet.
        etTelphone.setText(PreferencesUtil.get().getString(invoiceTelephoneKey, UserCache.getInstance().getUser().phone));
        tvSelectPlace.setText(PreferencesUtil.get().getString(invoiceSelectPlaceKey, ""));
        etAddress.setText(PreferencesUtil.get().getString(invoiceAddressKey, ""));
        etEmail.setText(PreferencesUtil.get().getString(invoiceEmailKey, ""));
    }


    @OnClick({R.id.btn_submit, R.id.ll_select_area})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                initTitleBar();
                break;
            case R.id.ll_select_area:
                areaPicker.show();
                break;
        }
    }

    /**
     * Reads and trims every field, then checks them in a fixed order: receiver, telephone, area,
     * address, email present, and email format. Only the first failure is toasted, so with the
     * receiver filled and the telephone blank the user sees just the telephone message. Company is
     * never checked and may be empty. When all checks pass, the values are saved before the dialog
     * opens.
     */
    private void initTitleBar() {
        company = etCompany.getText().toString().trim();
        receiver = etReceiver.getText().toString().trim();
        telephone = etTelphone.getText().toString().trim();
        selectPlace = tvSelectPlace.getText().toString().trim();
        address = etAddress.getText().toString().trim();
        email = etEmail.getText().toString().trim();
        if (TextUtils.isEmpty(receiver)) {
            ToastUtil.show("请填写收件人");
        } else if (TextUtils.isEmpty(telephone)) {
            ToastUtil.show("");
        } else if (TextUtils.isEmpty(selectPlace)) {
            ToastUtil.show("请选择所在地区");
        } else if (TextUtils.isEmpty(address)) {
            ToastUtil.show("请填写详细地址");
        } else if (TextUtils.isEmpty(email)) {
            ToastUtil.show("请填电子邮箱");
        } else if (!PhoneNumberChecker.isEmail(email)) {
            ToastUtil.show("邮箱格式有错误");
        } else {
            showSoftInput();
            showConfirmDialog();
        }
    }

    /**
     * Writes every current value, including the area parts, under the per-user keys so that the
     * next visit restores them. This runs once the checks pass and before the user confirms, so
     * the values are kept even if the request is never sent.
     */
    private void showSoftInput() {
        PreferencesUtil.get().put(invoiceCompanyKey, company);
        PreferencesUtil.get().put(invoiceReceiverKey, receiver);
        PreferencesUtil.get().put(invoiceTelephoneKey, telephone);
        PreferencesUtil.get().put(invoiceProvinceKey, province);
        PreferencesUtil.get().put(invoiceCityKey, city);
        PreferencesUtil.get().put(invoiceDistrictKey, district);
        PreferencesUtil.get().put(invoiceAddressKey, address);
        PreferencesUtil.get().put(invoiceEmailKey, email);
        PreferencesUtil.get().put(invoiceSelectPlaceKey, selectPlace);
    }


    /**
     * True from the first confirm tap until the request returns. Further taps in between send
     * nothing, so one dialog cannot start two requests.
     */
    private boolean submitting = false;

    private void showConfirmDialog() {
        // The dialog is created once and reused. Its details and listener are set again on every
        // call, so it always shows the latest form values.
        if (invoiceDialog == null) {
            invoiceDialog = new SubmitInvoiceDialog(this);
        }
        invoiceDialog.setInvoiceInfo(company, receiver, telephone, province, city, district, address, totalPrice, postage,postMoney);
        invoiceDialog.setOnConfirmListener(new SubmitInvoiceDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                if (!submitting) {
                    submitting = true;
                    submitInvoice();
                }
            }
        });
        // Guards against showing a dialog that is already visible.
        if (!invoiceDialog.isShowing()) {
            invoiceDialog.show();
        }
    }

    private void submitInvoice() {
        // A new loader is built for each request from the fields captured at the last submit
        // click.
        SubmitInvoiceLoader loader = new SubmitInvoiceLoader(company, totalPrice, billsText.toString(), receiver, telephone, province, city, district, address, email);
        loader.setLoadListener(new LoaderListener<BaseData>() {
            @Override
            public void onLoadEnd(int pageFlag, BaseData data) {
                onSubmitSuccess(pageFlag, data);
            }

            @Override
            public void onLoadError(int pageFlag, int errCode, String errMsg) {
                // Clearing the flag lets a later confirm tap send the request again.
                submitting = false;
                ToastUtil.show("");
            }

            // Helper reached only through onLoadEnd. It clears the flag and then closes the screen
            // with a slide.
            public void onSubmitSuccess(int pageFlag, BaseData model) {
                submitting = false;
                ActivityUtils.finishWithSlide(activity);
                ToastUtil.show("");
            }
        });
        loader.reload();
    }


    OptionsPickerViewALL areaPicker;
    private void initAreaPicker() {
        // 解析数据
        loadAreaData();
        // loadAreaData has already filled the lists by now, so setPicker receives the finished
        // data.
        areaPicker = new OptionsPickerViewALL<>(this);
        // 三级联动效果
        areaPicker.setPicker(provinceItems, cityItems, districtItems, true);
        // 设置标题
        areaPicker.setTitleText("");

        //设置是否循环滚动
        areaPicker.setCyclic(false, false, false);
        //设置默认选中的三级项目
        areaPicker.setSelectOptions(0, 0, 0);
        //监听确定选择按钮
        areaPicker.setOnOptionsSelectListener(new OptionsPickerViewALL.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // The picker reports one index per level. For example, (1, 0, 2) selects
                // provinceItems[1], cityItems[1][0] and districtItems[1][0][2], and the row shows
                // the three names joined by single spaces.
                province = provinceItems.get(options1);
                city = cityItems.get(options1).get(option2);
                district = districtItems.get(options1).get(option2).get(options3);
                // 省 市 区县
                String tx = provinceItems.get(options1)
                        + " " + cityItems.get(options1).get(option2)
                        + " " + districtItems.get(options1).get(option2).get(options3);

                tvSelectPlace.setText(tx);
            }
        });
    }

    /**
     * 解析整个Xml
     */
    protected void loadAreaData() {
        //获取assets资源管理器
        AssetManager assetManager = getAssets();
        // Opens the province.xml asset and lets ProvinceXmlHandler collect the provinces during
        // the SAX parse. The result is then flattened into the three picker lists.
        try {
            //通过管理器打开文件并读取
            InputStream inputStream = assetManager.open("province.xml");
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser parser = spf.newSAXParser();
            ProvinceXmlHandler handler = new ProvinceXmlHandler();
            parser.parse(inputStream, handler);
            inputStream.close();
            List<ProvinceModel> provinceList = handler.getProvinces();
            int provinceListSize = provinceList.size();
            for (int i = 0; i < provinceListSize; i++) {
                //遍历所有省的数据
                provinceItems.add(provinceList.get(i).getName());
                //添加当前城市列表
                List<CityModel> cityList = provinceList.get(i).getCityList();
                // Every province adds one city list and every city adds one district list, even
                // when empty, so the indices stay aligned across the three levels.
                int cityListSize = cityList.size();
                ArrayList<String> options2Items_01 = new ArrayList<>();
                ArrayList<ArrayList<String>> options3Items_01 = new ArrayList<>();
                for (int j = 0; j < cityListSize; j++) {
                    options2Items_01.add(cityList.get(j).getName());
                    List<DistrictModel> districtList = cityList.get(j).getDistrictList();
                    int districtListSize = districtList.size();
                    ArrayList<String> options3Items_01_01 = new ArrayList<>();
                    for (int k = 0; k < districtListSize; k++) {
                        options3Items_01_01.add(districtList.get(k).getName());
                    }
                    options3Items_01.add(options3Items_01_01);
                }
                cityItems.add(options2Items_01);
                districtItems.add(options3Items_01);
            }

        } catch (Throwable e) {
            // Any error is printed and swallowed, so the picker is built from whatever entries
            // were added before it happened.
            e.printStackTrace();
        }
    }


}
