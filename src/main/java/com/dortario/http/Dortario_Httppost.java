/*
 * Every endpoint method is a wrapper that fixes the field names and hands name/value pairs to
 * post. post form-encodes them and sends one POST per call on a new connection, so calls share
 * nothing except the timeout constant. Callers read the returned stream with getData, which also
 * closes it, so each stream goes to getData exactly once. All methods block on network I/O, and
 * Android refuses network calls on the main thread, so they must run on a background thread.
 */
package com.dortario.http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The app's calls to its backend. Each method posts its arguments, under one fixed list of field
 * names, as an application/x-www-form-urlencoded UTF-8 form to the given URL, and returns the
 * reply stream. A null argument is sent as an empty field. getData reads a reply as text.
 */
public class Dortario_Httppost {

	/**
	 * In milliseconds and used for both connecting and reading, so a silent server fails the call
	 * after five seconds at either stage.
	 */
	private static final int TIMEOUT = 5000;

	/**
	 * Posts the fields, given as name, value, name, value..., and returns the reply stream. A URL
	 * that already carries a query string keeps it. Throws when the server cannot be reached or
	 * answers with an error status.
	 */
	public static InputStream post(String url, String... fields) throws Exception {
		StringBuilder form = new StringBuilder();
		// Steps over name/value pairs two at a time. The i + 1 < length test drops a trailing name
		// that has no value, so an odd count never reads past the end; for example ("a", "1", "b")
		// sends only a=1.
		for (int i = 0; i + 1 < fields.length; i += 2) {
			// The ampersand goes between pairs only, never before the first.
			if (form.length() > 0) {
				form.append('&');
			}
			// Names and values are both percent-encoded, with spaces becoming + as URLEncoder
			// does; for example the value "a b&c" is sent as a+b%26c, so & or = inside a value
			// cannot split the form.
			form.append(URLEncoder.encode(fields[i], "UTF-8")).append('=');
			form.append(URLEncoder.encode(fields[i + 1] == null ? "" : fields[i + 1], "UTF-8"));
		}
		// The bytes are computed before connecting so that their exact length can be declared.
		byte[] body = form.toString().getBytes("UTF-8");

		// openConnection does not connect yet; every setting below must come before
		// getOutputStream, which opens the connection.
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(TIMEOUT);
		conn.setReadTimeout(TIMEOUT);
		conn.setRequestMethod("POST");
		// doOutput is what allows a request body to be written.
		conn.setDoOutput(true);
		// Caching is off, so each call goes to the server instead of reusing a stored reply.
		conn.setUseCaches(false);
		conn.setRequestProperty("Charset", "UTF-8");
		conn.setRequestProperty("Content-Type",
				"application/x-www-form-urlencoded; charset=UTF-8");
		// Declaring the length up front sends a Content-Length header and streams the body instead
		// of buffering it; writing more or fewer than body.length bytes makes the request fail.
		conn.setFixedLengthStreamingMode(body.length);
		OutputStream os = conn.getOutputStream();
		os.write(body);
		// Closing the output finishes sending the body; the reply is read only after that.
		os.close();
		// For a status of 400 or above this call throws an IOException instead of returning a
		// stream, which is how an error reply reaches the caller as an exception.
		return conn.getInputStream();
	}

	/**
	 * Reads the reply as UTF-8 text and closes it. Returns the literal "" (callers compare with
	 * != "") when there is no stream, the reply is empty or reading fails.
	 */
	public static String getData(InputStream in) {
		// A null stream gives the same result as an empty reply, so callers handle both alike.
		if (in == null) {
			return "";
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// The whole reply is collected before decoding, so a multi-byte UTF-8 character split
			// across two reads still decodes correctly.
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			String text = new String(out.toByteArray(), "UTF-8");
			// Returns the "" literal rather than the newly built empty String, so the identity
			// check != "" used by callers sees an empty reply as empty.
			return text.length() == 0 ? "" : text;
		} catch (Exception e) {
			e.printStackTrace();
			// A failure partway through discards what was read and returns the same empty literal.
			return "";
		} finally {
			try {
				// Closed on every path, so the stream cannot be read again after this call.
				in.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * The URL carries its own query string (Baidu geoconv, Ecshop/getPeddleFree); the body is
	 * empty.
	 */
	public static InputStream HttpPostDatas(String url) throws Exception {
		return post(url);
	}

	/** Calls that send no field: start image, background, categories, about us. */
	public static InputStream oneHttpPostDatas(String url) throws Exception {
		// Sends the same request as HttpPostDatas: a zero-length form body.
		return post(url);
	}

	/** Ecshop/checkUpdate: the app's version name. */
	public static InputStream GengxinHttpPostDatas(String url,
			String version) throws Exception {
		// A null version is sent as "version=" with an empty value.
		return post(url, "version", version);
	}

	/** Mall calls (shop info, floors, hot shops, find shop): the mall id. */
	public static InputStream ecshopHttpPostDatas(String url,
			String ecshop_id) throws Exception {
		return post(url, "ecshop_id", ecshop_id);
	}

	/** Ecshop/delShow: the post to delete. */
	public static InputStream delxuanyaoHttpPostDatas(String url,
			String show_id) throws Exception {
		return post(url, "show_id", show_id);
	}

	/** Ecshop/getSkulist: the mall id. */
	public static InputStream loudanpxHttpPostDatas(String url,
			String ecshop_id) throws Exception {
		return post(url, "ecshop_id", ecshop_id);
	}

	/** Reg/getSmsCode and Reg/getFindPasswordSmsCode: the phone number. */
	public static InputStream mobileHttpPostDatas(String url, String mobile) throws Exception {
		return post(url, "mobile", mobile);
	}

	/** Reg/getMyInfo: the signed-in user. */
	public static InputStream myHttpPostDatas(String url, String user_id) throws Exception {
		return post(url, "user_id", user_id);
	}

	/** Look/getRandomUserid: the device id. */
	public static InputStream slookHttpPostDatas(String url, String sn) throws Exception {
		return post(url, "sn", sn);
	}

	/** Business/order: the signed-in user. */
	public static InputStream myzcHttpPostDatas(String url, String user_id) throws Exception {
		return post(url, "user_id", user_id);
	}

	/** Ecshop/getCollectedShop: the user. */
	public static InputStream xsguanzHttpPostDatas(String url,
			String user_id) throws Exception {
		return post(url, "user_id", user_id);
	}

	/**
	 * User lists and pages (Reg/getHomepage, Reg/getCollectedUser, Reg/getCollectedMeUser,
	 * Ecshop/getHomepageContent): the user.
	 */
	public static InputStream zhuyetxPostDatas(String url, String user_id) throws Exception {
		return post(url, "user_id", user_id);
	}

	/** Reg/getMyInfo for another user: whose page, and who looks at it. */
	public static InputStream BieRenzyHttpPostDatas(String url, String user_id,
			String my_id) throws Exception {
		// With user_id 12 and my_id 7 the body is user_id=12&my_id=7; the fields follow the
		// argument order.
		return post(url, "user_id", user_id, "my_id", my_id);
	}

	/** Ecshop/getActivity: the mall and the user. */
	public static InputStream activityHttpPostDatas(String url, String ecshop_id,
			String user_id) throws Exception {
		return post(url, "ecshop_id", ecshop_id, "user_id", user_id);
	}

	/** Ecshop/getCollectedShopActivity: the mall and the user. */
	public static InputStream activitygzHttpPostDatas(String url, String ecshop_id,
			String user_id) throws Exception {
		return post(url, "ecshop_id", ecshop_id, "user_id", user_id);
	}

	/** Ecshop/getActivityDetail: the activity and the user. */
	public static InputStream activityxqxHttpPostDatas(String url, String activity_id,
			String user_id) throws Exception {
		return post(url, "activity_id", activity_id, "user_id", user_id);
	}

	/** Ecshop/getShopDetail: the shop and the user. */
	public static InputStream dianpuxqHttpPostDatas(String url, String shop_id,
			String user_id) throws Exception {
		return post(url, "shop_id", shop_id, "user_id", user_id);
	}

	/** Ecshop/queryShopList: the mall and the category. */
	public static InputStream leixingHttpPostDatas(String url, String ecshop_id,
			String interest_id) throws Exception {
		return post(url, "ecshop_id", ecshop_id, "interest_id", interest_id);
	}

	/** Ecshop/getShopList: the mall and the floor. */
	public static InputStream loushopHttpPostDatas(String url, String ecshop_id,
			String floor_id) throws Exception {
		return post(url, "ecshop_id", ecshop_id, "floor_id", floor_id);
	}

	/** Ecshop/addCollect and Ecshop/delCollect: the user and the shop. */
	public static InputStream loveHttpPostDatas(String url, String user_id,
			String shop_id) throws Exception {
		return post(url, "user_id", user_id, "shop_id", shop_id);
	}

	/** Business/goodsDetail: the crowdfunding goods and the user. */
	public static InputStream smsyzcxqHttpPostDatas(String url, String goods_id,
			String user_id) throws Exception {
		return post(url, "goods_id", goods_id, "user_id", user_id);
	}

	/** Ecshop/queryShop: the mall and the keyword. */
	public static InputStream ssdianpuHttpPostDatas(String url, String ecshop_id,
			String keyword) throws Exception {
		return post(url, "ecshop_id", ecshop_id, "keyword", keyword);
	}

	/** Business/sg: the user and the goods. */
	public static InputStream xiadanHttpPostDatas(String url, String user_id,
			String goods_id) throws Exception {
		return post(url, "user_id", user_id, "goods_id", goods_id);
	}

	/** Ecshop/activityLike: the activity, the user, and "1" to take the like back. */
	public static InputStream acdzHttpPostDatas(String url, String activity_id, String user_id,
			String cancel) throws Exception {
		// cancel is sent as given; a null cancel becomes an empty field, which is not the "1" that
		// takes the like back.
		return post(url, "activity_id", activity_id, "user_id", user_id, "cancel", cancel);
	}

	/** Reg/userCollect: the user, the user to follow, and "1" to unfollow. */
	public static InputStream bierengzHttpPostDatas(String url, String user_id,
			String collect_user_id, String cancel) throws Exception {
		return post(url, "user_id", user_id, "collect_user_id", collect_user_id,
				"cancel", cancel);
	}

	/** Ecshop/getSkuDetail: the item, the device id, and the item again. */
	public static InputStream danpingxqHttpPostDatas(String url, String sku_id, String sn,
			String id) throws Exception {
		// Three pairs are sent, so the form has three fields even when sku_id and id carry the
		// same value.
		return post(url, "sku_id", sku_id, "sn", sn, "id", id);
	}

	/** Ecshop/skuComment: the item, the user and the text. */
	public static InputStream skuplHttpPostDatas(String url, String sku_id, String user_id,
			String content) throws Exception {
		return post(url, "sku_id", sku_id, "user_id", user_id, "content", content);
	}

	/** Ecshop/shopComment: the shop, the user and the text. */
	public static InputStream dpplHttpPostDatas(String url, String shop_id, String user_id,
			String content) throws Exception {
		return post(url, "shop_id", shop_id, "user_id", user_id, "content", content);
	}

	/** Ecshop/ecshopComment: the mall, the user and the text. */
	public static InputStream shangcplHttpPostDatas(String url, String ecshop_id,
			String user_id, String content) throws Exception {
		return post(url, "ecshop_id", ecshop_id, "user_id", user_id, "content", content);
	}

	/** Ecshop/skuLike: the item, the device id, and "1" to take the like back. */
	public static InputStream dpzanHttpPostDatas(String url, String sku_id, String sn,
			String cancel) throws Exception {
		return post(url, "sku_id", sku_id, "sn", sn, "cancel", cancel);
	}

	/** Reg/editMyInfo: the user, the profile field to change and its new value. */
	public static InputStream gerenzlHttpPostDatas(String url, String user_id, String field,
			String value) throws Exception {
		// field names the profile value to change and value carries the new content; both are
		// encoded, so a value containing & or = arrives intact.
		return post(url, "user_id", user_id, "field", field, "value", value);
	}

	/** Ecshop/getHxGroupId: the mall, the chen.db value and the user. */
	public static InputStream looknameHttpPostDatas(String url, String ecshop_id, String login,
			String user_id) throws Exception {
		// login is posted exactly as the caller supplies it, encoded like any other value.
		return post(url, "ecshop_id", ecshop_id, "login", login, "user_id", user_id);
	}

	/** Ecshop/contentLike: the feed item, the user, and "1" to take the like back. */
	public static InputStream smsyxqzanHttpPostDatas(String url, String content_id,
			String user_id, String cancel) throws Exception {
		return post(url, "content_id", content_id, "user_id", user_id, "cancel", cancel);
	}

	/** Ecshop/query3: the mall, the keyword and the user. */
	public static InputStream ssHttpPostDatas(String url, String ecshop_id, String keyword,
			String user_id) throws Exception {
		return post(url, "ecshop_id", ecshop_id, "keyword", keyword, "user_id", user_id);
	}

	/** Ecshop/likeShow: the post, the user, and "1" to take the like back. */
	public static InputStream xuanyaozanHttpPostDatas(String url, String show_id,
			String user_id, String cancel) throws Exception {
		return post(url, "show_id", show_id, "user_id", user_id, "cancel", cancel);
	}

	/** Ecshop/getNearbyEcshop: the city, the position and a keyword. */
	public static InputStream gprsHttpPostDatas(String url, String city, String lng, String lat,
			String keyword) throws Exception {
		return post(url, "city", city, "lng", lng, "lat", lat, "keyword", keyword);
	}

	/** Ecshop/queryShopList: the mall, the floor ("0" for all), the category and the page. */
	public static InputStream louccqHttpPostDatas(String url, String ecshop_id, String floor_id,
			String interest_id, String page) throws Exception {
		// Example: mall 5, all floors, category 3 and page 1 give
		// ecshop_id=5&floor_id=0&interest_id=3&page=1.
		return post(url, "ecshop_id", ecshop_id, "floor_id", floor_id,
				"interest_id", interest_id, "page", page);
	}

	/**
	 * Reg/register and Reg/updatePassword: the phone number, the SMS code, the (new) password and
	 * the token sent with the code.
	 */
	public static InputStream passHttpPostDatas(String url, String mobile, String code,
			String password, String token) throws Exception {
		// Four fields in a fixed order; a null code or token is sent as an empty value rather than
		// left out.
		return post(url, "mobile", mobile, "code", code, "password", password, "token", token);
	}

	/** Ecshop/contentDetail: the feed item, the position and the user ("0" for a guest). */
	public static InputStream smsyxqHttpPostDatas(String url, String content_id, String lng,
			String lat, String user_id) throws Exception {
		// lng and lat are strings, passed as the caller formatted them, with no rounding here.
		return post(url, "content_id", content_id, "lng", lng, "lat", lat, "user_id", user_id);
	}

	/** Reg/login32: the user, the position and the liked category ids. */
	public static InputStream thdrtwoHttpPostDatas(String url, String user_id, String lng,
			String lat, String interest_ids) throws Exception {
		// interest_ids is one string, so several ids must be joined by the caller before the call;
		// a comma in it is sent as %2C.
		return post(url, "user_id", user_id, "lng", lng, "lat", lat,
				"interest_ids", interest_ids);
	}

	/**
	 * Ecshop/getHomepageContent: the user, the page, the position and the feed kinds ("1,2").
	 */
	public static InputStream guanzhuhyHttpPostDatas(String url, String user_id, String page,
			String lng, String lat, String t) throws Exception {
		// With t set to "1,2" the form carries t=1%2C2.
		return post(url, "user_id", user_id, "page", page, "lng", lng, "lat", lat, "t", t);
	}

	/** Ecshop/getHomepageContent for the home tab: as guanzhuhyHttpPostDatas, and the chosen mall. */
	public static InputStream souyeHttpPostDatas(String url, String user_id, String ecshop_id,
			String page, String lng, String lat, String t) throws Exception {
		// Same fields as guanzhuhyHttpPostDatas, with ecshop_id inserted after user_id; the field
		// order follows the argument order.
		return post(url, "user_id", user_id, "ecshop_id", ecshop_id, "page", page, "lng", lng, "lat", lat, "t", t);
	}

	/**
	 * Reg/login3: the platform (qq_login, sina_login, wx_login), its user id, the position and
	 * the nickname.
	 */
	public static InputStream thdrHttpPostDatas(String url, String type, String openid,
			String lng, String lat, String nickname) throws Exception {
		// nickname is UTF-8 encoded, so a nickname of 你好 goes out as %E4%BD%A0%E5%A5%BD.
		return post(url, "type", type, "openid", openid, "lng", lng, "lat", lat,
				"nickname", nickname);
	}

	/** Ecshop/getAllShow: the user ("" for all), the list type, the position and the page. */
	public static InputStream zhuyexuanyaoHttpPostDatas(String url, String user_id, String type,
			String lng, String lat, String page) throws Exception {
		// An empty user_id is sent as "user_id=" with nothing after it, the same as a null one.
		return post(url, "user_id", user_id, "type", type, "lng", lng, "lat", lat,
				"page", page);
	}

	/** Reg/login: the account, the password, the position, the device id and a token. */
	public static InputStream drHttpPostDatas(String url, String mobile, String password,
			String lng, String lat, String sn, String token) throws Exception {
		// Six fields, sent with the device id sn and token alongside the account; the reply stream
		// is returned unread for getData.
		return post(url, "mobile", mobile, "password", password, "lng", lng, "lat", lat,
				"sn", sn, "token", token);
	}
}
