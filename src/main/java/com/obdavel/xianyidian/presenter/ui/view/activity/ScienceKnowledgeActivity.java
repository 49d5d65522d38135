/*
 * Shows a vertical list of banner entries loaded from the network, with an empty-state view for no
 * network, a load error or an empty result. initAll sets up the list and an adapter built over
 * bannerList. It starts a single load only when the network is up. The loader's success callback
 * hands the result to showBanners, which appends the entries and notifies the adapter.
 */
package com.obdavel.xianyidian.presenter.ui.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.common.lib.util.Logger;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.data.network.loader.ActivitiesLoader;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.utils.NetUtil;
import com.obdavel.xianyidian.model.params.BannerModel;
import com.obdavel.xianyidian.module.view.AdapterEmptyView;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;
import com.obdavel.xianyidian.presenter.ui.view.adapter.ScientificKnowledgeAdapter;

import java.util.ArrayList;
import java.util.List;

@ContentLayout(value = R.layout.activity_scientific_knowledge)
@Route(path = "/yidian/presenter/scientificKnowledge")
public class ScienceKnowledgeActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    AdapterEmptyView emptyView;
    /**
     * Handed to the adapter at setup; showBanners adds to this same list and then notifies the
     * adapter.
     */
    private List<BannerModel.Banner> bannerList = new ArrayList<>();
    private ScientificKnowledgeAdapter adapter;

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle(R.string.scientific_knowledge);
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ScientificKnowledgeAdapter(this, R.layout.item_scientific, bannerList);
        recyclerView.setAdapter(adapter);
        // The empty view is configured up front but is only made visible by the failure paths.
        emptyView.setTip(getString(R.string.no_data));
        emptyView.setIcon(R.drawable.no_data);
        // With no network no request is made and only the empty view is shown.
        if (NetUtil.isNetworkAvailable()) {
            initListeners();
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void initListeners() {
        // 11 is passed to the loader unchanged; the listener is set before reload starts the
        // request.
        ActivitiesLoader loader = new ActivitiesLoader(11);
        loader.setLoadListener(new LoaderListener<BannerModel>() {
            @Override
            public void onLoadEnd(int pageFlag, BannerModel model) {
                showBanners(pageFlag, model);
            }

            @Override
            public void onLoadError(int pageFlag, int errCode, String errMsg) {
                Logger.e("Load banner data failed.");
                emptyView.setVisibility(View.VISIBLE);
            }
        });
        loader.reload();
    }

    private void showBanners(int pageFlag, BannerModel model) {
        // A null model or an empty list shows the empty view and leaves the list unchanged.
        if (model == null || model.lists.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        Logger.debug("Load banner data :" + model.lists.toString());
        // Entries are appended, not replaced, so each successful load adds to what is shown.
        this.bannerList.addAll(model.lists);
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(View.GONE);
    }

}
