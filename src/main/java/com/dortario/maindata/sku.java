/*
 * Holds one sku's image URL and id; mainxqdapter reads the URL through getSku_img.
 */
package com.dortario.maindata;

public class sku {
	String sku_img; 

	String id; 
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}



	public String getSku_img() {
		return sku_img;
	}

	public void setSku_img(String sku_img) {
		this.sku_img = sku_img;
	}

	
}
