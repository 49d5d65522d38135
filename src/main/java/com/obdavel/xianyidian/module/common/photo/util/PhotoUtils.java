/*
 * Helpers for photo files kept under one external-storage cache directory: checking that storage
 * is mounted, building timestamped image paths, writing bitmaps there as JPEGs and deleting
 * folders recursively. The path-producing methods all use the shared cacheDir and create it first,
 * and the Uri and File creators return null when storage is not mounted.
 */
package com.obdavel.xianyidian.module.common.photo.util;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.obdavel.xianyidian.sdk.util.ToastUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoUtils {
    /**
     * Ends with a slash, so saveBitmap can append picName directly when building the returned
     * path; it is computed once at class load.
     */
    public static String cacheDir = Environment.getExternalStorageDirectory() + "/yidian/cache/imageCache/";

    /**
     * 没有sd卡时给出提示
     */
    public static boolean warnIfNoSdCard() {
        if (!isSdCardMounted()) {
            ToastUtil.showShort("SD卡不存在，不能拍照");
            // True means the warning toast was shown and storage is unavailable.
            return true;
        }
        return false;
    }

    public static String saveBitmap(Bitmap bitmap, String picName) {

        try {
            File file = new File(cacheDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            File f = new File(cacheDir, picName + ".jpg");
            BufferedOutputStream bos;

            bos = new BufferedOutputStream(new FileOutputStream(f));

            // Quality 100 is the highest JPEG quality setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // Null is returned above when writing failed.
        return cacheDir + picName + ".jpg";
    }

    /**
     * 检测sd卡是否存在
     */
    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 根据时间戳生成图片uri
     *
     * @return 返回uri
     */
    public static Uri createImageUri() {
        Uri uri = null;
        if (isSdCardMounted()) {
            String savePath = cacheDir;
            createDirectory(savePath);
            // Names take the form picture<millis>.jpg, so two calls in the same millisecond get
            // the same name; only the Uri is built and no file is created.
            String fileName = "picture" + System.currentTimeMillis() + ".jpg";
            File imgFile = new File(savePath, fileName);
            uri = Uri.fromFile(imgFile);
        }
        return uri;
    }

    public static File createImageFile() {
        File imgFile = null;
        if (isSdCardMounted()) {
            String savePath = cacheDir;
            createDirectory(savePath);
            // Same naming as createImageUri but with a .JPEG extension, and the File is returned
            // without being created on disk.
            String fileName = "picture" + System.currentTimeMillis() + ".JPEG";
            imgFile = new File(savePath, fileName);
        }
        return imgFile;
    }

    /**
     * 创建目录
     *
     * @param savePath :目录路径
     */
    public static void createDirectory(String savePath) {
        File savedir = new File(savePath);
        if (!savedir.exists()) {
            savedir.mkdirs();
        }
    }

    public static void deleteFolder(File file) {
        // listFiles returns null for a non-directory or on an I/O error, in which case only the
        // file itself is deleted below.
        File[] childFiles = file.listFiles();
        if (childFiles != null) {
            for (File childFile : childFiles) {
                if (childFile.isDirectory()) {
                    deleteFolder(childFile);
                } else {
                    childFile.delete();
                }
            }
        }
        // The directory is deleted last because it must be empty first; delete results are
        // ignored, so the log line prints even if deletion failed.
        file.delete();
        Log.d("FileUtils", "delete file ok!");
    }
}
