/*
 * Stand-in for the shop backend (not the app's code): malls, floors, categories and nearby malls (Ecshop/getEcshopInfo, getFloorList, Look/getSysInterest...).
 */
package com.dortario.stubserver;

public class MallApi {

	static void register(StubServer s, Store store) {
	}
}
