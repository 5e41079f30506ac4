/*
 * Shows the text from the leirong extra and, on the confirm button, downloads the file at the url
 * extra under a non-cancellable progress dialog, then hands it to the package installer. onClick
 * starts xiazaiTask, whose doInBackground streams the file into external storage. onProgressUpdate
 * moves the bar, and onPostExecute closes the dialog and either launches the install or shows a
 * failure toast. The quxiao flag is the only link between the dialog's Cancel button and the
 * running download: setting it ends the read loop and makes the result null.
 */
package com.dortario.gengxin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dortario.mian.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新：显示更新内容，确定后下载新版本并交给系统安装
 */
public class Dortario_GengXin extends Activity implements View.OnClickListener {
	private TextView gengxinleir;
	private Button gengxok, gengxno;
	private ProgressBar pb_update;
	private AlertDialog dialog;
	String leirong, url;
	/**
	 * Set only by the dialog's Cancel button and read by the download loop in the background task.
	 */
	boolean quxiao = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or the window feature request throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dortario__geng_xin);
		leirong = getIntent().getStringExtra("leirong");
		url = getIntent().getStringExtra("url");
		gengxinleir = (TextView) findViewById(R.id.gengxinleir);
		gengxok = (Button) findViewById(R.id.gengxok);
		gengxno = (Button) findViewById(R.id.gengxno);
		gengxinleir.setText(leirong);
		gengxok.setOnClickListener(this);
		gengxno.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gengxok:
			// The progress view is built fresh on each click, so pb_update always points at the
			// bar inside the dialog being shown.
			View view = LayoutInflater.from(this).inflate(R.layout.update_progress, null);
			pb_update = (ProgressBar) view.findViewById(R.id.pb_update);
			dialog = new AlertDialog.Builder(this).setTitle("正在下载").setView(view)
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface d, int which) {
							quxiao = true;
						}
					}).create();
			// Back and outside touches cannot close the dialog; only Cancel can, and it closes the
			// dialog at once while the task keeps running until its loop sees quxiao.
			dialog.setCancelable(false);
			dialog.show();
			// pb_update and dialog are assigned before execute, because the task's UI callbacks
			// use both.
			new xiazaiTask().execute(url);
			break;
		case R.id.gengxno:
			finish();
			break;
		default:
			break;
		}
	}

	/** 下载新版本 */
	private class xiazaiTask extends AsyncTask<String, Integer, File> {

		@Override
		protected File doInBackground(String... params) {
			try {
				HttpURLConnection conn = (HttpURLConnection) new URL(params[0]).openConnection();
				conn.setConnectTimeout(5000);
				int length = conn.getContentLength();
				InputStream is = conn.getInputStream();
				// Saved under a downs folder in external storage; mkdirs does nothing if the
				// folder already exists.
				File dir = new File(Environment.getExternalStorageDirectory() + "/downs");
				dir.mkdirs();
				// The file name is everything after the last slash; for example a url ending in
				// /app/new.apk is saved as downs/new.apk.
				File apk = new File(dir, params[0].substring(params[0].lastIndexOf("/") + 1));
				FileOutputStream fos = new FileOutputStream(apk);
				byte[] buf = new byte[1024];
				int count = 0;
				int n;
				// quxiao is checked before each read, so after a cancel at most the chunk already
				// in hand is written.
				while (!quxiao && (n = is.read(buf)) != -1) {
					fos.write(buf, 0, n);
					count += n;
					// Percent from bytes so far: 51200 of 204800 bytes gives 25. When the length
					// is unknown (-1) it reports 0.
					publishProgress(length > 0 ? count * 100 / length : 0);
				}
				fos.close();
				is.close();
				// A cancelled download returns null just as a failure does; onPostExecute tells
				// them apart by quxiao.
				return quxiao ? null : apk;
			} catch (Exception e) {
				// Any failure, such as a malformed url or a file that cannot be opened, ends here
				// and yields null.
				e.printStackTrace();
				return null;
			}
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			// Runs on the UI thread; values[0] is the 0 to 100 percent passed to publishProgress.
			pb_update.setProgress(values[0]);
		}

		@Override
		protected void onPostExecute(File apk) {
			// Dismissed in every outcome; after a cancel the button has already closed it, and a
			// second dismiss does nothing.
			dialog.dismiss();
			if (apk == null) {
				// A toast appears only for a real failure, never after the user cancels.
				if (!quxiao) {
					Toast.makeText(Dortario_GengXin.this, "下载失败", Toast.LENGTH_SHORT).show();
				}
				return;
			}
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
			// NEW_TASK starts the installer in its own task, and finish then closes this screen
			// behind it.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			finish();
		}
	}
}
