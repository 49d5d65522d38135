/*
 * Binds the four @BindView fields of HopeWriteContactInfoActivity to their views by id and clears
 * them on unbind. The one-argument constructor searches the activity window's decor view.
 * Utils.findRequiredViewAsType throws if a view is missing or has the wrong type, so these layout
 * ids and classes must stay in the layout.
 */
package com.obdavel.xianyidian.module.services.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

public class HopeWriteContactInfoActivity_ViewBinding implements Unbinder {
  private HopeWriteContactInfoActivity target;

  @UiThread
  public HopeWriteContactInfoActivity_ViewBinding(HopeWriteContactInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HopeWriteContactInfoActivity_ViewBinding(HopeWriteContactInfoActivity target, View source) {
    this.target = target;

    target.real_name_edittext = Utils.findRequiredViewAsType(source, R.id.real_name_edittext, "field 'real_name_edittext'", EditText.class);
    target.tel_number_edittext = Utils.findRequiredViewAsType(source, R.id.tel_number_edittext, "field 'tel_number_edittext'", EditText.class);
    target.code_edit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'code_edit'", EditText.class);
    target.code_button = Utils.findRequiredViewAsType(source, R.id.code_button, "field 'code_button'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HopeWriteContactInfoActivity target = this.target;
    // Clearing target before the fields means a second unbind throws instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.real_name_edittext = null;
    target.tel_number_edittext = null;
    target.code_edit = null;
    target.code_button = null;
  }
}
