/*
 * When the router injects the activity, copies the mBrowserUrl and mTitle intent extras into
 * WebViewActivity's fields of those names.
 */
package com.obdavel.xianyidian.presenter.ui.view.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class WebViewActivity$$ARouter$$Autowired implements ISyringe {
    @Override
    public void inject(Object target) {
        WebViewActivity substitute = (WebViewActivity) target;
        substitute.mBrowserUrl = substitute.getIntent().getStringExtra("mBrowserUrl");
        substitute.mTitle = substitute.getIntent().getStringExtra("mTitle");
    }
}
