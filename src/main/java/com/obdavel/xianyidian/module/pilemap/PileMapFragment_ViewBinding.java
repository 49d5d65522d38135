/*
 * Wires a PileMapFragment to an already-inflated view tree. The constructor finds every required
 * view by id and assigns the typed ones to the fragment's fields. Clicks on thirteen views go to
 * the fragment's single onClick through debounced listeners, and taps on list rows go to its
 * OnItemClickListener method. unbind clears every fragment field and detaches every listener. It
 * may run only once per binding.
 */
package com.obdavel.xianyidian.module.pilemap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.widget.LoadMoreListView;
import com.obdavel.xianyidian.module.view.AdapterEmptyView;
import com.obdavel.xianyidian.module.view.HomePileView;

public class PileMapFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind checks it to detect a second call.
   */
  private PileMapFragment fragment;

  /**
   * Each view that gets a listener is kept here, whether or not the fragment has a field for it,
   * so unbind can later remove exactly those listeners.
   */
  private View btnCategoryView;
  private View tvTrafficView;
  private View bannerContentView;
  private View ivNearsiteView;
  private View listviewView;
  private View tvSearchView;
  private View btnLocationView;
  private View tvCancelView;
  private View bannerCloseBtnView;
  private View tvCollectView;
  private View llSortTypeView;
  private View llStateTypeView;
  private View llFilterView;

  /**
   * There is no constructor that finds the root on its own. The caller must pass the fragment's
   * root view as source.
   */
  @UiThread
  public PileMapFragment_ViewBinding(final PileMapFragment target, View source) {
    fragment = target;
    // Every lookup in this constructor is required. One missing id or wrong type throws, and
    // binding stops partway, leaving the fields after it unset.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    btnCategoryView = Utils.findRequiredView(source, R.id.btn_category, "field 'btn_category' and method 'onClick'");
    target.btn_category = Utils.castView(btnCategoryView, R.id.btn_category, "field 'btn_category'", ImageView.class);
    btnCategoryView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    tvTrafficView = Utils.findRequiredView(source, R.id.tv_traffic, "field 'tvTraffic' and method 'onClick'");
    target.tvTraffic = Utils.castView(tvTrafficView, R.id.tv_traffic, "field 'tvTraffic'", ImageView.class);
    tvTrafficView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    bannerContentView = Utils.findRequiredView(source, R.id.fragment_map_banner_content, "field 'bannerContent' and method 'onClick'");
    target.bannerContent = Utils.castView(bannerContentView, R.id.fragment_map_banner_content, "field 'bannerContent'", ImageView.class);
    bannerContentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.fragment_map_banner_layout, "field 'bannerLayout'", RelativeLayout.class);
    ivNearsiteView = Utils.findRequiredView(source, R.id.iv_nearsite, "field 'ivNearsite' and method 'onClick'");
    target.ivNearsite = Utils.castView(ivNearsiteView, R.id.iv_nearsite, "field 'ivNearsite'", ImageView.class);
    ivNearsiteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlMapView = Utils.findRequiredViewAsType(source, R.id.rl_map_view, "field 'rlMapView'", RelativeLayout.class);
    target.llNearbyView = Utils.findRequiredViewAsType(source, R.id.ll_nearby_view, "field 'llNearbyView'", LinearLayout.class);
    target.tvSortType = Utils.findRequiredViewAsType(source, R.id.tv_sort_type, "field 'tvSortType'", TextView.class);
    target.ivSortType = Utils.findRequiredViewAsType(source, R.id.iv_sort_type, "field 'ivSortType'", ImageView.class);
    target.tvStateType = Utils.findRequiredViewAsType(source, R.id.tv_state_type, "field 'tvStateType'", TextView.class);
    target.ivStateType = Utils.findRequiredViewAsType(source, R.id.iv_state_type, "field 'ivStateType'", ImageView.class);
    // The list view is also stored untyped, because its listener is removed through the
    // AdapterView cast.
    listviewView = Utils.findRequiredView(source, R.id.listview, "field 'listview' and method 'OnItemClickListener'");
    target.listview = Utils.castView(listviewView, R.id.listview, "field 'listview'", LoadMoreListView.class);
    ((AdapterView<?>) listviewView).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the parent and the position reach the fragment. The clicked row view and the row id
        // are dropped.
        target.OnItemClickListener(p0, p2);
      }
    });
    target.lvSortFilter = Utils.findRequiredViewAsType(source, R.id.lv_sort_filter, "field 'lvSortFilter'", ListView.class);
    target.lvStateFilter = Utils.findRequiredViewAsType(source, R.id.lv_state_filter, "field 'lvStateFilter'", ListView.class);
    target.llNearbyFilterView = Utils.findRequiredViewAsType(source, R.id.ll_nearby_filter_view, "field 'llNearbyFilterView'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", AdapterEmptyView.class);
    target.homePileView = Utils.findRequiredViewAsType(source, R.id.pile_info_layout, "field 'homePileView'", HomePileView.class);
    // These views have no fragment field and exist only to forward clicks. The onClick that
    // receives them has to tell them apart by view id.
    tvSearchView = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_loction and tv_cancle are the layout's ids exactly as spelled.
    btnLocationView = Utils.findRequiredView(source, R.id.btn_loction, "method 'onClick'");
    btnLocationView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    tvCancelView = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
    tvCancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    bannerCloseBtnView = Utils.findRequiredView(source, R.id.fragment_map_banner_close_btn, "method 'onClick'");
    bannerCloseBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    tvCollectView = Utils.findRequiredView(source, R.id.tv_collect, "method 'onClick'");
    tvCollectView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    llSortTypeView = Utils.findRequiredView(source, R.id.ll_sort_type, "method 'onClick'");
    llSortTypeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    llStateTypeView = Utils.findRequiredView(source, R.id.ll_state_type, "method 'onClick'");
    llStateTypeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    llFilterView = Utils.findRequiredView(source, R.id.ll_filter, "method 'onClick'");
    llFilterView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PileMapFragment target = fragment;
    // Clearing fragment first makes any later unbind call throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    // Nulling the fragment's view fields lets their views be released once the fragment's view is
    // gone. After this, fragment code must not touch them.
    target.mMapView = null;
    target.btn_category = null;
    target.tvTraffic = null;
    target.bannerContent = null;
    target.bannerLayout = null;
    target.ivNearsite = null;
    target.rlMapView = null;
    target.llNearbyView = null;
    target.tvSortType = null;
    target.ivSortType = null;
    target.tvStateType = null;
    target.ivStateType = null;
    target.listview = null;
    target.lvSortFilter = null;
    target.lvStateFilter = null;
    target.llNearbyFilterView = null;
    target.emptyView = null;
    target.homePileView = null;

    // Listeners are detached in the same order they were attached. Each saved view is then dropped
    // so the binding keeps no view.
    btnCategoryView.setOnClickListener(null);
    btnCategoryView = null;
    tvTrafficView.setOnClickListener(null);
    tvTrafficView = null;
    bannerContentView.setOnClickListener(null);
    bannerContentView = null;
    ivNearsiteView.setOnClickListener(null);
    ivNearsiteView = null;
    ((AdapterView<?>) listviewView).setOnItemClickListener(null);
    // Dropped only after its item listener is cleared, since the cast above needs the reference.
    listviewView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    btnLocationView.setOnClickListener(null);
    btnLocationView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    bannerCloseBtnView.setOnClickListener(null);
    bannerCloseBtnView = null;
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    llSortTypeView.setOnClickListener(null);
    llSortTypeView = null;
    llStateTypeView.setOnClickListener(null);
    llStateTypeView = null;
    // llFilterView is the last of the thirteen click views. Once it is cleared, no listener set by
    // this binding remains on any view.
    llFilterView.setOnClickListener(null);
    llFilterView = null;
  }
}
