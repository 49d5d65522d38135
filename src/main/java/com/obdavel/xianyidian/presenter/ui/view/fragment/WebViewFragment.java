/*
 * Gives the base web fragment the page address from the browser_url argument, the bound
 * FrameLayout as the web parent, and a layout resource as its container id. The address is read in
 * onPreCreateView, so getUrl returns null until that has run.
 */
package com.obdavel.xianyidian.presenter.ui.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.presenter.ui.base.BaseWebFragment;

@ContentLayout(R.layout.web_layout)
public class WebViewFragment extends BaseWebFragment {

    String url;
    @BindView(R.id.container)
    FrameLayout mContainer;

    @Override
    protected void onPreCreateView(Bundle savedInstanceState) {
        super.onPreCreateView(savedInstanceState);
        // getArguments() must be non-null here, so a fragment created without arguments throws
        // NullPointerException.
        url = getArguments().getString("browser_url");
    }

    @NonNull
    @Override
    protected ViewGroup getWebParent() {
        return mContainer;
    }

    @Override
    protected int getContainerId() {
        return R.layout.layout_page_err;
    }

    @Nullable
    @Override
    protected String getUrl() {
        return url;
    }

}
