/*
 * Scales bitmaps against the screen width, decodes bitmaps from resources and content URIs, and
 * displays remote images with Universal Image Loader. An image shown through displayImage2 fades
 * in the first time its URI loads in the process, and is set directly after that.
 */
package com.obdavel.xianyidian.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.obdavel.common.lib.util.ScreenUtil;

import java.io.FileNotFoundException;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ImageUtils {
	
	/** 小号字体 */
	public static final float FONT_SIZE_SMALL = 11F;
	/** 中号字体 */
	public static final float FONT_SIZE_MEDIUM = 12F;
	/** 大号字体 */
	public static final float FONT_SIZE_LARGE = 16F;
	
	/**
	 * 根据传入截取比例缩放图片
	 * 
	 * @param srcBitmap 源位图
	 * @param percent 截取比例
	 * @return 一个新的已缩放好的位图
	 */
	public static Bitmap scaleBitmap(Bitmap srcBitmap, float percent) {
		return scaleBitmap(srcBitmap, percent, true);
	}
	
	/**
	 * 根据传入截取比例缩放图片
	 * 
	 * @param srcBitmap 源位图
	 * @param percent 截取比例
	 * @param recycleSrc 是否释放源位图（当前未使用）
	 * @return 缩放好的位图
	 */
	public static Bitmap scaleBitmap(Bitmap srcBitmap, float percent, boolean recycleSrc) {
		int imgWidth = srcBitmap.getWidth();
		int imgHeight = srcBitmap.getHeight();
		// The factor makes the output width equal the screen width divided by percent. A 540 px
		// wide image at percent 0.5 on a 1080 px screen gives 1080 / 270 = 4, so the result is
		// 2160 px wide, with the height scaled by the same 4.
		float beixiaoshu = ScreenUtil.getScreenWidth()/(imgWidth * percent);
		Matrix matrix = new Matrix();
		matrix.postScale(beixiaoshu, beixiaoshu);
		Bitmap matchBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, imgWidth, imgHeight, matrix, true);
		return matchBitmap;
	}
	
	/**
	 * 根据传入截取比例缩放图片
	 */
	public static Bitmap loadScaledResource(Resources res, int resId, float ratio) {
		// decodeResource gives null for a resource it can't decode, and scaleBitmap then throws
		// NullPointerException at getWidth.
		Bitmap originalBitmap = BitmapFactory.decodeResource(res, resId);
		
		return scaleBitmap(originalBitmap, ratio);
	}
	
	public static Bitmap loadBitmapFromUri(Context context, Uri uri) {
		Bitmap bitmap = null;
		
		// Returns null when context or uri is null, when the URI can't be opened, or when the
		// stream doesn't decode to an image.
		if (context != null && uri != null) {
			try {
				bitmap = BitmapFactory.decodeStream(
						context.getContentResolver().openInputStream(uri));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
		
		return bitmap;
	}
	
	public static void displayImage2(ImageView img, String url){
		ImageLoader.getInstance().displayImage(
				url, 
				img, 
				ImageOptions.displayOptions, 
				new FadeInImageListener());
	}
	
	private static class FadeInImageListener extends SimpleImageLoadingListener {

		/**
		 * Static, so every listener instance shares it; it keeps each URI that has faded in for
		 * the life of the process.
		 */
		static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}else{
					((ImageView) view).setImageBitmap(loadedImage);
				}
			}
		}
	}	

}
