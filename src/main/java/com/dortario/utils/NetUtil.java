package com.dortario.utils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Map;

/**
 * 拼写 multipart/form-data 请求体，读取返回内容
 */
public class NetUtil {

	// 与请求头 Content-Type 里的 boundary=--my_boundary-- 相同
	private static final String BOUNDARY = "--my_boundary--";

	/**
	 * 写入普通文本参数
	 */
	public static void writeStringParams(Map<String, String> textParams, DataOutputStream ds)
			throws Exception {
		for (Map.Entry<String, String> entry : textParams.entrySet()) {
			ds.write(("--" + BOUNDARY + "\r\n").getBytes("UTF-8"));
			ds.write(("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n\r\n")
					.getBytes("UTF-8"));
			ds.write(entry.getValue().getBytes("UTF-8"));
			ds.write("\r\n".getBytes("UTF-8"));
		}
	}

	/**
	 * 写入文件参数
	 */
	public static void writeFileParams(Map<String, File> fileParams, DataOutputStream ds)
			throws Exception {
		for (Map.Entry<String, File> entry : fileParams.entrySet()) {
			File file = entry.getValue();
			ds.write(("--" + BOUNDARY + "\r\n").getBytes("UTF-8"));
			ds.write(("Content-Disposition: form-data; name=\"" + entry.getKey()
					+ "\"; filename=\"" + file.getName() + "\"\r\n").getBytes("UTF-8"));
			ds.write("Content-Type: application/octet-stream\r\n\r\n".getBytes("UTF-8"));
			FileInputStream fis = new FileInputStream(file);
			try {
				byte[] buffer = new byte[1024];
				int len;
				while ((len = fis.read(buffer)) != -1) {
					ds.write(buffer, 0, len);
				}
			} finally {
				fis.close();
			}
			ds.write("\r\n".getBytes("UTF-8"));
		}
	}

	/**
	 * 写入参数结束标记
	 */
	public static void paramsEnd(DataOutputStream ds) throws Exception {
		ds.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
		ds.flush();
	}

	/**
	 * 把输入流读成字符串(UTF-8)
	 */
	public static String readString(InputStream is) throws Exception {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len;
		while ((len = is.read(buffer)) != -1) {
			bos.write(buffer, 0, len);
		}
		is.close();
		return new String(bos.toByteArray(), "UTF-8");
	}
}
