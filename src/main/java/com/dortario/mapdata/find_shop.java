/*
 * Holds a shop id and a background value, both strings, with accessors.
 */
package com.dortario.mapdata;

public class find_shop {
	String id;
	String shop_bg;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getShop_bg() {
		return shop_bg;
	}
	public void setShop_bg(String shop_bg) {
		this.shop_bg = shop_bg;
	}

	
}
