/*
 * Connects MineFragment to its inflated layout. The constructor finds each view by id, assigns it
 * to the fragment's field with its type checked, and attaches click listeners that call the
 * fragment's handler methods. unbind reverses this by clearing those fields and detaching every
 * listener, and it may run only once per binding. The fragment's refresh methods rely on the
 * cleared fields to skip work once the view is gone.
 */
package com.obdavel.xianyidian.presenter.ui.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obdavel.common.widget.SuperTextView;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.module.view.CircleImageView;
import com.obdavel.xianyidian.presenter.widget.TranslucentScrollView;

/**
 * Holds the fragment until unbind, plus each clickable view so that its listener can be removed
 * later.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Ten clickable views in binding order; deposit, integral and collection have no fragment field
   * and are kept here only for their listener.
   */
  private View userAvatarView;
  private View userNameView;
  private View chargeRecordView;
  private View commentView;
  private View messageView;
  private View settingView;
  private View carModelView;
  private View depositView;
  private View integralView;
  private View collectionView;

  /**
   * Each required lookup throws if the id is missing from the layout, naming the field or method
   * in its message. castView throws if the view is not the declared type, so a layout change that
   * drops or retypes one of these views fails at bind time.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.pullzoom_scrollview, "field 'mScrollView'", TranslucentScrollView.class);
    target.mHeaderImg = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'mHeaderImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_user_avatar, "field 'mUserAvatarImg' and method 'toUpdateHeadImage'");
    target.mUserAvatarImg = Utils.castView(view, R.id.img_user_avatar, "field 'mUserAvatarImg'", CircleImageView.class);
    userAvatarView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its re-enable
    // step, so a fast double tap does not open a page twice. The listener captures target, which
    // is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toUpdateHeadImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'mUserNameTv' and method 'navigateToLogin'");
    target.mUserNameTv = Utils.castView(view, R.id.tv_user_name, "field 'mUserNameTv'", TextView.class);
    userNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_charge_record, "field 'mChargeRecordTv' and method 'toChargeRecorder'");
    target.mChargeRecordTv = Utils.castView(view, R.id.tv_charge_record, "field 'mChargeRecordTv'", SuperTextView.class);
    chargeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChargeRecorder();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_comment, "field 'mCommentTv' and method 'toMyComment'");
    target.mCommentTv = Utils.castView(view, R.id.tv_my_comment, "field 'mCommentTv'", SuperTextView.class);
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_message, "field 'mMessageTv' and method 'toMessageList'");
    target.mMessageTv = Utils.castView(view, R.id.tv_my_message, "field 'mMessageTv'", SuperTextView.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMessageList();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settings, "field 'mSettingTv' and method 'toSetting'");
    target.mSettingTv = Utils.castView(view, R.id.tv_settings, "field 'mSettingTv'", SuperTextView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_car_model, "field 'mCarModelImg' and method 'toAddCar'");
    target.mCarModelImg = Utils.castView(view, R.id.img_car_model, "field 'mCarModelImg'", RoundedImageView.class);
    carModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAddCar();
      }
    });
    // The state text is bound without a listener.
    target.mAddCarStateTv = Utils.findRequiredViewAsType(source, R.id.tv_add_car_state, "field 'mAddCarStateTv'", TextView.class);
    // From here on, views are looked up only for their click handlers.
    view = Utils.findRequiredView(source, R.id.tv_deposit, "method 'toDeposit'");
    depositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDeposit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_integral, "method 'toMyIntegral'");
    integralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyIntegral();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_collection, "method 'toMyCollection'");
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyCollection();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws; target is nulled first so the binding no longer points at the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what lets refreshUserInfo and refreshCarInfo return early once the
    // view is destroyed.
    target.mScrollView = null;
    target.mHeaderImg = null;
    target.mUserAvatarImg = null;
    target.mUserNameTv = null;
    target.mChargeRecordTv = null;
    target.mCommentTv = null;
    target.mMessageTv = null;
    target.mSettingTv = null;
    target.mCarModelImg = null;
    target.mAddCarStateTv = null;

    // Removing each listener drops the anonymous listener's reference to the fragment, and nulling
    // the saved view releases the view itself.
    userAvatarView.setOnClickListener(null);
    userAvatarView = null;
    userNameView.setOnClickListener(null);
    userNameView = null;
    chargeRecordView.setOnClickListener(null);
    chargeRecordView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    carModelView.setOnClickListener(null);
    carModelView = null;
    depositView.setOnClickListener(null);
    depositView = null;
    integralView.setOnClickListener(null);
    integralView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
  }
}
