/*
 * Binds FeedbackActivity's text field and commit click to its layout with Butter Knife. The
 * constructor stores feedback_edit in editText and routes debounced clicks on
 * feedback_commit_button to onCommit; unbind clears both and may run only once.
 */
package com.obdavel.xianyidian.presenter.ui.view.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity targetActivity;
    private View commitView;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.targetActivity = target;

        target.editText = Utils.findRequiredViewAsType(source, R.id.feedback_edit, "field 'editText'", EditText.class);
        // Only the button's click is needed, so the view is kept here for unbind rather than in an
        // activity field.
        View view = Utils.findRequiredView(source, R.id.feedback_commit_button, "method 'onCommit'");
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCommit();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        FeedbackActivity target = this.targetActivity;
        // A second unbind throws, because the first one has already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.targetActivity = null;

        target.editText = null;

        commitView.setOnClickListener(null);
        commitView = null;
    }
}
