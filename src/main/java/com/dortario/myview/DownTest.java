package com.dortario.myview;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载文件到本地目录
 */
public class DownTest {

	/**
	 * @param urlStr   文件地址
	 * @param fileName 保存的文件名
	 * @param savePath 保存的目录，不存在时创建
	 */
	public static void download(String urlStr, String fileName, String savePath) throws Exception {
		URL url = new URL(urlStr);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setConnectTimeout(5000);
		conn.setReadTimeout(10000);
		InputStream is = conn.getInputStream();

		File dir = new File(savePath);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		OutputStream os = new FileOutputStream(new File(dir, fileName));
		try {
			byte[] buffer = new byte[1024];
			int len;
			while ((len = is.read(buffer)) != -1) {
				os.write(buffer, 0, len);
			}
		} finally {
			os.close();
			is.close();
			conn.disconnect();
		}
	}
}
