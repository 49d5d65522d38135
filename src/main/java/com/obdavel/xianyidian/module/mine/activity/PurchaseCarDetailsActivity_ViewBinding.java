/*
 * Uses ButterKnife to bind PurchaseCarDetailsActivity's banner gallery, six spec texts, details
 * text and list by id, and sends clicks on the details text to onViewClicked. The binding keeps
 * only the target and the click view. unbind nulls every bound field, removes the listener and
 * refuses a second call.
 */
package com.obdavel.xianyidian.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.widget.BannerGalleryView;

public class PurchaseCarDetailsActivity_ViewBinding implements Unbinder {
  private PurchaseCarDetailsActivity target;

  private View detailsView;

  @UiThread
  public PurchaseCarDetailsActivity_ViewBinding(PurchaseCarDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseCarDetailsActivity_ViewBinding(final PurchaseCarDetailsActivity target, View source) {
    this.target = target;

    target.bannerGalleryView = Utils.findRequiredViewAsType(source, R.id.banner_gallery_view, "field 'bannerGalleryView'", BannerGalleryView.class);
    // The ids are generic, so the field names carry their meaning: tv_1 is the style name and tv_2
    // the price, up to tv_6 the maximum speed. The layout must keep that order.
    target.tvStyleName = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tvStyleName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tvPrice'", TextView.class);
    target.tvEnergyType = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tvEnergyType'", TextView.class);
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tvRange'", TextView.class);
    target.tvBatteryCapacity = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tvBatteryCapacity'", TextView.class);
    target.tvMaxSpeed = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tvMaxSpeed'", TextView.class);
    target.tvXiangqing = Utils.findRequiredViewAsType(source, R.id.tv_xiangqing, "field 'tvXiangqing'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    // Reuses the tvXiangqing field just bound instead of a second lookup, so the field and
    // detailsView are the same view.
    detailsView = target.tvXiangqing;
    detailsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseCarDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerGalleryView = null;
    target.tvStyleName = null;
    target.tvPrice = null;
    target.tvEnergyType = null;
    target.tvRange = null;
    target.tvBatteryCapacity = null;
    target.tvMaxSpeed = null;
    target.tvXiangqing = null;
    target.listView = null;

    // Goes through detailsView rather than target.tvXiangqing, because that field was set to null
    // just above.
    detailsView.setOnClickListener(null);
    detailsView = null;
  }
}
