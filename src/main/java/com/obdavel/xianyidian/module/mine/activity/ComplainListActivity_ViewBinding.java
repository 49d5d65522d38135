/*
 * ButterKnife binding for ComplainListActivity. The constructor looks up the list and the two
 * buttons in the given root view, stores the list in the activity, and routes item and button
 * clicks to the activity's handler methods. It keeps each view so unbind can detach the listeners
 * and drop the references.
 */
package com.obdavel.xianyidian.module.mine.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

public class ComplainListActivity_ViewBinding implements Unbinder {
  private ComplainListActivity target;

  private View listviewView;

  private View tvCallView;

  private View tvServiceView;

  @UiThread
  public ComplainListActivity_ViewBinding(ComplainListActivity target) {
    // Uses the window's decor view as the lookup root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainListActivity_ViewBinding(final ComplainListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method it was meant for.
    view = Utils.findRequiredView(source, R.id.listview, "field 'listView' and method 'OnItemClickListener'");
    target.listView = Utils.castView(view, R.id.listview, "field 'listView'", ListView.class);
    listviewView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the adapter view and the position are passed on; the clicked row view and its id
        // are dropped.
        target.OnItemClickListener(p0, p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'onClick'");
    tvCallView = view;
    // The debouncing listener ignores a repeat click that arrives before it re-arms, so a quick
    // double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainListActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    ((AdapterView<?>) listviewView).setOnItemClickListener(null);
    listviewView = null;
    tvCallView.setOnClickListener(null);
    tvCallView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
  }
}
