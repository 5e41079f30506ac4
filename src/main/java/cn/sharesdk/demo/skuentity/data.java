/*
 * Holds the item detail fields that NewDanPingXQActivity shows. brand_logo and sku_img are image
 * addresses handed to the image loader, sku_name and sku_desc are shown as text, and the comment
 * list feeds the comment adapter.
 */
package cn.sharesdk.demo.skuentity;

import java.util.List;

public class data {
	String brand_logo;
	String sku_img;
	String sku_name;
	String sku_desc;
	/**
	 * A non-empty list hides the no-comments label, and the list reaches DanPingSkuAdapter through
	 * the enclosing SkuData.
	 */
	List<comment> comment;

	public String getBrand_logo() {
		return brand_logo;
	}
	public void setBrand_logo(String brand_logo) {
		this.brand_logo = brand_logo;
	}
	public String getSku_img() {
		return sku_img;
	}
	public void setSku_img(String sku_img) {
		this.sku_img = sku_img;
	}
	public String getSku_name() {
		return sku_name;
	}
	public void setSku_name(String sku_name) {
		this.sku_name = sku_name;
	}
	public String getSku_desc() {
		return sku_desc;
	}
	public void setSku_desc(String sku_desc) {
		this.sku_desc = sku_desc;
	}
	public List<comment> getComment() {
		return comment;
	}
	public void setComment(List<comment> comment) {
		this.comment = comment;
	}
}
