/*
 * Sends two kinds of POST requests. The first is a multipart upload of image files, each as a
 * head_img field, to Dortario_HttpUtils.zhiliaoxiugaia with the given query appended; it runs on a
 * fresh thread whose only output is a log line. The second is a form post of a comment through
 * Dortario_Httppost.post, whose response stream goes back to the caller. NEWnewta and
 * NewImageBucketChooseActivity call the upload with a user_id query.
 */
package com.nui.multiphotopicker.view;

import android.util.Log;

import com.dortario.http.Dortario_HttpUtils;
import com.dortario.http.Dortario_Httppost;
import com.dortario.utils.NetUtil;

import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 上传头像和提交炫耀评论
 */
public class HttpPostUtil {

	/**
	 * 上传头像：在新线程里把文件作为 head_img 字段 multipart 提交
	 * @param query 接在地址后面的参数，如 user_id=1
	 * @param filePaths 头像文件的路径
	 */
	public static void saveheimage(final String query, final String[] filePaths) {
		// The network call runs off the calling thread, since Android rejects network I/O on the
		// main thread; the method returns at once and callers learn nothing of the outcome.
		new Thread() {
			public void run() {
				try {
					URL url = new URL(Dortario_HttpUtils.zhiliaoxiugaia + "?" + query);
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					// 5000 ms bounds only the connect; no read timeout is set here.
					conn.setConnectTimeout(5000);
					conn.setDoOutput(true);
					conn.setRequestMethod("POST");
					conn.setUseCaches(false);
					conn.setRequestProperty("Charset", "UTF-8");
					// The server splits the body by this boundary, so the parts NetUtil writes
					// must use the same one.
					conn.setRequestProperty("Content-Type",
							"multipart/form-data; boundary=--my_boundary--");
					OutputStream os = conn.getOutputStream();
					DataOutputStream ds = new DataOutputStream(os);
					// Each path becomes its own part, all named head_img; an empty array writes no
					// file part before paramsEnd.
					for (String path : filePaths) {
						Map<String, File> fileparams = new HashMap<String, File>();
						fileparams.put("head_img", new File(path));
						NetUtil.writeFileParams(fileparams, ds);
					}
					NetUtil.paramsEnd(ds);
					os.close();
					// getInputStream waits for the reply; an HTTP error status throws here and
					// lands in the catch below.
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
		// Field names and values alternate; any exception from the post reaches the caller.
		return Dortario_Httppost.post(url, "show_id", show_id, "user_id", user_id, "content", content, "pid", pid);
	}
}
