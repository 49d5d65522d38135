/*
 * Takes camera photos, uploads the selected images, and also serves as the result of an upload
 * through its url field. returnIntent asks the camera to write image.jpg under external storage.
 * saveTempBitmap then reads that file, halves it and adds it to the shared
 * PhotoSelection.selectedImages. uploaderImage compresses and saves each selected bitmap, then
 * passes each saved path to uploadAssetImg, which starts one upload and posts an UploadPicEvent
 * with the result.
 */
package com.obdavel.xianyidian.model.params;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.obdavel.common.lib.util.Logger;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.UploadImageLoader;
import com.obdavel.xianyidian.data.network.model.BaseData;
import com.obdavel.xianyidian.model.event.UploadPicEvent;
import com.obdavel.xianyidian.module.common.photo.model.ImageItem;
import com.obdavel.common.widget.taglayout.palette.BitmapUtils;
import com.obdavel.xianyidian.module.common.photo.util.PhotoUtils;
import com.obdavel.xianyidian.module.common.photo.util.PhotoSelection;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class UploadPic extends BaseData {

    public String url;

    public static final int TAKE_PICTURE =3;
    /**
     * Computed once when the class loads. returnIntent and saveTempBitmap both build the same
     * image.jpg path from it, so the two must stay in step.
     */
    public static String root =Environment.getExternalStorageDirectory()
            .toString();
    public static Intent returnIntent(){
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri imageUri = Uri.fromFile(new File(root,"image.jpg"));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        return intent;
    }

    public static void saveTempBitmap(){
        Bitmap bm =BitmapFactory.decodeFile(root+"/image.jpg");
        // Halves each side, so a 4000x3000 photo becomes 2000x1500 and memory drops to about a
        // quarter. Integer division drops the half pixel on odd sizes.
        Bitmap image =BitmapUtils.zoomBitmap(bm,bm.getWidth()/2,bm.getHeight()/2);
        // Frees the full-size pixels once the scaled copy exists, so bm must not be used after
        // this line.
        bm.recycle();
        ImageItem takePhoto =new ImageItem();
        takePhoto.setBitmap(image);
        // The scaled photo joins the shared static selection that uploaderImage later walks.
        PhotoSelection.selectedImages.add(takePhoto);

    }

    /**
     * @param uploadType 0:驾驶证，1:租赁服务合同，2：充电账单
     */
    public static void uploaderImage(final int uploadType){
        // Start time for the debug log. It measures the loop of compressing, saving and starting
        // the uploads.
        long time = System.currentTimeMillis();
        for (int i = 0; i < PhotoSelection.selectedImages.size(); i++) {
            final String image_name = String.valueOf(System.currentTimeMillis());
            Bitmap bm = PhotoSelection.selectedImages.get(i).getBitmap();
            // Entries without a bitmap are skipped, so the number of uploads can be smaller than
            // the selection size.
            if(bm != null){
                Bitmap compress = BitmapUtils.compress(bm);
                String path = PhotoUtils.saveBitmap(compress, image_name);
                // A photo that could not be written is not uploaded.
                if (path == null) {
                    continue;
                }
                //上传文件
                uploadAssetImg(path, uploadType);
            }
        }
        long timeDuration = System.currentTimeMillis() - time;
        Logger.debug("time:%d,size:%d", timeDuration, PhotoSelection.selectedImages.size());
    }

    /**
     * 上传图片
     * @param imagePath 图片路径
     * @param uploadType 0:驾驶证，1:租赁服务合同，2：充电账单
     */
    public static void uploadAssetImg(final String imagePath, final int uploadType) {
        // Each call starts one asynchronous upload. A result is posted on EventBus with the upload
        // type, so subscribers match results by type and not by order; a failure has no URL.
        Logger.debug("image-->:%s", imagePath + "," + uploadType);
        UploadImageLoader loader = new UploadImageLoader(new File(imagePath));
        loader.setLoadListener(new LoaderListener<UploadPic>() {
            @Override
            public void onLoadEnd(int pageflag, UploadPic model) {
                Logger.debug("success-->:%s", pageflag + "," + model.url + "," + uploadType);
                // The upload type is passed back so subscribers can tell, for example, a
                // driving-licence upload (0) from a charging-bill upload (2).
                EventBus.getDefault().post(new UploadPicEvent(uploadType, model.url));
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                // A failure is posted without a URL, so the screen that waits can stop waiting.
                Log.d("err-->:%s", pageflag + "," + errCode + "," + errMsg);
                EventBus.getDefault().post(new UploadPicEvent(uploadType, null));
            }
        });
        // Starts the request after the listener is attached.
        loader.reload();
    }
}
