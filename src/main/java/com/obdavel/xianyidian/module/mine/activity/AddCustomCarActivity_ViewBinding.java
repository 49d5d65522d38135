/*
 * Connects AddCustomCarActivity's annotated fields and click methods to the views in its layout.
 * The constructor looks up each required view by id, casts it to the field's type and stores it in
 * the activity. It also hooks the three buttons to skipClick, nextStepClick and submitClick
 * through debouncing listeners. unbind reverses all of this once, clearing the fields and
 * listeners, and a second call throws. The one-argument constructor searches the decor view, so
 * the content layout must already be set.
 */
package com.obdavel.xianyidian.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

public class AddCustomCarActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, and unbind uses that as its already-cleared marker.
     */
    private AddCustomCarActivity target;

    /**
     * The button views are kept so that unbind can detach their listeners.
     */
    private View viewSkip;
    private View viewNextStep;
    private View viewSubmit;

    @UiThread
    public AddCustomCarActivity_ViewBinding(AddCustomCarActivity target) {
        // The decor view contains the whole window, so any id in the content layout can be found
        // from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddCustomCarActivity_ViewBinding(final AddCustomCarActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type fails here, and the error names the field from
        // the description string.
        target.mCarModelLayout = Utils.findRequiredViewAsType(source, R.id.layout_car_model, "field 'mCarModelLayout'", LinearLayout.class);
        target.mCarInfoLayout = Utils.findRequiredViewAsType(source, R.id.layout_car_info, "field 'mCarInfoLayout'", LinearLayout.class);
        target.mCarBrandEdt = Utils.findRequiredViewAsType(source, R.id.edt_car_brand, "field 'mCarBrandEdt'", EditText.class);
        target.mCarModelEdt = Utils.findRequiredViewAsType(source, R.id.edt_car_model, "field 'mCarModelEdt'", EditText.class);
        target.mCarNumberSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'mCarNumberSpinner'", Spinner.class);
        target.mCarNumberEdt = Utils.findRequiredViewAsType(source, R.id.edt_car_number, "field 'mCarNumberEdt'", EditText.class);
        target.mEngineNumberEdt = Utils.findRequiredViewAsType(source, R.id.edt_engine_number, "field 'mEngineNumberEdt'", EditText.class);
        target.mAreaCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'mAreaCodeTv'", TextView.class);
        // btn_skip is both a field and a click target, so it is looked up once, then cast for the
        // field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.btn_skip, "field 'mSkipBtn' and method 'skipClick'");
        target.mSkipBtn = Utils.castView(view, R.id.btn_skip, "field 'mSkipBtn'", Button.class);
        viewSkip = view;
        // The debouncing listener ignores a click that follows another one too closely, so a
        // double tap does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.skipClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next_step, "method 'nextStepClick'");
        viewNextStep = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nextStepClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submitClick'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddCustomCarActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCarModelLayout = null;
        target.mCarInfoLayout = null;
        target.mCarBrandEdt = null;
        target.mCarModelEdt = null;
        target.mCarNumberSpinner = null;
        target.mCarNumberEdt = null;
        target.mEngineNumberEdt = null;
        target.mAreaCodeTv = null;
        target.mSkipBtn = null;

        // Detaching the listeners drops their references to the activity held through target.
        viewSkip.setOnClickListener(null);
        viewSkip = null;
        viewNextStep.setOnClickListener(null);
        viewNextStep = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
