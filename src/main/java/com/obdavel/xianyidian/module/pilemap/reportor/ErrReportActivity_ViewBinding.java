/*
 * Connects the six clickable views of ErrReportActivity's layout to its onErrInfoClick handler,
 * wrapping each one in a debouncing listener. It keeps a reference to each view so that unbind can
 * detach the listeners later. The one-argument constructor searches the activity's whole decor
 * view. unbind may be called only once: after it runs, target and every view field are null.
 */
package com.obdavel.xianyidian.module.pilemap.reportor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

public class ErrReportActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind and used there as the flag that the bindings are still live.
   */
  private ErrReportActivity target;

  private View errExistView;

  private View errCorrectionView;

  private View errMapView;

  private View errBugView;

  private View errInfoView;

  private View errOtherView;

  @UiThread
  public ErrReportActivity_ViewBinding(ErrReportActivity target) {
    // Using the decor view as the search root means any of the ids can be found anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrReportActivity_ViewBinding(final ErrReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout; the description string names the
    // handler that needed the view, so the error points to the binding.
    view = Utils.findRequiredView(source, R.id.err_exist, "method 'onErrInfoClick'");
    errExistView = view;
    // The debouncing listener swallows a second click that arrives before the first has been
    // handled, so a fast double tap calls onErrInfoClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onErrInfoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.err_map, "method 'onErrInfoClick'");
    errMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onErrInfoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.err_bug, "method 'onErrInfoClick'");
    errBugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onErrInfoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.err_info, "method 'onErrInfoClick'");
    errInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onErrInfoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.err_other, "method 'onErrInfoClick'");
    errOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onErrInfoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_err_correction, "method 'onErrInfoClick'");
    errCorrectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onErrInfoClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call lands here and throws, because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener drops the anonymous listener objects, which hold the activity through
    // the captured target.
    errExistView.setOnClickListener(null);
    errExistView = null;
    errMapView.setOnClickListener(null);
    errMapView = null;
    errBugView.setOnClickListener(null);
    errBugView = null;
    errInfoView.setOnClickListener(null);
    errInfoView = null;
    errOtherView.setOnClickListener(null);
    errOtherView = null;
    errCorrectionView.setOnClickListener(null);
    errCorrectionView = null;
  }
}
