/*
 * Builds the home screen as one vertical list of mixed rows: a banner, a titled pile data block, a
 * titled grid of service shortcuts and a news list. initAll fills the row and service lists, then
 * hands the rows to a MultipleItemAdapter set to full-row spans. The ServicesView methods return
 * this fragment or plain defaults.
 */
package com.obdavel.xianyidian.presenter.ui.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;

import butterknife.BindView;

import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.presenter.data.ServiceItem;
import com.obdavel.xianyidian.presenter.fragment.ServicesView;
import com.obdavel.xianyidian.presenter.ui.base.BaseFragment;
import com.obdavel.xianyidian.presenter.ui.view.adapter.MultipleItemAdapter;
import com.obdavel.xianyidian.presenter.ui.view.viewholder.ItemHomeBanner;
import com.obdavel.xianyidian.presenter.ui.view.viewholder.ItemHomePileData;
import com.obdavel.xianyidian.presenter.ui.view.viewholder.MultipleItem;
import com.obdavel.xianyidian.presenter.ui.view.viewholder.NewsListItem;
import com.obdavel.xianyidian.presenter.ui.view.viewholder.ServicesItem;
import com.obdavel.xianyidian.presenter.ui.view.viewholder.TitleItem;

import java.util.ArrayList;
import java.util.List;

@ContentLayout(value = R.layout.fragment_home)
public class HomeFragment extends BaseFragment implements ServicesView{

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    private MultipleItemAdapter mAdapter;

    /**
     * Owned by this fragment and passed to the adapter; it is filled before the adapter is built,
     * so the adapter constructor registers every row's layout.
     */
    private final List<MultipleItem> mItems = new ArrayList<>();
    private final List<ServiceItem> mServices = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance survives configuration changes, so mItems and mServices persist; initItems
        // clears both before refilling, so repeated setup does not duplicate rows.
        setRetainInstance(true);
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        initRecyclerView();
    }

    private void initRecyclerView(){
        initItems();
        mAdapter = new MultipleItemAdapter(mItems);
        // Set before setAdapter, because the adapter reads the flag when it is attached.
        mAdapter.initSpanSize();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
    }

    private void initServices(){
        // Cleared first so that a second call rebuilds the eight shortcuts instead of appending
        // them; the third argument is passed through as given.
        mServices.clear();
        mServices.add(new ServiceItem(R.string.trouble_shooting, R.drawable.ic_trouble_shooting, 4));
        mServices.add(new ServiceItem(R.string.scientific_knowledge, R.drawable.ic_scientific_knowledge, 1));
        mServices.add(new ServiceItem(R.string.handling_guideline, R.drawable.ic_handling_guideline, 2));
        mServices.add(new ServiceItem(R.string.route_planning, R.drawable.ic_route_planning, 3));
        mServices.add(new ServiceItem(R.string.piling_application, R.drawable.ic_pile_apply, 5));
        mServices.add(new ServiceItem(R.string.complaints, R.drawable.ic_feedback, 6));
        mServices.add(new ServiceItem(R.string.riders_activities, R.drawable.ic_riders_activities, 7));
        mServices.add(new ServiceItem(R.string.select_car, R.drawable.ic_select_car, 14));
    }

    private void initItems(){
        // Services must be filled before ServicesItem is built, since it receives this same list.
        initServices();
        mItems.clear();
        mItems.add(new ItemHomeBanner(getContext()));
        mItems.add(new TitleItem(getContext(), getString(R.string.pile_data)));
        mItems.add(new ItemHomePileData(getContext()));
        mItems.add(new TitleItem(getContext(), getString(R.string.convenient_service)));
        mItems.add(new ServicesItem(getContext(), mServices));
        // The news row receives this fragment's child fragment manager.
        mItems.add(new NewsListItem(getContext(), getChildFragmentManager()));
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void onFragmentReady() {

    }

    @Override
    public void restoreState(Bundle data) {

    }

    /**
     * Returns false and does nothing else; the key handler below does the same.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        return false;
    }
}
