/*
 * Loads one item by the danp_id extra and fills its screen. It also sends like and unlike
 * requests, opens a share dialog and hands off to the comment editor. onCreate reads the device id
 * into sn before danpingxqTask starts, because the detail, like and unlike tasks all post it. The
 * detail task shows a progress dialog, posts off the main thread, parses the reply into SkuData,
 * binds images, texts and comments, then dismisses the dialog. Platform login callbacks become
 * message codes that UIHandler delivers to handleMessage as toasts.
 */
package com.dortario.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.demo.skuentity.SkuData;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nui.multiphotopicker.view.PublishPlinLunActivity;
import com.dortario.dapter.DanPingSkuAdapter;
import com.dortario.dapter.RoundImageView;
import com.dortario.http.Dortario_HttpUtils;
import com.dortario.http.Dortario_Httppost;
import com.dortario.mian.R;
import com.dortario.utils.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.InputStream;
import java.util.HashMap;

/**
 * Detail screen for the item named by the "danp_id" extra. It shows logo, image, name, description
 * and comments, and handles like, unlike, share and comment posting.
 */
public class NewDanPingXQActivity extends Activity implements View.OnClickListener,
		Handler.Callback, PlatformActionListener {
	/**
	 * Its image is swapped between the liked and unliked drawables by onClick, driven only by
	 * weizan.
	 */
	private ImageView iv_like;

	/**
	 * Built only in the detail task's onPostExecute, once a non-empty reply has arrived.
	 */
	protected DisplayImageOptions options;

	private TextView tv_danp_js;

	private TextView tv_danp_name;

	private ImageView iv_bg;

	RoundImageView iv_logos;

	private ImageView iv_share;

	private TextView tv_dp_fh;

	/**
	 * Null until the detail reply is parsed. After that it is the source for every bound view and
	 * for the comment adapter.
	 */
	private SkuData skuData;

	protected ImageLoader imageLoader = ImageLoader.getInstance();

	private ListView lv_pl;

	private TextView tv_zwpl;

	CustomProgressDialog dialog;

	private ImageView iv_pen;

	/**
	 * Shows sku_name a second time, alongside tv_danp_name.
	 */
	private TextView tv_danp_sjs;

	private String sn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ShareSDK is initialised here and again before each share, and stopped in onDestroy.
		ShareSDK.initSDK(this);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_danping_xq);
		// Reports an app start to the push service on every creation of this screen.
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		// The device id, sent as sn with the detail, like and unlike requests.
		TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		// TelephonyManager.getDeviceId needs the READ_PHONE_STATE permission. It runs before the
		// task starts, so sn is set before any request that sends it.
		sn = tm.getDeviceId();
		// init must run before the task, because onPostExecute writes into the views it looks up.
		init();
		new danpingxqTask().execute("");
		

	}

	/**
	 * Looks up every view the tasks and onClick use, and routes the pen, like, back and share taps
	 * to onClick. The ids switched on in onClick must match these.
	 */
	private void init() {
		tv_dp_fh = (TextView) findViewById(R.id.tv_danping_fh);
		iv_share = (ImageView) findViewById(R.id.iv_danping_share);
		iv_bg = (ImageView) findViewById(R.id.iv_danping_bg);
		iv_logos = (RoundImageView) findViewById(R.id.iv_danping_logo);
		tv_danp_name = (TextView) findViewById(R.id.tv_danping_dpname);
		tv_danp_js = (TextView) findViewById(R.id.tv_danping_dpjs);
		tv_danp_sjs = (TextView) findViewById(R.id.tv_danp_sjs);
		lv_pl = (ListView) findViewById(R.id.lv_danping_pl);
		iv_like = (ImageView) findViewById(R.id.ib_dp_likess);
		iv_pen = (ImageView) findViewById(R.id.ib_pen);
		tv_zwpl = (TextView) findViewById(R.id.tv_zwpl);

		iv_pen.setOnClickListener(this);
		iv_like.setOnClickListener(this);
		tv_dp_fh.setOnClickListener(this);

		iv_share.setOnClickListener(this);
	}

	/**
	 * The share content is fixed and set again on each call.
	 */
	private void showShare() {
		ShareSDK.initSDK(this);
		// A new OnekeyShare is built on every tap, so no share settings carry over between taps.
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();
		// 分享时Notification的图标和文字
		oks.setNotification(R.drawable.ic_launcher, getString(R.string.fenxiang));
		// title标题，微信、QQ和QQ空间等平台使用
		oks.setTitle("APP测试分享");
		// titleUrl QQ和QQ空间跳转链接
		oks.setTitleUrl("http://tieba.baidu.com/");
		// text是分享文本，所有平台都需要这个字段
		oks.setText("来自示例科技http://tieba.baidu.com/");
		oks.setImageUrl("http://images.example/share.jpg");
		oks.setUrl("http://www.baidu.com");
		oks.setComment("我是张三");
		oks.setSite("我爱你张三");
		oks.setSiteUrl("http://www.baidu.com");
		oks.show(this);
	}

	@Override
	protected void onDestroy() {
		ShareSDK.stopSDK(this);
		super.onDestroy();
	}

	/**
	 * If the platform already holds a valid user id, the user-info request is skipped and login
	 * runs at once. Otherwise user info is requested with SSO enabled, and the result arrives in
	 * onComplete, onError or onCancel.
	 */
	private void authorize(Platform plat) {
		if (plat.isValid()) {
			String userId = plat.getDb().getUserId();
			if (!TextUtils.isEmpty(userId)) {
				// MSG_USERID_FOUND is queued before login's MSG_LOGIN on the same handler, so the
				// two toasts appear in that order.
				UIHandler.sendEmptyMessage(MSG_USERID_FOUND, this);
				login(plat.getName(), userId, null);
				return;
			}
		}
		// The listener is set before showUser, so the reply to this request reaches onComplete,
		// onError or onCancel.
		plat.setPlatformActionListener(this);
		plat.SSOSetting(true);
		plat.showUser(null);
	}

	/**
	 * Only the user-info action triggers the completion toast and login. Other actions are only
	 * printed.
	 */
	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		if (action == Platform.ACTION_USER_INFOR) {
			UIHandler.sendEmptyMessage(MSG_AUTH_COMPLETE, this);
			login(platform.getName(), platform.getDb().getUserId(), res);
		}
		// The printing below runs for every action, not only the user-info one.
		System.out.println(res);
		System.out.println("------User Name ---------"
				+ platform.getDb().getUserName());
		System.out.println("------User ID ---------"
				+ platform.getDb().getUserId());

	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		if (action == Platform.ACTION_USER_INFOR) {
			UIHandler.sendEmptyMessage(MSG_AUTH_ERROR, this);
		}
		// The stack trace is printed for every action. Only the user-info action also gets a
		// toast.
		t.printStackTrace();
	}

	@Override
	public void onCancel(Platform platform, int action) {
		if (action == Platform.ACTION_USER_INFOR) {
			UIHandler.sendEmptyMessage(MSG_AUTH_CANCEL, this);
		}
	}

	/**
	 * handleMessage branches on these codes, so any new code needs its own case there.
	 */
	private static final int MSG_USERID_FOUND = 1;

	private static final int MSG_LOGIN = 2;

	private static final int MSG_AUTH_CANCEL = 3;

	private static final int MSG_AUTH_ERROR = 4;

	private static final int MSG_AUTH_COMPLETE = 5;

	/**
	 * Only the platform name is sent. handleMessage formats it into R.string.logining.
	 */
	private void login(String plat, String userId, HashMap<String, Object> userInfo) {
		Message msg = new Message();
		msg.what = MSG_LOGIN;
		msg.obj = plat;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case MSG_USERID_FOUND: {
			Toast.makeText(this, R.string.userid_found, Toast.LENGTH_SHORT)
					.show();
		}
			break;
		case MSG_LOGIN: {
			// msg.obj holds the platform name that login put there, and it fills the format
			// argument of R.string.logining.
			String text = getString(R.string.logining, msg.obj);
			Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
			System.out.println("---------------");
		}
			break;
		case MSG_AUTH_CANCEL: {
			Toast.makeText(this, R.string.auth_cancel, Toast.LENGTH_SHORT)
					.show();

			System.out.println("-------MSG_AUTH_CANCEL--------");
		}
			break;
		case MSG_AUTH_ERROR: {
			Toast.makeText(this, R.string.auth_error, Toast.LENGTH_SHORT)
					.show();
			System.out.println("-------MSG_AUTH_ERROR--------");
		}
			break;
		case MSG_AUTH_COMPLETE: {
			Toast.makeText(this, R.string.auth_complete, Toast.LENGTH_SHORT)
					.show();
			System.out.println("--------MSG_AUTH_COMPLETE-------");

		}
			break;
		}
		// Returns false for every code.
		return false;
	}

	
	/**
	 * Fetches the item detail by posting danp_id, sn and danp_id again to the danpingxq address,
	 * then binds the parsed reply to the views on the main thread.
	 */
	private class danpingxqTask extends AsyncTask<String, String, String> {
		@Override
		protected void onPreExecute() {
			// Shown before the request starts and dismissed in onPostExecute.
			startProgressDialog();
			super.onPreExecute();

		}

		@Override
		protected String doInBackground(String... params) {
			String datas = "";
			try {
				String danpxq = getIntent().getStringExtra("danp_id");
				InputStream instr = Dortario_Httppost.danpingxqHttpPostDatas(
						Dortario_HttpUtils.danpingxq, danpxq, sn, danpxq);
				datas = Dortario_Httppost.getData(instr);

			} catch (Exception e) {
				e.printStackTrace();
			}
			return datas;
		}

		@Override
		protected void onPostExecute(String result) {
			if (result != "") {
				super.onPostExecute(result);

				// JSON.parseObject fills SkuData and its data through the setters by property
				// name. The reply keys must therefore be brand_logo, sku_img, sku_name, sku_desc
				// and comment.
				skuData = JSON.parseObject(result, SkuData.class);

				// Shows the launcher icon while loading and on failure, and kongbai for an empty
				// URI. Images are cached in memory and on disk.
				options = new DisplayImageOptions.Builder()
						.showStubImage(R.drawable.ic_launcher)
						.showImageForEmptyUri(R.drawable.kongbai)
						.showImageOnFail(R.drawable.ic_launcher)
						.cacheInMemory().cacheOnDisc().build();

				// Both images load asynchronously with the options just built, so the texts below
				// are set before the pictures appear.
				imageLoader.displayImage(skuData.getData().getBrand_logo(),
						iv_logos, options, null);
				imageLoader.displayImage(skuData.getData().getSku_img(), iv_bg,
						options, null);
				tv_danp_name.setText(skuData.getData().getSku_name());
				tv_danp_js.setText(skuData.getData().getSku_desc());
				tv_danp_sjs.setText(skuData.getData().getSku_name());
				// The "no comments" label stays visible unless the comment list is non-empty. Only
				// then is the adapter set.
				if (skuData.getData().getComment().size() != 0) {
					tv_zwpl.setVisibility(View.GONE);
					// The adapter receives the whole SkuData rather than just the comment list.
					DanPingSkuAdapter adapter = new DanPingSkuAdapter(skuData,
							getApplicationContext());
					lv_pl.setAdapter(adapter);
				}

			}
			// Runs for an empty result too, so the dialog from onPreExecute is dismissed whether
			// or not data arrived.
			dialog.dismiss();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Umeng session statistics rely on onResume and onPause being reported in pairs on every
		// resume and pause.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * True means the next tap sends a like and false means it sends an unlike. It starts true each
	 * time the activity is created.
	 */
	private boolean weizan = true;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_dp_likess:
			Log.e("11", "11");
			if (weizan) {
				// The like task sends an empty last argument and the unlike task sends "1". That
				// argument is the only difference between the two requests.
				new danpingzanTask().execute("");
				Toast.makeText(NewDanPingXQActivity.this, "您为该单品点了赞",
						Toast.LENGTH_SHORT).show();
				Log.e("11", "22");
				iv_like.setImageResource(R.drawable.huodong_xiangqing_like_pre);
			} else {
				new danpingqzanTask().execute("");
				Log.e("11", "33");
				Toast.makeText(NewDanPingXQActivity.this, "您取消了该单品的赞",
						Toast.LENGTH_SHORT).show();
				iv_like.setImageResource(R.drawable.huodong_xiangqing_like);
			}
			// Flips on every tap whatever the request returns. The icon and toast change before
			// the request finishes.
			weizan = !weizan;
			break;
		case R.id.tv_danping_fh:
			finish();
			break;
		case R.id.iv_danping_share:
			showShare();
			break;
		case R.id.ib_pen:
			Intent intent = new Intent(NewDanPingXQActivity.this,
					PublishPlinLunActivity.class);
			// The comment editor receives the same danp_id this screen was opened with. Comments
			// are loaded only in onCreate, so a newly posted comment shows here only when the
			// screen is created again.
			intent.putExtra("danp_id", getIntent().getStringExtra("danp_id"));
			startActivity(intent);
			break;
		default:
			break;
		}

	}

	/**
	 * Sends a like for danp_id with sn and an empty flag. The reply is only logged, and nothing on
	 * screen depends on it.
	 */
	private class danpingzanTask extends AsyncTask<String, String, String> {
		@Override
		protected String doInBackground(String... params) {
			String datas = "";
			try {
				String dpzan = getIntent().getStringExtra("danp_id");
				Log.e("xxxxxxx", String.valueOf(dpzan));
				
				Log.e("qqqqq", String.valueOf(sn));
				
				InputStream instr = Dortario_Httppost.dpzanHttpPostDatas(
						Dortario_HttpUtils.danpz, dpzan, sn, "");
				datas = Dortario_Httppost.getData(instr);

			} catch (Exception e) {
				e.printStackTrace();
			}
			return datas;
		}

		@Override
		protected void onPostExecute(String result) {
			if (result != "") {
				super.onPostExecute(result);
				Log.e("activityxqxqxqxq test", result);
			}
		}
	}

	/**
	 * Same request as danpingzanTask but with the flag "1", started by the unlike branch of
	 * onClick. The reply is only logged.
	 */
	private class danpingqzanTask extends AsyncTask<String, String, String> {
		@Override
		protected String doInBackground(String... params) {
			String datas = "";
			try {
				String dpzan = getIntent().getStringExtra("danp_id");
				InputStream instr = Dortario_Httppost.dpzanHttpPostDatas(
						Dortario_HttpUtils.danpz, dpzan, sn, "1");
				datas = Dortario_Httppost.getData(instr);

			} catch (Exception e) {
				e.printStackTrace();
			}
			return datas;
		}

		@Override
		protected void onPostExecute(String result) {
			if (result != "") {
				super.onPostExecute(result);
				Log.e("activityxqxqxqxq test", result);
			}
		}
	}
	
	
	/**
	 * Called from onPreExecute on the main thread, so the same dialog instance is shown for each
	 * detail load.
	 */
	private void startProgressDialog() {
		// The dialog is created once and reused on later calls.
		if (dialog == null) {
			dialog = CustomProgressDialog.createDialog(this);
			dialog.setMessage("");
		}
		dialog.show();
	}
}
