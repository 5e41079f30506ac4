/*
 * Edits one profile text field and sends it to the server; the intent's x names the field and id
 * names the user. onCreate only picks the hint. onClick either closes the screen or, for non-empty
 * trimmed input, stores the text in neirong and starts xgTask. xgTask posts id, x and neirong, and
 * closes the screen when the reply is not empty.
 */
package com.dortario.mian;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dortario.http.Dortario_HttpUtils;
import com.dortario.http.Dortario_Httppost;

import java.io.InputStream;

/*
 *  修改昵称/个性签名：x 是要改的字段（username 或 signature），id 是用户
 */
public class NiChengXg extends Activity implements View.OnClickListener{
	String x,id,neirong;
	EditText et_nc;
	TextView tv_no,tv_ok;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ni_chengxg);
		x = getIntent().getStringExtra("x");
		id = getIntent().getStringExtra("id");
		et_nc = (EditText) findViewById(R.id.nic_titleed);
		tv_no = (TextView) findViewById(R.id.nic_plno);
		tv_ok = (TextView) findViewById(R.id.nic_plok);
		// Any x other than signature gets the nickname hint, including when x is missing.
		if ("signature".equals(x)) {
			et_nc.setHint("个性签名");
		} else {
			et_nc.setHint("昵称");
		}
		tv_no.setOnClickListener(this);
		tv_ok.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.nic_plno://取消
			finish();
			break;
		case R.id.nic_plok://保存
			// The input is trimmed, so text of only spaces counts as empty and is not sent.
			neirong = et_nc.getText().toString().trim();
			if (neirong.equals("")) {
				Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
				return;
			}
			new xgTask().execute("");
			break;
		}
	}

	private class xgTask extends AsyncTask<String, String, String> {
		@Override
		protected String doInBackground(String... arg0) {
			try {
				InputStream inputStream = Dortario_Httppost.gerenzlHttpPostDatas(
						Dortario_HttpUtils.zhiliaoxiugaia, id, x, neirong);
				return Dortario_Httppost.getData(inputStream);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Any failure returns "". onPostExecute shows that as a failure toast and keeps the
			// screen open so the user can try again.
			return "";
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (result != "") {
				Toast.makeText(NiChengXg.this, "修改成功", Toast.LENGTH_SHORT).show();
				finish();
			} else {
				Toast.makeText(NiChengXg.this, "修改失败", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
