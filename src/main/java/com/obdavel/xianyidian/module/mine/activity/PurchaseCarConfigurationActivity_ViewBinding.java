/*
 * Looks up each of the fifteen TextView fields of PurchaseCarConfigurationActivity by id inside a
 * source view and assigns them. unbind sets all of them back to null. There are no click bindings
 * here, so only field references are taken and released.
 */
package com.obdavel.xianyidian.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

public class PurchaseCarConfigurationActivity_ViewBinding implements Unbinder {
  private PurchaseCarConfigurationActivity target;

  @UiThread
  public PurchaseCarConfigurationActivity_ViewBinding(PurchaseCarConfigurationActivity target) {
    // Uses the activity's decor view as the search root, so the layout must already be set on the
    // activity's window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseCarConfigurationActivity_ViewBinding(PurchaseCarConfigurationActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from source or the view found is not a
    // TextView, and the quoted field name appears in that message. A layout missing any of these
    // ids therefore fails at bind time rather than at first use.
    target.tvXinghao = Utils.findRequiredViewAsType(source, R.id.tv_xinghao, "field 'tvXinghao'", TextView.class);
    target.tvRongliang = Utils.findRequiredViewAsType(source, R.id.tv_rongliang, "field 'tvRongliang'", TextView.class);
    target.tvLicheng = Utils.findRequiredViewAsType(source, R.id.tv_licheng, "field 'tvLicheng'", TextView.class);
    target.tvMaxtime = Utils.findRequiredViewAsType(source, R.id.tv_maxtime, "field 'tvMaxtime'", TextView.class);
    target.tvMintime = Utils.findRequiredViewAsType(source, R.id.tv_mintime, "field 'tvMintime'", TextView.class);
    target.tvJibie = Utils.findRequiredViewAsType(source, R.id.tv_jibie, "field 'tvJibie'", TextView.class);
    target.tvNengyuanleixing = Utils.findRequiredViewAsType(source, R.id.tv_nengyuanleixing, "field 'tvNengyuanleixing'", TextView.class);
    target.tvChangkuangao = Utils.findRequiredViewAsType(source, R.id.tv_changkuangao, "field 'tvChangkuangao'", TextView.class);
    target.tvJiegou = Utils.findRequiredViewAsType(source, R.id.tv_jiegou, "field 'tvJiegou'", TextView.class);
    target.tvMaxspeed = Utils.findRequiredViewAsType(source, R.id.tv_maxspeed, "field 'tvMaxspeed'", TextView.class);
    target.tvZhouju = Utils.findRequiredViewAsType(source, R.id.tv_zhouju, "field 'tvZhouju'", TextView.class);
    target.tvGonglv = Utils.findRequiredViewAsType(source, R.id.tv_gonglv, "field 'tvGonglv'", TextView.class);
    target.tvNiuju = Utils.findRequiredViewAsType(source, R.id.tv_niuju, "field 'tvNiuju'", TextView.class);
    target.tvYanse = Utils.findRequiredViewAsType(source, R.id.tv_yanse, "field 'tvYanse'", TextView.class);
    target.tvZuoweishu = Utils.findRequiredViewAsType(source, R.id.tv_zuoweishu, "field 'tvZuoweishu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseCarConfigurationActivity target = this.target;
    // A second unbind finds target already null and throws. Clearing target before the fields
    // marks the binding as released even if a later line fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's text view fields are null, so no code may read them once unbind
    // has run.
    target.tvXinghao = null;
    target.tvRongliang = null;
    target.tvLicheng = null;
    target.tvMaxtime = null;
    target.tvMintime = null;
    target.tvJibie = null;
    target.tvNengyuanleixing = null;
    target.tvChangkuangao = null;
    target.tvJiegou = null;
    target.tvMaxspeed = null;
    target.tvZhouju = null;
    target.tvGonglv = null;
    target.tvNiuju = null;
    target.tvYanse = null;
    target.tvZuoweishu = null;
  }
}
