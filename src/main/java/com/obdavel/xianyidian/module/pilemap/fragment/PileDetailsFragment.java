/*
 * Shows the details of charging piles in a vertical RecyclerView whose adapter exists from
 * construction. updateDetails feeds data to that adapter, and onViewCreated attaches it to the
 * list. When the fragment is built with an AutoHeightViewPager, the inflated view is also passed
 * to that pager as page 1.
 */
package com.obdavel.xianyidian.module.pilemap.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.model.params.PileDetailsBean;
import com.obdavel.xianyidian.module.pilemap.adapter.PileDetailsAdapter;
import com.obdavel.xianyidian.presenter.widget.AutoHeightViewPager;

public class PileDetailsFragment extends Fragment {

    @BindView(R.id.rv_pile)
    RecyclerView rvPile;
    private Unbinder unbinder;
    /**
     * The adapter is created with the fragment, so it outlives view recreation and already holds
     * data when onViewCreated attaches it again.
     */
    private PileDetailsAdapter adapter = new PileDetailsAdapter();
    private AutoHeightViewPager viewPager;

    public PileDetailsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pile_details, container, false);
        // the no-arg constructor leaves viewPager unset
        if (viewPager != null) {
            // Only the pager-taking constructor reaches this call. The view is handed over before
            // binding, under the fixed index 1.
            viewPager.addPageView(view, 1);
        }
        // The Unbinder is kept so that onDestroyView can release rvPile, which only the binding
        // sets.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvPile.setLayoutManager(new LinearLayoutManager(getContext()));
        rvPile.setAdapter(adapter);

    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This relies on onCreateView having run, since unbinder is assigned only there.
        unbinder.unbind();
    }

    /**
     * May come before the view exists: the adapter keeps the piles until the list shows them.
     */
    public void updateDetails(PileDetailsBean pileDetailsBean) {
        adapter.setData(pileDetailsBean);
    }
    @SuppressLint("ValidFragment")
    public PileDetailsFragment(AutoHeightViewPager viewPager) {
        this.viewPager = viewPager;
    }
}
