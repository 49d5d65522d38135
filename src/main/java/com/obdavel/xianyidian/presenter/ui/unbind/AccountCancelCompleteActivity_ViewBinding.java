/*
 * Connects the btn_complete view in the activity's layout to the activity's myClick handler, and
 * disconnects it again on unbind. The constructor looks up the view and attaches a debouncing
 * click listener. unbind removes that listener and clears both references.
 */
package com.obdavel.xianyidian.presenter.ui.unbind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

public class AccountCancelCompleteActivity_ViewBinding implements Unbinder {

    private AccountCancelCompleteActivity target;

    private View doneButton;

    @UiThread
    public AccountCancelCompleteActivity_ViewBinding(AccountCancelCompleteActivity target) {
        // The decor view is used as the root, so the lookup searches the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountCancelCompleteActivity_ViewBinding(AccountCancelCompleteActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no btn_complete; the string names the binding
        // in that error.
        view = Utils.findRequiredView(source, R.id.btn_complete, "method 'myClick'");
        doneButton = view;
        // The debouncing listener drops further clicks that arrive before it re-enables, so finish
        // is not triggered repeatedly by a burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountCancelCompleteActivity target = this.target;
        // A second unbind fails fast, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        doneButton.setOnClickListener(null);
        doneButton = null;
    }
}
