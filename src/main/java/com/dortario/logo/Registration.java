/*
 * Runs a phone-number registration screen in two steps. The send-code button checks the number
 * with Check.isPhoneNumberValid and posts it from yanzhenmaTask; a JSON reply with status "0"
 * starts a 60-second countdown on the button. The reply's "data" field is stored as token whatever
 * the status. The finish view checks number, code and password length, then butzhenmaTask posts
 * mobile, smscode, password and token, and status "0" opens Dortario_Signin. The listeners write
 * the shared fields mobile, smscode and password on the UI thread, and the tasks read them on a
 * background thread; token stays null until a send-code reply sets it.
 */
package com.dortario.logo;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dortario.http.Dortario_HttpUtils;
import com.dortario.http.Dortario_Httppost;
import com.dortario.http.Dortario_Json;
import com.dortario.mian.R;
import com.dortario.myapplication.MyApplication;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

public class  Registration extends Activity {
	private EditText userNameEditText;
	private EditText passwordEditText;
	private LinearLayout iv_finsh;
	Button fasongyzm;
	
	
	
	private String smscode;
	private String password;
	private String mobile;
	private String sn;
	private String token;
	private String status;
	/**
	 * Phone-number input; userNameEditText refers to this same view.
	 */
	private EditText shoujimahoama;
	
	private EditText yanzhengma;
	private EditText e_password;
	private String passStatus;
	/**
	 * Parsed send-code reply; entry 0 carries "status" and "data".
	 */
	public List<Map<String, String>> yanzhengma_list;
	/**
	 * Parsed registration reply; entry 0 carries "status".
	 */
	public List<Map<String, String>> passs_list;
	
	/**
	 * Created on the UI thread in field initialisation, so CountDown's posted runnables run there
	 * and may touch the button.
	 */
	private Handler mHandler = new Handler();
	
	 /**
	  * Seconds left in the resend countdown. CountDown counts it down to 0 and then sets it back to
	  * 60.
	  */
	 int seconds = 60;

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_zhuces);
		// Tells the Umeng push service the app started, on every creation of this screen.
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		TextView zhucewc = (TextView) findViewById(R.id.zhuce_wc);
		
		fasongyzm = (Button) this.findViewById(R.id.fasongyzm);
		fasongyzm.setTypeface(MyApplication.tf);
		
		iv_finsh = (LinearLayout) this.findViewById(R.id.iv_zhuc_finsh);
		shoujimahoama = (EditText) this.findViewById(R.id.shoujimahoama);
		shoujimahoama.setTypeface(MyApplication.tf);
		
		yanzhengma = (EditText) this.findViewById(R.id.yanzhengma);
		yanzhengma.setTypeface(MyApplication.tf);
		
		 e_password = (EditText) this.findViewById(R.id.pass);
		e_password.setTypeface(MyApplication.tf);
		
		// Looks up R.id.shoujimahoama again, so this is the same EditText as shoujimahoama and its
		// typeface is set twice.
		userNameEditText = (EditText) this.findViewById(R.id.shoujimahoama);
		userNameEditText.setTypeface(MyApplication.tf);
		
		// Same view as e_password, since both use R.id.pass.
		passwordEditText = (EditText) this.findViewById(R.id.pass);
		passwordEditText.setTypeface(MyApplication.tf);
		
		
		fasongyzm.setOnClickListener(new fasongyzmOnClickListener());

		zhucewc.setOnClickListener(new zhuce_wcOnClickListener());
		
		// The finish view simply closes the screen.
		iv_finsh.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View paramView) {
				finish();
				
			}
		});

	

	}
	
	
	/**
	 * Static, so one timestamp is shared by every Registration instance.
	 */
	private static long lastClickTime;
	/**
	 * Returns true when called less than 500 ms after the last call that returned false; only
	 * false results move lastClickTime. Example: calls at t=1000, 1300 and 1600 give false, true
	 * (300 ms), then false (600 ms since 1000).
	 */
	public static boolean isFastDoubleClick() {
	    long time = System.currentTimeMillis();   
	    if ( time - lastClickTime < 500) {   
	        return true;
	    }   
	    lastClickTime = time;   
	    return false;
	}
	public class zhuce_wcOnClickListener implements OnClickListener {

		@Override
		public void onClick(View paramView) {
			// Trimmed values go into the shared fields that butzhenmaTask reads on its background
			// thread.
			smscode = yanzhengma.getText().toString().trim();
			password = e_password.getText().toString().trim();
			mobile =shoujimahoama.getText().toString().trim();
			// Checks run in order: phone number, then empty code, then password length. Only the
			// first failure shows a toast. Example: a valid number, code "1234" and password
			// "abc12" (5 chars) gives the length toast and no request.
			boolean valid=joinSuccess(mobile);
			if(valid){
				
				if(smscode.equals("")){
					Toast.makeText(getApplicationContext(), "验证码不能为空", Toast.LENGTH_SHORT)
							.show();
				}else{
					if(password.length()>=6){
						new butzhenmaTask().execute("");
					}else{
						Toast.makeText(getApplicationContext(), "密码不能少于6位", Toast.LENGTH_SHORT)
								.show();
					}
				}
			}else{
				Toast.makeText(getApplicationContext(), "你的手机号码不正确", Toast.LENGTH_SHORT)
						.show();
			}
		}
		
		
		private boolean joinSuccess(String tel) {
			return Check.isPhoneNumberValid(tel);
		}
		 
	}
	
	
	public class fasongyzmOnClickListener implements OnClickListener {

		@Override
		public void onClick(View paramView) {

			// Only the number is read here; the code and password are not needed to request a
			// code.
			mobile =shoujimahoama.getText().toString().trim();
			boolean valid=joinSuccess(mobile);
			if(valid){
				new yanzhenmaTask().execute("");
			}else{
				Toast.makeText(getApplicationContext(), "手机号码填写错误", Toast.LENGTH_SHORT).show();
			}
		}
		
		
		
		private boolean joinSuccess(String tel) {
			return Check.isPhoneNumberValid(tel);
		}
	}

	
	
	
	/**
	 * Public with one View argument, the shape an XML android:onClick handler needs; it closes the
	 * screen like the finish view.
	 */
	public void back(View v) {
		finish();
	}

	

	
	@Override
	public void onResume() {
		super.onResume();
		// Umeng session tracking; onResume and onPause calls are paired.
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}


	


	private class butzhenmaTask extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {
			// Stays "" if the post or the read throws, and onPostExecute shows its network-failure
			// toast for that result.
			String text = "";
			try {
				InputStream inputStream = Dortario_Httppost.passHttpPostDatas(
						Dortario_HttpUtils.pass, 
						mobile,
						smscode,
						password,
						token
						);
				
				

				text = Dortario_Httppost.getData(inputStream);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			return text;
		}
		

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// A non-empty body is parsed; the empty one from a failed request falls to the network
			// toast.
			if (result != "") {
				// The response is one JSON object. Wrapping it in brackets lets getJSONArray parse
				// it as a one-element array, read at index 0.
				String json = "[" + result + "]";

				try {
					passs_list =  Dortario_Json.getJSONArray(json);
					// "0" means success; any other status shows the check-your-details toast. If
					// "status" is absent, equals throws inside the try, so it is only logged and
					// no toast appears.
					passStatus = passs_list.get(0).get("status");
					if(passStatus.equals("0")){
						// Opens Dortario_Signin without finishing this activity.
						startActivity(new Intent(Registration.this, Dortario_Signin.class));
						Toast.makeText(Registration.this, "注册成功", Toast.LENGTH_SHORT)
						.show();
					}else{
						Toast.makeText(Registration.this, "注册失败,请仔细检查,您的账号信息是否填写正确,或者您的网络是否连接", Toast.LENGTH_SHORT)
						.show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				Toast.makeText(Registration.this, "注册失败，请确认网络后重试", Toast.LENGTH_SHORT).show();
			}
		}

	}
	
	
	private class yanzhenmaTask extends AsyncTask<String, String, String> {
		@Override
		protected String doInBackground(String... params) {
			// Same pattern as butzhenmaTask: "" on any exception.
			String text = "";
			try {
				InputStream inputStream = Dortario_Httppost.mobileHttpPostDatas(
						Dortario_HttpUtils.yanzhengma,
						mobile
						);

				text = Dortario_Httppost.getData(inputStream);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			return text;
		}
		

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if(result!= ""){
				String json = "[" + result + "]";
				
				try {
					yanzhengma_list =  Dortario_Json.getJSONArray(json);
					// Token is saved before the status is checked, so a failed reply also replaces
					// it.
					token = yanzhengma_list.get(0).get("data");
					status = yanzhengma_list.get(0).get("status");
					if(status.equals("0")){
						Toast.makeText(Registration.this, "手机验证成功发送验证码中......", Toast.LENGTH_SHORT)
						.show();
						// The countdown runs on its own thread. Button changes are posted to
						// mHandler so they run on the thread that created it. One countdown at a
						// time: the button is unclickable while one runs.
						if (fasongyzm.isClickable()) {
							fasongyzm.setClickable(false);
							new Thread(new CountDown()).start();
						}
					}else{
						Toast.makeText(Registration.this, "手机验证失败或以被注册", Toast.LENGTH_SHORT)
						.show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				Toast.makeText(Registration.this, "发送失败，请确认网络后重试", Toast.LENGTH_SHORT).show();
			}
		
		}
		
		class CountDown implements Runnable
		{
			@Override
			public void run() {
				// Each pass decrements first, then posts the label, then sleeps 1 s. From 60 the
				// labels run 59 down to 0 over about 60 seconds.
				while(seconds>0)
				{
					seconds--;
					mHandler.post(new Runnable() {
						public void run() {
							// Reads seconds when the runnable runs on the UI thread, not when it
							// was posted.
							fasongyzm.setText(seconds+"后重新发送");
							fasongyzm.setClickable(false);
						}
					});
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				// After the loop the label and clickability are restored, and seconds is reset to
				// 60 for the next send.
				mHandler.post(new Runnable() {
					public void run() {
						fasongyzm.setText("发送验证码");
						fasongyzm.setClickable(true);
					}
				});
				seconds=60;
			}
		}
	}
}
