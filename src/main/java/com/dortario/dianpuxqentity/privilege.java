/*
 * Holds one entry with a url, an image, a title, an info text, two prices and an is_group flag.
 * Both prices and the flag are strings, so any arithmetic or comparison needs parsing by the
 * caller. No field is checked or given a default.
 */
package com.dortario.dianpuxqentity;

public class privilege {
	String url;
	String img;
	String title;
	String info;
	String price;
	String price2;
	String is_group;

	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getImg() {
		return img;
	}
	public void setImg(String img) {
		this.img = img;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getInfo() {
		return info;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getPrice2() {
		return price2;
	}
	public void setPrice2(String price2) {
		this.price2 = price2;
	}
	public String getIs_group() {
		return is_group;
	}
	public void setIs_group(String is_group) {
		this.is_group = is_group;
	}
}
