/*
 * Downloads an image URL into the app's image folder on external storage on a background thread,
 * and skips the network entirely when a file of the same name already exists. The saved path is
 * only the AsyncTask result; there is no callback. ImageFileUtils reads the same folder using the
 * same naming rule.
 */
package com.obdavel.xianyidian.common.util;

import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageDownloadTask extends AsyncTask<String, Integer, String> {

	private String TAG = "DownloadImageTask";

	// 下载地址
	private String downloadUrl = null;
	
	private File imageDir = null;

	public ImageDownloadTask(String url) {
		this.downloadUrl = url;
		imageDir = new File(Environment.getExternalStorageDirectory() + "/yidian/app/img/");
		if (!imageDir.exists()) {
			imageDir.mkdirs();
		}
	}

	@Override
	protected String doInBackground(String... params) {
		return downloadImage(params);
	}

	protected String downloadImage(String... params) {
		String path = null;
		// The name is the last path segment of the URL; if that file exists the method returns
		// null without connecting.
		File saveFile = new File(imageDir + "/" + downloadUrl.split("/")[downloadUrl.split("/").length-1]);
		if(saveFile.exists()){
			return path;
		}
		try {
			URL myUrl = new URL(downloadUrl);
			HttpURLConnection conn = (HttpURLConnection) myUrl.openConnection();
			conn.setConnectTimeout(5000);
			conn.setRequestMethod("GET");
			conn.setDoInput(true);
			conn.connect();
			if (conn.getResponseCode() == 200) {
				InputStream is = conn.getInputStream();
				int fileSize = conn.getContentLength();
				long fileSizeLong = fileSize;
				// Writing only happens when the free space reported by StorageUtils is larger than
				// the announced content length.
				if(StorageUtils.getFreeSize() > fileSizeLong){
					if(!imageDir.exists()){
						imageDir.mkdirs();
					}
					FileOutputStream fos = new FileOutputStream(saveFile);
					byte[] bt = new byte[1024];
					int count;
					while ((count = is.read(bt)) > 0) {
						fos.write(bt, 0, count);
					}
					fos.flush();
					fos.close();
				}
				is.close();
			}
			conn.disconnect();
			path = saveFile.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
			// The partial file is deleted on failure, so isImageCached does not later treat a
			// truncated file as cached.
			saveFile.delete();
			path = null;
		}
		return path;
	}

}
