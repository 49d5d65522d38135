/*
 * Downloads a file on a background thread into a directory on external storage, showing percentage
 * progress in a ProgressDialog. The download URL comes from the constructor, not from the
 * execute() arguments. On success the saved file's absolute path goes to the callback and the
 * dialog is left open. On any failure the result is null and only the dialog is dismissed.
 */
package com.obdavel.xianyidian.common.util;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Environment;

import com.obdavel.common.lib.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApkDownloadTask extends AsyncTask<String, Integer, String> {

	public interface ApkDownloadCallback {
		void onDownloaded(String absolutePath);
	}
	
	private String TAG = "DownloadAPKTask";

	// 下载地址
	private String downloadUrl = null;
	
	private File apkDir = null;

	private ApkDownloadCallback callback;
	
	private ProgressDialog progressDialog;

	public ApkDownloadTask(String url, boolean isStab, ApkDownloadCallback callback,ProgressDialog pdDialog) {
		this.downloadUrl = url;
		this.callback = callback;
		this.progressDialog = pdDialog;
		apkDir = new File(Environment.getExternalStorageDirectory() + "/yidian/app/");
		if (!apkDir.exists()) {
			apkDir.mkdirs();
		}
	}

	@Override
	protected String doInBackground(String... params) {
		return downloadApk(params);
	}

	protected String downloadApk(String... params) {
		String path = null;
		try {
			URL myUrl = new URL(downloadUrl);
			HttpURLConnection conn = (HttpURLConnection) myUrl.openConnection();
			conn.setConnectTimeout(5000);
			conn.setRequestMethod("GET");
			conn.setDoInput(true);
			// Asks for an uncompressed body so that Content-Length matches the bytes read, which
			// the space check and the percentage both rely on.
			conn.setRequestProperty("Accept-Encoding", "identity");
			conn.connect();
			// The file is named after the last path segment of the URL, e.g. ".../v2/app.apk" is
			// saved as apkDir/app.apk.
			File saveFile = new File(apkDir + "/" + downloadUrl.split("/")[downloadUrl.split("/").length-1]);
			if (conn.getResponseCode() == 200) {
				InputStream is = conn.getInputStream();
				int fileSize = conn.getContentLength();
				long fileSizeLong = fileSize;
				Logger.log( "App freesize : " + StorageUtils.getFreeSize() + "; fileSize : " + fileSize);
				// The body is written only if the free space StorageUtils reports exceeds the
				// Content-Length; otherwise path stays null.
				if(StorageUtils.getFreeSize() > fileSizeLong){
					if(!apkDir.exists()){
						apkDir.mkdirs();
					}
					FileOutputStream fos = new FileOutputStream(saveFile);
					byte[] bt = new byte[1024];
					int count;
					while ((count = is.read(bt)) > 0) {
						fos.write(bt, 0, count);
						// Percentage is the bytes on disk so far over Content-Length, e.g. 512000
						// of 1024000 gives 50.
						int progress = (int) (100*saveFile.length()/fileSize);
						publishProgress(progress);
					}
					fos.flush();
					fos.close();
					path = saveFile.getAbsolutePath();
				}
				is.close();
			}
			conn.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
			path = null;
		}
		return path;
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onPostExecute(String path) {
		onDownloadFinished(path);
	}

	/**
	 * Runs on the UI thread. A null path means nothing was saved, so the dialog is closed here.
	 */
	protected void onDownloadFinished(String path) {
		super.onPostExecute(path);
		if (path != null) {
			callback.onDownloaded(path);
		} else {
			progressDialog.dismiss();
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		updateProgress(values);
	}

	protected void updateProgress(Integer... values) {
		progressDialog.setProgress(values[0]);
	}
}
