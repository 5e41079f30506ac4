/*
 * Stand-in for the shop backend (not the app's code): the start page and the home feed.
 */
package com.dortario.stubserver;

public class HomeApi {

	static void register(StubServer s, Store store) {
		// LOgo_Main reads DengRuData: data = the start image's URL.
		s.on(StubServer.API + "/Ecshop/getStartPageImg", form ->
				StubServer.reply(s.url(store.object("settings").getString("start_page_img"))));
	}
}
