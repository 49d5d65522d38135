/*
 * Connects four SelectItem views of a SiteStatusActivity to its fields and sends a click on any of
 * them to the activity's onSelectedClick. The clicked view is passed along, so that one handler
 * can tell the four apart. The one-argument constructor searches the window's decor view; the
 * two-argument one looks up each id, casts it and attaches a debouncing listener. unbind clears
 * the activity's fields and detaches every listener, and it may run only once.
 */
package com.obdavel.xianyidian.module.pilemap.reportor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.module.view.SelectItem;

public class SiteStatusActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here is how a second unbind is
   * detected.
   */
  private SiteStatusActivity target;

  /**
   * Keeps the raw view so unbind can still remove its listener after the activity's field has been
   * cleared.
   */
  private View viewSiteExist;

  private View viewSiteNetwork;

  private View viewSiteNoNetwork;

  private View viewSiteBuild;

  @UiThread
  public SiteStatusActivity_ViewBinding(SiteStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SiteStatusActivity_ViewBinding(final SiteStatusActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id. The message names the field and the
    // click method that depend on it.
    view = Utils.findRequiredView(source, R.id.site_exist, "field 'siteExist' and method 'onSelectedClick'");
    target.siteExist = Utils.castView(view, R.id.site_exist, "field 'siteExist'", SelectItem.class);
    viewSiteExist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectedClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.site_network, "field 'siteNetwork' and method 'onSelectedClick'");
    target.siteNetwork = Utils.castView(view, R.id.site_network, "field 'siteNetwork'", SelectItem.class);
    viewSiteNetwork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectedClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.site_no_network, "field 'siteNoNetwork' and method 'onSelectedClick'");
    target.siteNoNetwork = Utils.castView(view, R.id.site_no_network, "field 'siteNoNetwork'", SelectItem.class);
    viewSiteNoNetwork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectedClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.site_build, "field 'siteBuild' and method 'onSelectedClick'");
    target.siteBuild = Utils.castView(view, R.id.site_build, "field 'siteBuild'", SelectItem.class);
    viewSiteBuild = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectedClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SiteStatusActivity target = this.target;
    // Guards against unbinding twice, because the view references below would already be null by
    // then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.siteExist = null;
    target.siteNetwork = null;
    target.siteNoNetwork = null;
    target.siteBuild = null;

    viewSiteExist.setOnClickListener(null);
    viewSiteExist = null;
    viewSiteNetwork.setOnClickListener(null);
    viewSiteNetwork = null;
    viewSiteNoNetwork.setOnClickListener(null);
    viewSiteNoNetwork = null;
    viewSiteBuild.setOnClickListener(null);
    viewSiteBuild = null;
  }
}
