/*
 * Shows the car models that belong to one car id and lets the user pick one to see its series.
 * initAll reads the "carId" and "carName" extras, attaches an empty PurchaseCarModelAdapter,
 * installs the row click handler and starts a GetPurchaseCarModelLoader for carId. A successful
 * load passes through onModelsLoaded, which keeps the list in carBrands and appends it to the
 * adapter. A row tap looks up that same list by position and opens PurchaseCarTypeActivity with
 * the entry's id, name and picture URL.
 */
package com.obdavel.xianyidian.module.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdavel.common.ui.base.annotation.ActivityLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityLauncher;
import com.obdavel.xianyidian.data.network.loader.GetPurchaseCarModelLoader;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.model.params.GetPurchaseCarModelModel;
import com.obdavel.xianyidian.module.mine.adapter.PurchaseCarModelAdapter;
import com.obdavel.xianyidian.module.view.AdapterEmptyView;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;
import com.obdavel.xianyidian.sdk.util.ToastUtil;

import java.util.List;

/**
 * 购车车辆车型
 */
@ActivityLayout(value = R.layout.activity_purchase_carmodel)
@Route(path = "/yidian/presenter/purchaseCarModel")
public class PurchaseCarModelActivity extends BaseActivity {

    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.empty_view)
    AdapterEmptyView emptyView;

    private String carId;
    private String carName;
    private PurchaseCarModelAdapter adapter;
    /**
     * Null until the first successful load; the click handler indexes it by row position, and
     * those indices match the adapter rows because the adapter was filled from this list.
     */
    private List<GetPurchaseCarModelModel.CarBrandModel> carBrands;
    private GetPurchaseCarModelModel.CarBrandModel selectedBrand;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        // Either extra can be null if the caller left it out; carId is handed unchanged to the
        // loader.
        carId = getIntent().getStringExtra("carId");
        carName = getIntent().getStringExtra("carName");
        titleBar.setTitle(carName);

        adapter = new PurchaseCarModelAdapter(this);
        // The adapter starts with no list, so getCount is 0 and no rows show until data arrives.
        listView.setAdapter(adapter);
        //条目点击事件
        setupItemClick();
        //请求数据
        loadCarModels();
        //加载空白页
        emptyView.setTip("暂时没有车型");
        emptyView.setIcon(R.drawable.collect_empty);
        // The list shows this empty view whenever the adapter count is 0: before the load ends,
        // after an empty result and after a failed load.
        listView.setEmptyView(emptyView);
    }

    /**
     * 条目点击事件
     */
    private void setupItemClick() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedBrand = carBrands.get(position);
                Intent intent = new Intent(context, PurchaseCarTypeActivity.class);
                // These three keys are the ones PurchaseCarTypeActivity.initAll reads, so the
                // entry's id becomes the next screen's carId.
                intent.putExtra("carId", selectedBrand.id);
                intent.putExtra("carName", selectedBrand.model_name);
                intent.putExtra("carImgUrl", selectedBrand.model_pic_url);
                ActivityLauncher.start(context, intent);
            }
        });
    }

    /**
     * 请求数据
     */
    private void loadCarModels() {
        GetPurchaseCarModelLoader loader = new GetPurchaseCarModelLoader(carId);
        LoaderListener<GetPurchaseCarModelModel> loadListener = new LoaderListener<GetPurchaseCarModelModel>() {
            @Override
            public void onLoadEnd(int pageflag, GetPurchaseCarModelModel data) {
                onModelsLoaded(pageflag, data);
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                // A failure only shows a toast; nothing is retried and the list stays empty.
                ToastUtil.show("加载失败");
            }
        };
        loader.setLoadListener(loadListener);
        // Starts the request; the result comes back only through the listener set just above.
        loader.reload();
    }

    /**
     * Null data or a null lists field is ignored. Otherwise the list is stored and appended to the
     * adapter, which adds to whatever rows it already holds rather than replacing them.
     */
    void onModelsLoaded(int pageflag, GetPurchaseCarModelModel data) {
        if (data != null && data.lists != null) {
            carBrands = data.lists;
            adapter.addModels(carBrands);
        }
    }
}
