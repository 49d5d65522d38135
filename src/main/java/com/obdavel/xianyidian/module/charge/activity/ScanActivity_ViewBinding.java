/*
 * Binds a ScanActivity's preview surface, crop frame, manual-entry layout, scan line and flash
 * controls from its layout. Taps on the manual-entry layout and the flash layout go to the
 * activity's onClick(View), which switches on the view id. The flash layout has no field on the
 * target, so both clickable views are held here for unbind to detach. unbind nulls the seven
 * target fields, removes both listeners, and throws if called again.
 */
package com.obdavel.xianyidian.module.charge.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  private View inputCodeLayoutView;

  private View flashImageLayoutView;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.capture_preview, "field 'surfaceView'", SurfaceView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.capture_containter, "field 'mContainer'", RelativeLayout.class);
    target.mCropLayout = Utils.findRequiredViewAsType(source, R.id.capture_crop_layout, "field 'mCropLayout'", RelativeLayout.class);
    // The same view becomes mInputCodeLayout, is kept for unbind and gets the listener, so hiding
    // it in the activity also hides the tap target.
    view = Utils.findRequiredView(source, R.id.write_image_layout, "field 'mInputCodeLayout' and method 'onClick'");
    target.mInputCodeLayout = Utils.castView(view, R.id.write_image_layout, "field 'mInputCodeLayout'", LinearLayout.class);
    inputCodeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mQrLineView = Utils.findRequiredViewAsType(source, R.id.capture_scan_line, "field 'mQrLineView'", ImageView.class);
    target.flash_image = Utils.findRequiredViewAsType(source, R.id.flash_image, "field 'flash_image'", ImageView.class);
    target.flashImageText = Utils.findRequiredViewAsType(source, R.id.flash_image_text, "field 'flashImageText'", TextView.class);
    // Only the flash icon and its text are fields; the enclosing flash layout is the tap target,
    // and its id is what onClick matches to call toggleFlash.
    view = Utils.findRequiredView(source, R.id.flash_image_layout, "method 'onClick'");
    flashImageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on so the activity can choose between manual entry and the flash
        // by id.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the null check above catch any repeat call.
    this.target = null;

    target.surfaceView = null;
    target.mContainer = null;
    target.mCropLayout = null;
    target.mInputCodeLayout = null;
    target.mQrLineView = null;
    target.flash_image = null;
    target.flashImageText = null;

    // Listeners are removed last, through the references kept here, since the target's fields are
    // already null by now.
    inputCodeLayoutView.setOnClickListener(null);
    inputCodeLayoutView = null;
    flashImageLayoutView.setOnClickListener(null);
    flashImageLayoutView = null;
  }
}
