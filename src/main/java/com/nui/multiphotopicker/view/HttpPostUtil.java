package com.nui.multiphotopicker.view;

import android.util.Log;

import com.dortario.utils.NetUtil;

import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 上传头像和提交炫耀评论
 */
public class HttpPostUtil {

	// 服务器地址：系统属性 dortario.server，默认 http://shop.example
	private static String Http_dortario = System.getProperty("dortario.server", "http://shop.example") + "/live/index.php/Api/";
	// 修改个人资料(头像)
	private static String editMyInfo = Http_dortario + "Reg/editMyInfo";

	/**
	 * 上传头像：在新线程里把文件作为 head_img 字段 multipart 提交
	 * @param query 接在地址后面的参数，如 user_id=1
	 * @param filePaths 头像文件的路径
	 */
	public static void saveheimage(final String query, final String[] filePaths) {
		new Thread() {
			public void run() {
				try {
					URL url = new URL(editMyInfo + "?" + query);
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					conn.setConnectTimeout(5000);
					conn.setDoOutput(true);
					conn.setRequestMethod("POST");
					conn.setUseCaches(false);
					conn.setRequestProperty("Charset", "UTF-8");
					conn.setRequestProperty("Content-Type",
							"multipart/form-data; boundary=--my_boundary--");
					OutputStream os = conn.getOutputStream();
					DataOutputStream ds = new DataOutputStream(os);
					for (String path : filePaths) {
						Map<String, File> fileparams = new HashMap<String, File>();
						fileparams.put("head_img", new File(path));
						NetUtil.writeFileParams(fileparams, ds);
					}
					NetUtil.paramsEnd(ds);
					os.close();
					String result = NetUtil.readString(conn.getInputStream());
					Log.e("上传头像返回", result);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	/**
	 * 提交炫耀的评论
	 * @param url 评论接口
	 * @param show_id 炫耀的 id
	 * @param user_id 评论人
	 * @param content 评论内容
	 * @param pid 回复的评论 id，"0" 为直接评论
	 */
	public static InputStream xuanyaoplHttpPostDatas(String url, String show_id, String user_id,
			String content, String pid) throws Exception {
		String params = "show_id=" + URLEncoder.encode(show_id, "UTF-8")
				+ "&user_id=" + URLEncoder.encode(user_id, "UTF-8")
				+ "&content=" + URLEncoder.encode(content, "UTF-8")
				+ "&pid=" + URLEncoder.encode(pid, "UTF-8");
		byte[] data = params.getBytes("UTF-8");
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(5000);
		conn.setReadTimeout(5000);
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		conn.setUseCaches(false);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		conn.setFixedLengthStreamingMode(data.length);
		OutputStream os = conn.getOutputStream();
		os.write(data);
		os.close();
		return conn.getInputStream();
	}
}
