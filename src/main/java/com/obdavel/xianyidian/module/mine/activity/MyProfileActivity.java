/*
 * Shows the cached user's profile and lets the user change the avatar, the name and the home or
 * company address. Tapping the head row opens an action sheet. Choice 0 takes a photo once camera
 * permission is granted, and choice 1 picks from the gallery. Both report to imagePickerCallback,
 * which starts two requests in turn: UploadPhotosLoader sends the file, then Updateuserinfo stores
 * the returned URL, after which UserCache is updated and an UpdateUserInfoEvent is posted. The
 * address rows start ChoiceLocationActivity with request code 1 (home) or 2 (company).
 * onActivityResult stores the returned entity, saves it to the server and refreshes the row text.
 */
package com.obdavel.xianyidian.module.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.common.lib.util.Logger;
import com.obdavel.common.lib.permission.PermissionRequest;
import com.obdavel.common.widget.imagepicker.ImagePicker;
import com.obdavel.common.widget.imagepicker.cropper.CropImage;
import com.obdavel.common.widget.imagepicker.cropper.CropImageView;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.util.ImageOptions;
import com.obdavel.xianyidian.common.widget.dialog.ActionSheetDialog;
import com.obdavel.xianyidian.common.widget.dialog.IndexedResultCallback;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.data.network.base.BaseProtocol;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.Updateuserinfo;
import com.obdavel.xianyidian.data.network.loader.UploadPhotosLoader;
import com.obdavel.xianyidian.data.network.model.BaseData;
import com.obdavel.xianyidian.model.event.UpdateUserInfoEvent;
import com.obdavel.xianyidian.model.params.RoadPlanLocationEntity;
import com.obdavel.xianyidian.model.params.UploadPhotosModel;
import com.obdavel.xianyidian.model.params.User;
import com.obdavel.xianyidian.module.roadplan.activity.ChoiceLocationActivity;
import com.obdavel.xianyidian.module.view.CircleImageView;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述：我的资料界面
 * <p>
 */
@ContentLayout(R.layout.activity_my_profile)
@Route(path = "/yidian/presenter/myProfile")
public class MyProfileActivity extends BaseActivity {
    @BindView(R.id.head_image)
    CircleImageView headImageView;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.tv_location_home)
    TextView tvLocationHome;

    @BindView(R.id.tv_location_company)
    TextView tvLocationCompany;


    /**
     * Set only in onActivityResult, for request codes 1 and 2. Both stay null until a location is
     * chosen on this screen, so refreshLocationViews leaves the text set by initListeners in
     * place.
     */
    private RoadPlanLocationEntity homeLocation; //家的位置
    private RoadPlanLocationEntity companyLocation; //公司的位置

    /**
     * Assigned only in initListeners; updateUserInfo reads this same reference rather than asking
     * UserCache again.
     */
    private User user;

    private ActionSheetDialog actionSheetDialog;

    private ImagePicker imagePicker;
    /**
     * Reset to false when the avatar update request ends, whether it succeeds or fails.
     */
    private boolean uploading = false;

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("我的资料");
    }
    @Override
    protected boolean useEventBus() {
        // The @Subscribe method updateUserInfo depends on this being true to receive
        // UpdateUserInfoEvent.
        return true;
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);

        // Created before any click can happen, because the action-sheet callback,
        // imagePickerCallback and onActivityResult all use it.
        imagePicker = new ImagePicker();

        initListeners();
    }


    /**
     * Fills the views from the cached user once, at start-up. When getUser returns null, every
     * view keeps its layout text. Phone, avatar and addresses are set only when they are
     * non-empty, so a missing value leaves the layout default. An empty nick shows a prompt to set
     * the name instead.
     */
    private void initListeners() {
        user = UserCache.getInstance().getUser();
        if (user != null) {
            if (user.nick != null && user.nick.length() > 0) {
                tvName.setText(user.nick);
            } else {
                tvName.setText("无用户名，点击设置");
            }
            //手机号
            if (!TextUtils.isEmpty(user.phone)) {
                tvPhone.setText(user.phone);
            }

            //头像
            if (!TextUtils.isEmpty(user.head)) {
                ImageLoader.getInstance().displayImage(user.head, headImageView, ImageOptions.HEAD);
            }

            //家的位置
            if (user.address != null && !TextUtils.isEmpty(user.address)) {
                tvLocationHome.setText(user.address);
            }
            //公司的位置
            if (user.company != null && !TextUtils.isEmpty(user.company)) {
                tvLocationCompany.setText(user.company);
            }
        }
    }

    private void initTitleBar() {
        // Index 0 is the first item (take photo) and index 1 the second (album); any other index
        // does nothing in the callback. A new dialog is built and shown on every tap of the head
        // row.
        actionSheetDialog = new ActionSheetDialog(null, null, "取消", new String[]{"拍照", "手机相册"}, null, activity,
                ActionSheetDialog.DialogStyle.ActionSheet, new IndexedResultCallback() {
            @Override
            public void onIndexedResult(Object tag, int result) {
                // The title and crop flag are set on each choice before the picker starts, so both
                // sources get the same settings.
                imagePicker.setTitle("设置头像");
                imagePicker.setCropEnabled(true);
                if (result == 0) {
                    showSoftInput();
                } else if (result == 1) {
                    openAlbum();
                }
            }
        });
        actionSheetDialog.show();
    }

    private void showSoftInput() {
        // The photo is taken only after the runtime CAMERA permission is granted; a denial shows a
        // toast and nothing else.
        PermissionRequest.with(this)
                .runtime()
                .permission(Manifest.permission.CAMERA)
                .onGranted(data -> imagePicker.takePhoto(this, imagePickerCallback))
                .onDenied(data -> showShortToast("相机权限被禁止"))
                .start();
    }


    private void openAlbum() {
        imagePicker.pickFromGallery(this, imagePickerCallback);
    }


    //imagePicker回调
    private ImagePicker.ImagePickerCallback imagePickerCallback = new ImagePicker.ImagePickerCallback() {
        @Override
        public void onImageReady(Uri imageUri) {
            headImageView.setImageURI(imageUri);
            List<String> list = new ArrayList<>();
            // Builds a one-element list holding the image's file path, as UploadPhotosLoader takes
            // a list of paths.
            list.add(imageUri.getPath());
            uploadAvatar(list);
        }

        @Override
        public void onImagePreview(Uri imageUri) {
        }

        @Override
        public void configureCrop(CropImage.ActivityBuilder builder) {
            builder.setFixAspectRatio(false)
                    .setGuidelines(CropImageView.Guidelines.OFF)
                    .setCropShape(CropImageView.CropShape.OVAL)
                    .setRequestedSize(300, 300)
                    .setAspectRatio(1, 1);
        }
    };

    /**
     * 上传头像
     */
    private void uploadAvatar(List<String> picPathList) {
        // The loading dialog stays up across both requests. It is dismissed in onLoadError here,
        // or in either callback of updateAvatar.
        showLoadingDialog("正在上传...", false, null);
        UploadPhotosLoader loader = new UploadPhotosLoader(picPathList, 1);
        loader.load(new BaseProtocol.LoadImageListener<UploadPhotosModel>() {
            @Override
            public void onLoadEnd(int pageflag, UploadPhotosModel result) {
                Logger.d("Upload avatar successfully.");
                // Chains the second request; the URL in result, not the local path, is what gets
                // saved to the profile.
                updateAvatar(result);

            }

            @Override
            public void onProgress(long currentProgress, long totalProgress) {
                Logger.d("Upload avatar progress :" + currentProgress);
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                Logger.d("Upload avatar failed. errCode:" + errCode + ", errMsg:");
                Logger.e(errMsg);
                showShortToast("上传头像失败");
                dismissLoadingDialog();
            }

        });
    }

    /**
     * 更新到服务器
     */
    public void updateAvatar(final UploadPhotosModel uploadPhotosModel) {
        // Uses the first URL in lists, which matches the single path that was uploaded. The list
        // must have at least one entry, or get(0) throws.
        Updateuserinfo loader = new Updateuserinfo(uploadPhotosModel.lists.get(0));
        loader.load(new LoaderListener<BaseData>() {
            @Override
            public void onLoadEnd(int pageflag, BaseData result) {
                showShortToast("成功设置头像");
                dismissLoadingDialog();
                //更新缓存
                User userNew = UserCache.getInstance().getUser();
                userNew.head = uploadPhotosModel.lists.get(0);
                UserCache.getInstance().setUser(userNew);
                uploading = false;
                ImageLoader.getInstance().displayImage(userNew.head, headImageView, ImageOptions.HEAD);

                dismissLoadingDialog();
                EventBus.getDefault().post(new UpdateUserInfoEvent());
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                // Puts back the default image, replacing the local preview set in onImageReady.
                headImageView.setImageResource(R.drawable.ic_def_user);
                showShortToast("上传失败");
                uploading = false;
                dismissLoadingDialog();
            }
        });
    }

    @OnClick({R.id.tv_name, R.id.rl_location_company, R.id.ll_head, R.id.rl_location_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_head:
                initTitleBar();
                break;
            case R.id.tv_name:
                ActivityUtils.startActivityWithSlide(activity, new Intent(activity, SetUserNameActivity.class));
                break;
            case R.id.rl_location_home:
                // The request code (1 here, 2 for company) tells onActivityResult which address
                // the returned location belongs to.
                ActivityUtils.startActivityForResultWithSlide(this, new Intent(this, ChoiceLocationActivity.class).putExtra("fromSetting", true), 1);
                break;
            case R.id.rl_location_company:
                ActivityUtils.startActivityForResultWithSlide(this, new Intent(this, ChoiceLocationActivity.class).putExtra("fromSetting", true), 2);
                break;
        }
    }

    /**
     * Runs for every UpdateUserInfoEvent, including the one this screen posts after an avatar
     * change. Once a nick exists, the name view stops taking clicks, so the name can be set only
     * while it is empty. This clickable rule is applied only here, not in initListeners.
     */
    @Subscribe
    public void updateUserInfo(UpdateUserInfoEvent event) {
        if (user != null) {
            //设置用户名：1.可修改 2.不可修改
            if (user.nick != null && user.nick.length() > 0) {
                //已有用户名：view不可点击
                tvName.setClickable(false);
                tvName.setText(user.nick);
            } else {
                tvName.setClickable(true);
                tvName.setText("无用户名，点击设置");
            }
        }
    }


    //返回操作
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the picker first, before the location handling below.
        imagePicker.handleActivityResult(this, requestCode, resultCode, data);

        //resultCode回传不一致的时候；返回键情况不做处理
        if (resultCode != RESULT_OK || data == null) {
            return;
        }

        // A missing extra gives null. updateLocationByRequest and refreshLocationViews both skip a
        // null location, so nothing is saved or shown.
        RoadPlanLocationEntity roadPlanLocationEntity = (RoadPlanLocationEntity) data.getSerializableExtra("RoadPlanLocationEntity");
        // A code other than 1 or 2 changes neither location, so updateLocationByRequest saves
        // nothing.
        switch (requestCode) {
            case 1:
                homeLocation = roadPlanLocationEntity;
                break;
            case 2:
                companyLocation = roadPlanLocationEntity;
                break;
        }

        // The text is refreshed at once, without waiting for the server. If the save fails, the
        // row still shows the new address and only a toast reports the failure.
        updateLocationByRequest(requestCode);
        refreshLocationViews();

    }

    private void refreshLocationViews() {
        //设置文本
        if (homeLocation != null) {
            tvLocationHome.setText(homeLocation.address);
        }
        if (companyLocation != null) {
            tvLocationCompany.setText(companyLocation.address);
        }
    }

    private void updateLocationByRequest(int requestCode) {
        if (requestCode == 1 && homeLocation != null) {
            saveHomeLocation(homeLocation);
        } else if (requestCode == 2 && companyLocation != null) {
            saveCompanyLocation(companyLocation);
        }
    }


    /**
     * UserCache is written only in onLoadEnd. After a failure, the cache keeps the old home
     * location.
     */
    public void saveHomeLocation(final RoadPlanLocationEntity entity) {
        Updateuserinfo loader = new Updateuserinfo();
        loader.updateHomeAddress(entity);
        loader.load(new LoaderListener<BaseData>() {
            @Override
            public void onLoadEnd(int pageflag, BaseData result) {
                showShortToast("成功设置地址");
                UserCache.getInstance().setRoadPlanHomeLocation(entity);
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                showShortToast("设置失败");
            }

        });
    }

    /**
     * Same pattern as saveHomeLocation: the company location reaches UserCache only after the
     * server accepts it.
     */
    public void saveCompanyLocation(final RoadPlanLocationEntity entity) {
        Updateuserinfo loader = new Updateuserinfo();
        loader.updateCompanyAddress(entity);
        loader.load(new LoaderListener<BaseData>() {
            @Override
            public void onLoadEnd(int pageflag, BaseData result) {
                showShortToast("成功设置地址");
                UserCache.getInstance().setRoadPlanCompanyLocation(entity);
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                showShortToast("设置失败");
            }

        });
    }


}
