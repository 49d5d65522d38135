/*
 * Connects the four views of the common-address screen to CommonLocationSettingActivity's fields.
 * It sends every click to onViewClicked, which tells the views apart by id. Each view is also kept
 * here so unbind can remove its listener, and unbind may run only once.
 */
package com.obdavel.xianyidian.module.roadplan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

public class CommonLocationSettingActivity_ViewBinding implements Unbinder {
  private CommonLocationSettingActivity target;

  private View viewCompanyLocation;

  private View viewHomeLocation;

  private View viewCompanyDelete;

  private View viewHomeDelete;

  @UiThread
  public CommonLocationSettingActivity_ViewBinding(CommonLocationSettingActivity target) {
    // Views are looked up from the window's decor view, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonLocationSettingActivity_ViewBinding(final CommonLocationSettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view is not a TextView, naming the field and
    // method in the message.
    view = Utils.findRequiredView(source, R.id.home_location, "field 'homeLocation' and method 'onViewClicked'");
    target.homeLocation = Utils.castView(view, R.id.home_location, "field 'homeLocation'", TextView.class);
    viewHomeLocation = view;
    // Debounced, so a quick double tap does not open the chooser or the delete dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_delete, "field 'homeDelete' and method 'onViewClicked'");
    target.homeDelete = Utils.castView(view, R.id.home_delete, "field 'homeDelete'", ImageView.class);
    viewHomeDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_location, "field 'companyLocation' and method 'onViewClicked'");
    target.companyLocation = Utils.castView(view, R.id.company_location, "field 'companyLocation'", TextView.class);
    viewCompanyLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_delete, "field 'companyDelete' and method 'onViewClicked'");
    target.companyDelete = Utils.castView(view, R.id.company_delete, "field 'companyDelete'", ImageView.class);
    viewCompanyDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonLocationSettingActivity target = this.target;
    // A repeat call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be freed with the layout.
    target.homeLocation = null;
    target.homeDelete = null;
    target.companyLocation = null;
    target.companyDelete = null;

    // Removing the listeners drops their hold on the activity; each one is non-null because the
    // constructor set it.
    viewHomeLocation.setOnClickListener(null);
    viewHomeLocation = null;
    viewHomeDelete.setOnClickListener(null);
    viewHomeDelete = null;
    viewCompanyLocation.setOnClickListener(null);
    viewCompanyLocation = null;
    viewCompanyDelete.setOnClickListener(null);
    viewCompanyDelete = null;
  }
}
