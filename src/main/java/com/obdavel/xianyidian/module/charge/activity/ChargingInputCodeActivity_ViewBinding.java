/*
 * Binds the code input field and error label of a ChargingInputCodeActivity from its layout, and
 * sends clicks on the link button to the activity's onClick(). The activity has no field for the
 * button, so the button view is held here instead. That lets unbind remove its listener after
 * nulling the two target fields. Calling unbind twice throws.
 */
package com.obdavel.xianyidian.module.charge.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

public class ChargingInputCodeActivity_ViewBinding implements Unbinder {
  private ChargingInputCodeActivity target;

  private View linkButtonView;

  @UiThread
  public ChargingInputCodeActivity_ViewBinding(ChargingInputCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargingInputCodeActivity_ViewBinding(final ChargingInputCodeActivity target, View source) {
    this.target = target;

    View view;
    // Both views are required; a missing id or a view of another type makes the lookup throw,
    // naming the field in the message.
    target.code_edit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'code_edit'", EditText.class);
    target.error_text = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'error_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.link_button, "method 'onClick'");
    linkButtonView = view;
    // Taps arriving before the previous one is processed are ignored, which keeps a single double
    // tap from starting the charging screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargingInputCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat call detectable by the null check above.
    this.target = null;

    target.code_edit = null;
    target.error_text = null;

    linkButtonView.setOnClickListener(null);
    linkButtonView = null;
  }
}
