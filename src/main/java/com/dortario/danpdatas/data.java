/*
 * Flattens four product entries into one object. Slots 1 to 4 each carry an id, an image, a name,
 * a price string, a show_price int and a house_number, and every field has a plain getter and
 * setter. Nothing links the slots or checks them, so a caller that fills fewer than four leaves
 * the rest at their defaults.
 */
package com.dortario.danpdatas;

public class data {
  /**
   * These are slot 1's fields. The same six-field pattern repeats for slots 2, 3 and 4 with only
   * the suffix changed, so adding a field means adding it four times along with four accessor
   * pairs.
   */
  int id1;
  String sku_img1;
  String sku_name1;
  /**
   * The price is held as text while show_price is an int; neither is derived from the other here,
   * so each must be set on its own.
   */
  String sku_price1;
  int show_price1;
  String house_number1;
  int id2;
  String sku_img2;
  String sku_name2;
  String sku_price2;
  int show_price2;
  String house_number2;
  int id3;
 String sku_img3;
 String sku_name3;
 String sku_price3;
 int show_price3;
 String house_number3;
 /**
  * In slot 4, as in every slot, an unfilled slot reads 0 for id and show_price and null for its
  * four strings, so a caller cannot tell an unset 0 from one that was set.
  */
 int id4;
  String sku_img4;
  String sku_name4;
  String sku_price4;
  int show_price4;
  String house_number4;
public int getId1() {
	return id1;
}
public void setId1(int id1) {
	this.id1 = id1;
}
public String getSku_img1() {
	return sku_img1;
}
public void setSku_img1(String sku_img1) {
	this.sku_img1 = sku_img1;
}
public String getSku_name1() {
	return sku_name1;
}
public void setSku_name1(String sku_name1) {
	this.sku_name1 = sku_name1;
}
public String getSku_price1() {
	return sku_price1;
}
public void setSku_price1(String sku_price1) {
	this.sku_price1 = sku_price1;
}
public int getShow_price1() {
	return show_price1;
}
public void setShow_price1(int show_price1) {
	this.show_price1 = show_price1;
}
public String getHouse_number1() {
	return house_number1;
}
public void setHouse_number1(String house_number1) {
	this.house_number1 = house_number1;
}
public int getId2() {
	return id2;
}
public void setId2(int id2) {
	this.id2 = id2;
}
public String getSku_img2() {
	return sku_img2;
}
public void setSku_img2(String sku_img2) {
	this.sku_img2 = sku_img2;
}
public String getSku_name2() {
	return sku_name2;
}
public void setSku_name2(String sku_name2) {
	this.sku_name2 = sku_name2;
}
public String getSku_price2() {
	return sku_price2;
}
public void setSku_price2(String sku_price2) {
	this.sku_price2 = sku_price2;
}
public int getShow_price2() {
	return show_price2;
}
public void setShow_price2(int show_price2) {
	this.show_price2 = show_price2;
}
public String getHouse_number2() {
	return house_number2;
}
public void setHouse_number2(String house_number2) {
	this.house_number2 = house_number2;
}
public int getId3() {
	return id3;
}
public void setId3(int id3) {
	this.id3 = id3;
}
public String getSku_img3() {
	return sku_img3;
}
public void setSku_img3(String sku_img3) {
	this.sku_img3 = sku_img3;
}
public String getSku_name3() {
	return sku_name3;
}
public void setSku_name3(String sku_name3) {
	this.sku_name3 = sku_name3;
}
public String getSku_price3() {
	return sku_price3;
}
public void setSku_price3(String sku_price3) {
	this.sku_price3 = sku_price3;
}
public int getShow_price3() {
	return show_price3;
}
public void setShow_price3(int show_price3) {
	this.show_price3 = show_price3;
}
public String getHouse_number3() {
	return house_number3;
}
public void setHouse_number3(String house_number3) {
	this.house_number3 = house_number3;
}
public int getId4() {
	return id4;
}
public void setId4(int id4) {
	this.id4 = id4;
}
public String getSku_img4() {
	return sku_img4;
}
public void setSku_img4(String sku_img4) {
	this.sku_img4 = sku_img4;
}
public String getSku_name4() {
	return sku_name4;
}
public void setSku_name4(String sku_name4) {
	this.sku_name4 = sku_name4;
}
public String getSku_price4() {
	return sku_price4;
}
public void setSku_price4(String sku_price4) {
	this.sku_price4 = sku_price4;
}
public int getShow_price4() {
	return show_price4;
}
public void setShow_price4(int show_price4) {
	this.show_price4 = show_price4;
}
/**
 * This is the last accessor pair. No method reads or writes a whole slot at once, so per-slot code
 * must call six accessors with the matching suffix.
 */
public String getHouse_number4() {
	return house_number4;
}
public void setHouse_number4(String house_number4) {
	this.house_number4 = house_number4;
}
  
  
}
