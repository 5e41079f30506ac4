/*
 * Stand-in for the shop backend (not the app's code): a small HTTP server on 127.0.0.1 that the
 * tests and the start run in-process. It answers the paths the app builds from Dortario_HttpUtils
 * with the form fields Dortario_Httppost sends, and works on the data of Store.
 */
package com.dortario.stubserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class StubServer {

	/** The system property holding the stand-in's address; Dortario_HttpUtils reads it. */
	public static final String PROPERTY = "dortario.server";

	/** The path under which the app's API lives: base + API + "Reg/login". */
	public static final String API = "/live/index.php/Api/";

	/** Answers one request: gets the form fields, returns the reply text. */
	public interface Handler {
		String handle(Map<String, String> form) throws Exception;
	}

	private final HttpServer server;
	private final String base;
	private final Store store;
	private final Map<String, Handler> routes = new ConcurrentHashMap<String, Handler>();
	private final Map<String, byte[]> images = new ConcurrentHashMap<String, byte[]>();

	/**
	 * Starts the stand-in once per JVM and returns its address ("http://127.0.0.1:PORT"). The
	 * system property is the marker, because Robolectric loads this class once per sandbox: when
	 * it is set, nothing is started and its value is returned. The port is free, or the one in
	 * the system property dortario.port.
	 */
	public static String start() {
		synchronized (System.getProperties()) {
			String running = System.getProperty(PROPERTY);
			if (running != null && running.length() > 0) {
				return running;
			}
			System.setProperty("java.awt.headless", "true");
			int port = Integer.parseInt(System.getProperty("dortario.port", "0"));
			try {
				StubServer s = new StubServer(port, Store.load());
				AccountApi.register(s, s.store);
				HomeApi.register(s, s.store);
				MallApi.register(s, s.store);
				ShopApi.register(s, s.store);
				MeApi.register(s, s.store);
				SocialApi.register(s, s.store);
				s.run();
				System.setProperty(PROPERTY, s.base);
				return s.base;
			} catch (Exception e) {
				throw new IllegalStateException("the backend stand-in did not start", e);
			}
		}
	}

	private StubServer(int port, Store store) throws IOException {
		this.store = store;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		server.createContext("/", this::serve);
	}

	/** Starts serving on daemon threads, so that the stand-in never keeps the JVM alive. */
	private void run() throws InterruptedException {
		ExecutorService pool = Executors.newSingleThreadExecutor(r -> {
			Thread t = new Thread(r, "stubserver");
			t.setDaemon(true);
			return t;
		});
		server.setExecutor(pool);
		// The server's dispatcher thread takes its daemon flag from the thread that starts it.
		Thread starter = new Thread(server::start, "stubserver-start");
		starter.setDaemon(true);
		starter.start();
		starter.join();
	}

	/** Answers the exact path (as the app builds it, double slashes included) with the handler. */
	public void on(String path, Handler h) {
		routes.put(path, h);
	}

	/** The stand-in's address, "http://127.0.0.1:PORT". */
	public String base() {
		return base;
	}

	/** A stored path ("/img/shop1.png") as a full URL on the stand-in; "" and null stay "". */
	public String url(String path) {
		if (path == null || path.length() == 0) {
			return "";
		}
		return path.startsWith("/") ? base + path : path;
	}

	/** The app's reply envelope {"data":…,"info":"","status":0}, keys in that order. */
	public static String reply(Object data) {
		return reply(0, data, "");
	}

	/** The app's reply envelope {"data":…,"info":…,"status":…}, keys in that order. */
	public static String reply(int status, Object data, String info) {
		JSONObject o = new JSONObject(true);
		o.put("data", data);
		o.put("info", info);
		o.put("status", status);
		return o.toJSONString();
	}

	private void serve(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getRawPath();
			if (path.startsWith("/img/") && path.endsWith(".png")) {
				send(ex, 200, "image/png", image(path.substring(5, path.length() - 4)));
				return;
			}
			if (path.startsWith("/html/") && path.endsWith(".html")) {
				String page = store.page(path.substring(6, path.length() - 5));
				send(ex, page == null ? 404 : 200, "text/html; charset=utf-8", bytes(page));
				return;
			}
			Handler h = routes.get(path);
			if (h == null) {
				System.err.println("stubserver: no handler for " + ex.getRequestMethod() + " " + path);
				send(ex, 404, "text/plain; charset=utf-8", new byte[0]);
				return;
			}
			Map<String, String> form = form(ex);
			String text;
			synchronized (store) {
				text = h.handle(form);
			}
			send(ex, 200, "application/json; charset=utf-8", bytes(text));
		} catch (Exception e) {
			System.err.println("stubserver: " + ex.getRequestURI() + " failed");
			e.printStackTrace();
			send(ex, 500, "text/plain; charset=utf-8", new byte[0]);
		} finally {
			ex.close();
		}
	}

	/** The fields of the query string and of a url-encoded body; the body wins. */
	private static Map<String, String> form(HttpExchange ex) throws IOException {
		Map<String, String> form = new LinkedHashMap<String, String>();
		parse(ex.getRequestURI().getRawQuery(), form);
		InputStream in = ex.getRequestBody();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) != -1) {
			body.write(buf, 0, n);
		}
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
			parse(new String(body.toByteArray(), StandardCharsets.UTF_8), form);
		} else if (type.startsWith("multipart/form-data")) {
			// each part by its name: a file part gives its file name and size, a text part its text
			java.util.regex.Matcher m = java.util.regex.Pattern.compile(
					"name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?\r\n(?:[^\r\n]+\r\n)*\r\n(.*?)\r\n--", java.util.regex.Pattern.DOTALL)
					.matcher(new String(body.toByteArray(), StandardCharsets.ISO_8859_1));
			while (m.find()) {
				form.put(m.group(1), m.group(2) != null ? m.group(2) + ":" + m.group(3).length()
						: new String(m.group(3).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
			}
		}
		return form;
	}

	private static void parse(String text, Map<String, String> into) {
		if (text == null || text.length() == 0) {
			return;
		}
		for (String pair : text.split("&")) {
			if (pair.length() == 0) {
				continue;
			}
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			into.put(URLDecoder.decode(k, StandardCharsets.UTF_8),
					URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
	}

	/** A 160x120 PNG of one colour, the colour taken from the name. */
	private byte[] image(String name) throws IOException {
		byte[] png = images.get(name);
		if (png == null) {
			int h = name.hashCode();
			float hue = ((h & 0x7fffffff) % 360) / 360f;
			float sat = 0.35f + ((h >>> 9) & 0x3f) / 200f;
			float bri = 0.65f + ((h >>> 17) & 0x3f) / 250f;
			int rgb = Color.HSBtoRGB(hue, sat, bri);
			BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
			for (int y = 0; y < img.getHeight(); y++) {
				for (int x = 0; x < img.getWidth(); x++) {
					img.setRGB(x, y, rgb);
				}
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(img, "png", out);
			png = out.toByteArray();
			images.put(name, png);
		}
		return png;
	}

	private static byte[] bytes(String text) {
		return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		if (body.length > 0) {
			OutputStream os = ex.getResponseBody();
			os.write(body);
			os.close();
		}
	}
}
