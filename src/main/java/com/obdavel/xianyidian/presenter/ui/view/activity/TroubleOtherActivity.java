/*
 * Collects a free-form problem report (a required title, an optional description and up to three
 * camera photos) and submits it. Photos come from a tap on the placeholder cell of a four-column
 * grid. That tap asks for the camera permission and then shoots through ImagePicker, and
 * onActivityResult must forward to the picker for the shot to arrive. On submit, photo paths are
 * compressed on an IO thread and uploaded, then the server's returned list is passed to
 * saveQuestion; with no photos the report is saved at once. imageList is the state shared by the
 * grid adapter, the photo callback and submit.
 */
package com.obdavel.xianyidian.presenter.ui.view.activity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.common.lib.compress.ImageCompressor;
import com.obdavel.common.lib.util.Logger;
import com.obdavel.common.lib.permission.PermissionRequest;
import com.obdavel.common.widget.CountEditText;
import com.obdavel.common.widget.imagepicker.ImagePicker;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.data.network.base.BaseProtocol;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.QuestionSaveLoader;
import com.obdavel.xianyidian.data.network.loader.UploadPhotosLoader;
import com.obdavel.xianyidian.data.network.model.BaseData;
import com.obdavel.xianyidian.model.params.UploadPhotosModel;
import com.obdavel.xianyidian.module.common.photo.util.PhotoUtils;
import com.obdavel.xianyidian.module.common.photo.model.ImageItem;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;
import com.obdavel.xianyidian.presenter.ui.view.adapter.ImageAdapter;
import com.obdavel.xianyidian.sdk.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

@ContentLayout(R.layout.activity_trouble_other)
@Route(path = "/yidian/presenter/troubleOtherReport")
public class TroubleOtherActivity extends BaseActivity {

    @BindView(R.id.edt_trouble_type) EditText titleEdt;
    @BindView(R.id.edt_content) CountEditText questionDescEdt;
    @BindView(R.id.view_recycler) RecyclerView recyclerView;

    /**
     * Backs the grid adapter directly. Photos are added at the front and the placeholder sits at
     * the end until the list overflows, so after three photos the placeholder is gone and no more
     * can be added.
     */
    private LinkedList<ImageItem> imageList = new LinkedList<>();

    private ImageAdapter imageAdapter;
    private ImagePicker imagePicker;

    private QuestionSaveLoader saveLoader;
    /**
     * Cap on grid entries, counting the placeholder; it is enforced only in the photo callback.
     */
    public static final int MAX_IMAGE_COUNT = 3;

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitleRes(R.string.other_report);
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);

        initTitleBar();
        showSoftInput();
    }

    private void initTitleBar() {
        // onActivityResult calls into this picker, so it is created during initAll before any
        // result can arrive. Crop is off, so the camera image is used as taken.
        imagePicker = new ImagePicker();
        imagePicker.setTitle("拍摄照片");
        imagePicker.setCrop(false);
    }

    private void showSoftInput() {
        // type 0 is the "add picture" placeholder item
        imageList.add(new ImageItem(0, ""));
        // The adapter is handed imageList itself, so later changes to the list only need
        // notifyDataSetChanged to show.
        imageAdapter = new ImageAdapter(this, R.layout.item_troub_image, imageList);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(imageAdapter);

        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ImageItem imgData = imageList.get(position);
                // Only the placeholder reacts to taps; tapping a photo cell does nothing.
                if (imgData.getType() == 0) {
                    requestCameraPermission();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker checks the result against its own request and fires the takePhoto callback
        // from here; without this forwarding no photo would reach the list.
        imagePicker.onActivityResult(this, requestCode, resultCode, data);
    }

    private void requestCameraPermission() {
        // If the permission is granted, initListeners opens the camera; if it is denied, only a
        // toast is shown and the grid stays unchanged.
        PermissionRequest.with(this)
                .runtime()
                .permission(Manifest.permission.CAMERA)
                .onGranted(data -> initListeners())
                .onDenied(data -> showShortToast("相机权限被禁止"))
                .start();
    }

    public void initListeners() {
        // The output URI is created before the camera starts and passed to takePhoto; the callback
        // then records its path as a type 1 item.
        final Uri uri = PhotoUtils.createImageUri();
        imagePicker.takePhoto(this, new ImagePicker.ImagePickerCallback() {
            @Override
            public void onImagePicked(Uri u) {
                ImageItem data = new ImageItem(1, uri.getPath());
                imageList.addFirst(data);
                // Example: starting from [placeholder], three shots give [C, B, A, placeholder].
                // Size 4 exceeds 3, so removeLast drops the placeholder and leaves [C, B, A].
                if (imageList.size() > MAX_IMAGE_COUNT) {
                    imageList.removeLast();
                }
                imageAdapter.notifyDataSetChanged();
            }
        }, uri);
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        // The title is the only required field; an empty description is sent as is.
        String type = titleEdt.getText().toString();
        if (TextUtils.isEmpty(type)) {
            ToastUtil.show("请先输入标题");
            return;
        }

        String desc = questionDescEdt.getText();
        List<String> images = new ArrayList<>();
        // Only type 1 entries are photos. The placeholder is skipped, so a grid showing just the
        // placeholder yields an empty list.
        for (int i = 0, size = imageList.size(); i < size; i++) {
            ImageItem data = imageList.get(i);
            if (data != null && data.getType() == 1) {
                images.add(data.getPath());
            }
        }

        // With photos, the chain is compress, then upload, then saveQuestion; without photos,
        // saveQuestion runs at once.
        if (images.size() > 0) {
            compressAndUpload(type, desc, images);
        } else {
            saveQuestion(type, desc, images);
        }
    }

    /**
     * Compression runs on a background scheduler and the upload starts back on the main thread.
     * The subscription is not kept; a compression error dismisses the loading dialog.
     */
    @SuppressLint("CheckResult")
    private void compressAndUpload(String type, String desc, List<String> images) {
        showLoadingDialog("反馈中...", false, null);

        Observable.just(images)
                .subscribeOn(Schedulers.io())
                .map(list -> {
                    // get() runs synchronously here on the io scheduler. The compressed files'
                    // absolute paths replace the original paths for the upload.
                    List<File> fileList = ImageCompressor.with(activity)
                            .load(list)
                            .get();

                    List<String> paths = new ArrayList<>();
                    for (File file : fileList) {
                        paths.add(file.getAbsolutePath());
                    }
                    return paths;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(strings -> uploadImages(type, desc, strings), throwable -> {
                    Logger.error("Compress images failed: " + throwable);
                    showShortToast("上传图片失败，请您重试");
                    dismissLoadingDialog();
                });
    }

    private void uploadImages(final String type, final String desc, final List<String> images) {
        UploadPhotosLoader loader = new UploadPhotosLoader(images, 5);
        loader.load(new BaseProtocol.LoadImageListener<UploadPhotosModel>() {

            @Override
            public void onLoadEnd(int pageflag, UploadPhotosModel model) {
                Logger.debug("Upload images successfully.");
                // A reply counts as success only when it lists exactly one entry per uploaded
                // path. For example, three photos with two entries back is treated as a failure,
                // and the report is not saved.
                if (model == null || model.lists == null || model.lists.size() != images.size()) {
                    showShortToast("上传图片失败，请您重试");
                    dismissLoadingDialog();
                } else {
                    // The server's list, not the local paths, goes into the saved report. The
                    // loading dialog stays up until saveQuestion's listener closes it.
                    saveQuestion(type, desc, model.lists);
                }
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                Logger.debug("Upload images failed. errCode:" + errCode + ", errMsg:");
                Logger.info(errMsg);
                showShortToast("上传图片失败，请您重试");
                dismissLoadingDialog();
            }

            @Override
            public void onProgress(long progress, long total) {
                Logger.debug("Upload avatar progress :" + progress);
            }
        });
    }

    private void saveQuestion(final String type, final String desc, List<String> image) {
        // The loader is created once and reused. Each call adds the params again, replaces the
        // listener and reloads, so a retry after a failure goes through the same loader.
        if (saveLoader == null) {
            saveLoader = new QuestionSaveLoader("其他问题反馈");
        }

        saveLoader.addOtherQuestParams(type, desc, image);
        saveLoader.setLoadListener(new LoaderListener<BaseData>() {
            @Override
            public void onLoadEnd(int pageflag, BaseData model) {
                ToastUtil.show("感谢您的反馈");
                dismissLoadingDialog();
                // Success closes the screen. On error the activity stays open with its inputs, so
                // the user can submit again.
                finish();
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                Logger.error("Trouble feedback failed, errCode:" + errCode + ", errMsg:");
                Logger.info(errMsg);
                ToastUtil.show("问题反馈失败");
                dismissLoadingDialog();
            }
        });
        saveLoader.reload();
    }
}
