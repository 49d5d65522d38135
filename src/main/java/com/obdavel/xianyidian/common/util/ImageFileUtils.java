/*
 * Keeps a one-image local cache in the image folder that ImageDownloadTask writes to, locating
 * files by the last segment of the URL. downloadImageIfAbsent wipes the whole folder before
 * starting a new download, so only the most recently requested image stays on disk.
 * loadLocalBitmap decodes that file scaled down toward the screen size.
 */
package com.obdavel.xianyidian.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.obdavel.common.lib.util.ScreenUtil;

import java.io.File;

public class ImageFileUtils {

	public static boolean isImageCached(String imageUrl){
		// Only the file name is compared, so two URLs ending in the same segment count as the same
		// cached image.
		File imageFile = new File(Environment.getExternalStorageDirectory()+"/yidian/app/img/"+imageUrl.split("/")[imageUrl.split("/").length-1]);
		return imageFile.exists()?true:false;
	}
	
	public static void downloadImageIfAbsent(String imageUrl){
		if(!isImageCached(imageUrl)){
			File imageDir = new File(Environment.getExternalStorageDirectory()+"/yidian/app/img");
			// The folder is cleared before the download, which removes every earlier cached image.
			if(imageDir.exists()){
				deleteRecursively(imageDir);
			}
			// The download is asynchronous, so this returns before the file exists and
			// isImageCached stays false until the task finishes.
			new ImageDownloadTask(imageUrl).execute();
		}
	}
	
	/**
	 * Deletes depth first and stops at the first entry that cannot be deleted, returning false and
	 * leaving the remaining entries in place.
	 */
	private static boolean deleteRecursively(File dir) {
		if (dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteRecursively(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
		}
		return dir.delete();
	}
	
	public static Bitmap loadLocalBitmap(String imgUrl){
		String imgPath = Environment.getExternalStorageDirectory()+"/yidian/app/img/"+imgUrl.split("/")[imgUrl.split("/").length-1];
		BitmapFactory.Options op = new BitmapFactory.Options();
		// This first decode only reads the dimensions into op; the returned bitmap is null.
		op.inJustDecodeBounds = true;
		Bitmap bitmap = BitmapFactory.decodeFile(imgPath, op);
		int h = op.outHeight;
		int w = op.outWidth;
		int inSize = 1;
		// For a 3000 by 2000 image on a 1080 by 1920 screen, w > h gives inSize = round(2000/1080)
		// = 2, so the image is decoded at 1500 by 1000.
		if (h > ScreenUtil.getScreenHeight() || w > ScreenUtil.getScreenWidth()) {
			if (w > h) 
				inSize = Math.round((float)h / (float)ScreenUtil.getScreenWidth());
			else
				inSize = Math.round((float)w / (float)ScreenUtil.getScreenHeight());
		}
		op.inSampleSize = inSize;
		op.inJustDecodeBounds = false;
		bitmap = BitmapFactory.decodeFile(imgPath, op);
		return bitmap;
	}
}
