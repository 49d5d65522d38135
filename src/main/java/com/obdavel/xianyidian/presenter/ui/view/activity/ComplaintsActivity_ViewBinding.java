/*
 * Wires ComplaintsActivity's views and click handlers to its layout with Butter Knife, and
 * releases them again. The constructor looks up each required view by id, stores it in the
 * activity's fields, and attaches debouncing click listeners that call onSubmit and
 * selectQuestType. The two clickable views are kept here so that unbind can detach their
 * listeners. unbind may run once after construction, because it clears the target and throws on a
 * second call.
 */
package com.obdavel.xianyidian.presenter.ui.view.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.common.widget.CountEditText;
import com.obdavel.xianyidian.R;

public class ComplaintsActivity_ViewBinding implements Unbinder {
    private ComplaintsActivity targetActivity;
    private View commitView, selectTypeView;

    @UiThread
    public ComplaintsActivity_ViewBinding(ComplaintsActivity target) {
        // With no explicit root, lookups search the whole window's decor view, so the activity's
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComplaintsActivity_ViewBinding(final ComplaintsActivity target, View source) {
        this.targetActivity = target;

        target.typeTv = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeTv'", TextView.class);
        target.contentCEdt = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'contentCEdt'", CountEditText.class);

        View view;
        // The commit button is fetched as a plain View because it serves as both the commitBtn
        // field and a click target; castView then checks that it is a Button.
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'commitBtn' and method 'onSubmit'");
        target.commitBtn = Utils.castView(view, R.id.btn_commit, "field 'commitBtn'", Button.class);
        commitView = view;
        // Butter Knife's debouncing listener drops clicks that arrive right after one it has just
        // handled, so a fast double tap calls onSubmit only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSubmit();
            }
        });

        target.telephoneTv = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'telephoneTv'", TextView.class);

        // The ll_type view is only a click target, so no activity field receives it.
        view = Utils.findRequiredView(source, R.id.ll_type, "method 'selectQuestType'");
        selectTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.selectQuestType();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ComplaintsActivity target = this.targetActivity;
        // A null target means the bindings were already released, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.targetActivity = null;

        target.typeTv = null;
        target.contentCEdt = null;
        target.commitBtn = null;
        target.telephoneTv = null;

        // The anonymous listeners reference the activity, so they are detached before the view
        // references are dropped.
        commitView.setOnClickListener(null);
        commitView = null;

        selectTypeView.setOnClickListener(null);
        selectTypeView = null;
    }
}
