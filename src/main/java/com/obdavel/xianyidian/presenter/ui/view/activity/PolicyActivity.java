/*
 * Shows one PolicyListFragment in fragment_container under the policy title. newPolicyList also
 * builds NewsListActivity's pages, so both screens pass the type the same way.
 */
package com.obdavel.xianyidian.presenter.ui.view.activity;

import android.os.Bundle;

import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;
import com.obdavel.xianyidian.presenter.ui.view.fragment.PolicyListFragment;

/**
 * The policy list alone: one PolicyListFragment of the type given by the "Position" extra (1, policies,
 * by default).
 */
@ContentLayout(R.layout.activity_policy)
public class PolicyActivity extends BaseActivity {

    /** A PolicyListFragment for the type (1 policies, 2 industry news), as its "Position" argument says. */
    static PolicyListFragment newPolicyList(int type) {
        Bundle args = new Bundle();
        // The type goes under the "Position" key, so type 2 gives Position=2.
        args.putInt("Position", type);
        PolicyListFragment fragment = new PolicyListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle(R.string.policy_title);
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        // On recreation the fragment manager restores the earlier fragment, so adding only on a
        // fresh start avoids two stacked lists.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, newPolicyList(getIntent().getIntExtra("Position", 1)))
                    .commit();
        }
    }
}
