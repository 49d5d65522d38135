/*
 * Binds tv_content to CarDetectRulesActivity.mTvcontent, and unbind clears that field again; a
 * binding can be unbound only once.
 */
package com.obdavel.xianyidian.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

public class CarDetectRulesActivity_ViewBinding implements Unbinder {
    private CarDetectRulesActivity target;


    @UiThread
    public CarDetectRulesActivity_ViewBinding(CarDetectRulesActivity target) {
        // Without a source view, the window decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarDetectRulesActivity_ViewBinding(final CarDetectRulesActivity target, View source) {

        this.target = target;


        // Throws IllegalStateException, naming the quoted description, if tv_content is missing or
        // is not a TextView.
        target.mTvcontent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvcontent'",TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CarDetectRulesActivity target = this.target;
        // Calling unbind a second time throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvcontent=null;

    }
}
