/*
 * Binds SetUserNameActivity's head image and name field from its layout and routes submit-button
 * clicks to onViewClicked. The button is not stored on the activity; it is held here only so its
 * listener can be detached. unbind clears both fields and the listener, and throws on a second
 * call.
 */
package com.obdavel.xianyidian.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.module.view.CircleImageView;

public class SetUserNameActivity_ViewBinding implements Unbinder {
    private SetUserNameActivity target;

    @UiThread
    public SetUserNameActivity_ViewBinding(SetUserNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetUserNameActivity_ViewBinding(SetUserNameActivity target, View source) {
        this.target = target;

        target.headImageView = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImageView'", CircleImageView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        View view;
        // There is no field for this button, so the description names only the method for the
        // error message.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        clickableView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    private View clickableView;

    @Override
    @CallSuper
    public void unbind() {
        SetUserNameActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headImageView = null;
        target.etName = null;

        clickableView.setOnClickListener(null);
        clickableView = null;
    }
}
