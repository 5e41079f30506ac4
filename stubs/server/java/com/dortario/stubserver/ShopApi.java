/*
 * Stand-in for the shop backend (not the app's code): shops, items and activities (shop and item detail, collecting, likes, comments, search).
 */
package com.dortario.stubserver;

public class ShopApi {

	static void register(StubServer s, Store store) {
	}
}
