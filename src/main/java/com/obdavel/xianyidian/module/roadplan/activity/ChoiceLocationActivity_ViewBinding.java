/*
 * Connects the views of the location-choice screen to fields of ChoiceLocationActivity and routes
 * their events to it. The constructor looks up each view by resource id under a root view and
 * stores it in the activity's field. It also attaches a listener that sends clicks to
 * onViewClicked, or list-item taps to onItemClick. Views that carry a listener are also kept in
 * fields of this binding so unbind can detach them. unbind can run only once, and afterwards the
 * activity's bound fields are null again.
 */
package com.obdavel.xianyidian.module.roadplan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.widget.LoadMoreListView;

public class ChoiceLocationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is null after unbind, which is how a second unbind is detected.
   */
  private ChoiceLocationActivity target;

  /**
   * This field and the view fields below hold only views that were given a listener, so that
   * unbind can remove that listener.
   */
  private View viewMyLocation;

  private View viewCommonLocationHome;

  private View viewCommonLocationCompany;

  private View viewLocationList;

  private View viewSearchCancel;

  private View viewBackImg;

  @UiThread
  public ChoiceLocationActivity_ViewBinding(ChoiceLocationActivity target) {
    // With no root given, lookups start at the window's decor view, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceLocationActivity_ViewBinding(final ChoiceLocationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method described here, if the layout has no
    // view with this id. castView then requires the view to be a LinearLayout.
    view = Utils.findRequiredView(source, R.id.my_location, "field 'myLocation' and method 'onViewClicked'");
    target.myLocation = Utils.castView(view, R.id.my_location, "field 'myLocation'", LinearLayout.class);
    viewMyLocation = view;
    // Clicks pass through DebouncingOnClickListener, which ignores rapid repeat clicks, so a quick
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one step and get no listener, so this binding keeps
    // nothing for them.
    target.commonLocationHomeDetail = Utils.findRequiredViewAsType(source, R.id.common_location_home_detail, "field 'commonLocationHomeDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_location_home, "field 'commonLocationHome' and method 'onViewClicked'");
    target.commonLocationHome = Utils.castView(view, R.id.common_location_home, "field 'commonLocationHome'", LinearLayout.class);
    viewCommonLocationHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonLocationCompanyDetail = Utils.findRequiredViewAsType(source, R.id.common_location_company_detail, "field 'commonLocationCompanyDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_location_company, "field 'commonLocationCompany' and method 'onViewClicked'");
    target.commonLocationCompany = Utils.castView(view, R.id.common_location_company, "field 'commonLocationCompany'", LinearLayout.class);
    viewCommonLocationCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonLocationLayout = Utils.findRequiredViewAsType(source, R.id.common_location_layout, "field 'commonLocationLayout'", LinearLayout.class);
    // Kept as a plain View with no cast, so any view type with this id is accepted.
    target.locationListline = Utils.findRequiredView(source, R.id.location_list_line, "field 'locationListline'");
    // The list reports taps through an item-click listener rather than a click listener.
    // onItemClick receives the adapter view, row view, position and row id unchanged.
    view = Utils.findRequiredView(source, R.id.location_list, "field 'locationList' and method 'onItemClick'");
    target.locationList = Utils.castView(view, R.id.location_list, "field 'locationList'", ListView.class);
    viewLocationList = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_cancel, "field 'searchCancel' and method 'onViewClicked'");
    target.searchCancel = Utils.castView(view, R.id.search_cancel, "field 'searchCancel'", ImageView.class);
    viewSearchCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
    target.searchLocationList = Utils.findRequiredViewAsType(source, R.id.search_location_list, "field 'searchLocationList'", LoadMoreListView.class);
    // The back image is bound only for its click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    viewBackImg = view;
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
    ChoiceLocationActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the views be released with the layout even if the
    // activity object lives on.
    target.myLocation = null;
    target.commonLocationHomeDetail = null;
    target.commonLocationHome = null;
    target.commonLocationCompanyDetail = null;
    target.commonLocationCompany = null;
    target.commonLocationLayout = null;
    target.locationListline = null;
    target.locationList = null;
    target.searchEdit = null;
    target.searchCancel = null;
    target.infoLayout = null;
    target.searchLocationList = null;

    // Listeners are removed because each anonymous listener holds the activity. All six listener
    // views are non-null here, since the constructor set every one of them.
    viewMyLocation.setOnClickListener(null);
    viewMyLocation = null;
    viewCommonLocationHome.setOnClickListener(null);
    viewCommonLocationHome = null;
    viewCommonLocationCompany.setOnClickListener(null);
    viewCommonLocationCompany = null;
    ((AdapterView<?>) viewLocationList).setOnItemClickListener(null);
    viewLocationList = null;
    viewSearchCancel.setOnClickListener(null);
    viewSearchCancel = null;
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
  }
}
