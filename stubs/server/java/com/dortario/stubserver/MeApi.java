/*
 * Stand-in for the shop backend (not the app's code): the signed-in user's own data (Reg/getMyInfo, editMyInfo, collections, orders, update check).
 */
package com.dortario.stubserver;

public class MeApi {

	static void register(StubServer s, Store store) {
	}
}
