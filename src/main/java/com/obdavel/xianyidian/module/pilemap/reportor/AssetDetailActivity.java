/*
 * Collects a pile's number, its interface type and a photo, then reports the pile in two steps:
 * the photo is uploaded first, and the pile report is sent only from onUploaded, once this
 * screen's upload event arrives on the bus. onClick checks the form and starts the upload, and
 * onActivityResult keeps the photo the camera took. onUploaded ignores other screens' uploads by
 * their type, then builds and sends the report; on success it records the report's id and closes
 * the screen. The bus registration made in onCreate is undone in onDestroy.
 */
package com.obdavel.xianyidian.module.pilemap.reportor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.obdavel.common.widget.taglayout.palette.BitmapUtils;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.util.CommonUtils;
import com.obdavel.xianyidian.data.network.loader.AssetPileLoader;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.model.entity.ImageUrls;
import com.obdavel.xianyidian.model.event.UploadPicEvent;
import com.obdavel.xianyidian.model.params.AssetPile;
import com.obdavel.xianyidian.model.params.UploadPic;
import com.obdavel.xianyidian.module.base.YdBaseActivity;
import com.obdavel.xianyidian.module.common.photo.util.PhotoUtils;
import com.obdavel.xianyidian.sdk.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Reports a pile found at a site ("site_id", 0 for the new station being added): its number, fast
 * or slow, and a photo, which is uploaded first. The report's id joins AssetPile.rtnPilesStr, which
 * the station's report sends.
 */
public class AssetDetailActivity extends YdBaseActivity implements View.OnClickListener {

    /** The upload type that marks this screen's photo on the bus (the station screens use 1 and 3). */
    private static final int UPLOAD_TYPE = 4;

    private EditText etPileNo;
    private RadioGroup rgInterType;
    private ImageView imgPhoto;
    /**
     * Site the pile belongs to, read once from the "site_id" extra in onCreate and passed into the
     * report.
     */
    private int siteId;
    /**
     * Path of the compressed copy saved after the camera returns. It stays null until a photo
     * decodes, and submit refuses to go on while it is null.
     */
    private String photoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asset_detail);
        // Registers before any upload can start, so onUploaded cannot miss the event.
        EventBus.getDefault().register(this);
        setTopTitle("添加电桩");
        siteId = getIntent().getIntExtra("site_id", 0);
        etPileNo = (EditText) findViewById(R.id.et_pile_no);
        rgInterType = (RadioGroup) findViewById(R.id.rg_inter_type);
        imgPhoto = (ImageView) findViewById(R.id.img_photo);
        imgPhoto.setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    protected boolean hasBaseLayout() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // Any click that is not on the photo is the submit button. The number must be non-blank
        // after trimming, then a photo must be present, and only then does the upload start. The
        // report itself waits for the upload's event.
        if (v.getId() == R.id.img_photo) {
            // A rapid second tap is ignored, so the camera screen is not opened twice.
            if (!CommonUtils.isFastClick()) {
                startActivityForResult(UploadPic.returnIntent(), UploadPic.TAKE_PICTURE);
            }
        } else if (TextUtils.isEmpty(etPileNo.getText().toString().trim())) {
            ToastUtil.show("请填写电桩编号");
        } else if (photoPath == null) {
            ToastUtil.show("请上传电桩照片");
        } else {
            // The loading popup stays up through both the upload and the report; onUploaded hides
            // it on each outcome of this screen's upload.
            getPopupHelper(imgPhoto).showLoading("上传中");
            UploadPic.uploadAssetImg(photoPath, UPLOAD_TYPE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UploadPic.TAKE_PICTURE && resultCode == Activity.RESULT_OK) {
            // The camera writes to a fixed file under UploadPic.root. A null decode leaves any
            // earlier photo and path in place.
            Bitmap photo = BitmapFactory.decodeFile(UploadPic.root + "/image.jpg");
            if (photo != null) {
                // The compressed copy is saved under a time-stamped name, so a later photo gets
                // its own file; the preview shows the uncompressed bitmap.
                photoPath = PhotoUtils.saveBitmap(BitmapUtils.compress(photo), "pile" + System.currentTimeMillis());
                imgPhoto.setImageBitmap(photo);
            }
        }
    }

    @Subscribe
    public void onUploaded(UploadPicEvent event) {
        // Every screen that uploads posts this same event class, so uploads of any other type are
        // ignored here.
        if (event.getType() != UPLOAD_TYPE) {
            return;
        }
        // A null url means the upload failed. The popup is closed so the user can tap submit again
        // and retry with the same saved photo.
        if (event.getUrl() == null) {
            getPopupHelper(imgPhoto).hideLoading();
            ToastUtil.show("上传图片失败，请您重试");
            return;
        }
        // AssetPileLoader sends the addresses in ImageUrls; the photos of the station stay apart
        ImageUrls.imgeUrls.add(event.getUrl());
        // Interface type is 1 when the slow button is checked and 0 otherwise, so a fast choice or
        // no choice both give 0. The number is trimmed the same way as in the check in onClick.
        AssetPileLoader loader = new AssetPileLoader(new AssetPile(etPileNo.getText().toString().trim(), siteId,
                rgInterType.getCheckedRadioButtonId() == R.id.rb_slow ? 1 : 0));
        // The address is taken out of the shared list once the loader is built, so it does not
        // stay there among the station's photos.
        ImageUrls.imgeUrls.remove(event.getUrl());
        loader.load(new LoaderListener<AssetPile>() {
            @Override
            public void onLoadEnd(int pageflag, AssetPile result) {
                getPopupHelper(imgPhoto).hideLoading();
                // The new report's id is kept as a string in the shared list before the screen
                // closes.
                AssetPile.rtnPilesStr.add("" + result.repile_id);
                ActivityUtils.finishWithSlide(activity);
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                getPopupHelper(imgPhoto).hideLoading();
                ToastUtil.show(TextUtils.isEmpty(errMsg) ? "提交失败" : errMsg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
