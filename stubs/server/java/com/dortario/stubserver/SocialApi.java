/*
 * Stand-in for the shop backend (not the app's code): posts (shows), follows and other users' pages.
 */
package com.dortario.stubserver;

public class SocialApi {

	static void register(StubServer s, Store store) {
	}
}
