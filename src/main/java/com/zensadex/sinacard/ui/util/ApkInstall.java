/*
 * Fetches an APK URL on a background thread and writes it to one fixed file. Then, on the UI
 * thread, it asks the system installer to open that file, or shows a failure toast.
 */
package com.zensadex.sinacard.ui.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a new version of the app into external storage and hands the file to the package
 * installer.
 */
public class ApkInstall {
	private final Context context;

	public ApkInstall(Context context) {
		this.context = context;
	}

	public void start(final String url) {
		new AsyncTask<Void, Void, File>() {
			@Override
			protected File doInBackground(Void... params) {
				try {
					// The name is fixed, so each download overwrites the previous one.
					File file = new File(Environment.getExternalStorageDirectory(), "sinacard.apk");
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					InputStream in = conn.getInputStream();
					FileOutputStream out = new FileOutputStream(file);
					try {
						// Reads the whole body into memory before writing it; StreamTool also
						// closes the input stream.
						out.write(StreamTool.getStreamBytes(in));
					} finally {
						out.close();
					}
					return file;
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
			}

			@Override
			protected void onPostExecute(File file) {
				if (file == null) {
					MyUtils.showToast(context, "下载失败");
					return;
				}
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
				// Needed when context is not an Activity, because starting an activity from any
				// other context requires a new task.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		}.execute();
	}
}
