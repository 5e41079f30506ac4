/*
 * Holds up to twelve shop entries in one flat object. Slot n is the fields id n, name n, ename n,
 * shop_logo n and interest_logo n, each with a getter and setter. There is no logic: slots are
 * independent, nothing checks which are filled, and callers reach slot n only through members
 * named with that number.
 */
package com.dortario.shopData;

/**
 * There is no array or index accessor, so code that walks all twelve slots must call each numbered
 * method in turn.
 */
public class data {
	/**
	 * Fields are package-private, so classes in com.dortario.shopData can set them without the
	 * setters. Unset ids read 0 and unset strings read null.
	 */
	int id1;
	/**
	 * The name and ename accessors for every slot sit in a second block, after all the id and logo
	 * accessors.
	 */
	String name1;
	String ename1;
	String shop_logo1;
	String interest_logo1;
	
	/**
	 * Slots 2 to 12 repeat slot 1's five fields, and each slot's fields are read only through its
	 * own numbered accessors.
	 */
	int id2;
	String name2;
	String ename2;
	String shop_logo2;
	String interest_logo2;
	
	int id3;
	String name3;
	String ename3;
	String shop_logo3;
	String interest_logo3;
	
	int id4;
	String name4;
	String ename4;
	String shop_logo4;
	String interest_logo4;
	
	int id5;
	String name5;
	String ename5;
	String shop_logo5;
	String interest_logo5;
	
	int id6;
	String name6;
	String ename6;
	String shop_logo6;
	String interest_logo6;
	
	int id7;
	String name7;
	String ename7;
	String shop_logo7;
	String interest_logo7;
	
	int id8;
	String name8;
	String ename8;
	String shop_logo8;
	String interest_logo8;
	
	int id9;
	String name9;
	String ename9;
	String shop_logo9;
	String interest_logo9;
	
	int id10;
	String name10;
	String ename10;
	String shop_logo10;
	String interest_logo10;
	
	int id11;
	String name11;
	String ename11;
	String shop_logo11;
	String interest_logo11;
	
	/**
	 * Slot 12 is the last; a thirteenth entry has no field to hold it.
	 */
	int id12;
	String name12;
	String ename12;
	String shop_logo12;
	String interest_logo12;
	
	/**
	 * Ids and logos come first, grouped per slot as id, shop logo and interest logo, with each
	 * getter followed by its setter.
	 */
	public int getId1() {
		return id1;
	}
	/**
	 * Setters store the argument as given with no range check, so 0, negative values and ids
	 * duplicated across slots are all accepted.
	 */
	public void setId1(int id1) {
		this.id1 = id1;
	}
	/**
	 * Returns null while slot 1 has no shop logo set.
	 */
	public String getShop_logo1() {
		return shop_logo1;
	}
	/**
	 * Passing null returns the logo to its unset state.
	 */
	public void setShop_logo1(String shop_logo1) {
		this.shop_logo1 = shop_logo1;
	}
	public String getInterest_logo1() {
		return interest_logo1;
	}
	public void setInterest_logo1(String interest_logo1) {
		this.interest_logo1 = interest_logo1;
	}
	/**
	 * A 0 from this getter cannot tell an unset slot 2 from one whose id was set to 0.
	 */
	public int getId2() {
		return id2;
	}
	public void setId2(int id2) {
		this.id2 = id2;
	}
	public String getShop_logo2() {
		return shop_logo2;
	}
	public void setShop_logo2(String shop_logo2) {
		this.shop_logo2 = shop_logo2;
	}
	public String getInterest_logo2() {
		return interest_logo2;
	}
	public void setInterest_logo2(String interest_logo2) {
		this.interest_logo2 = interest_logo2;
	}
	public int getId3() {
		return id3;
	}
	public void setId3(int id3) {
		this.id3 = id3;
	}
	public String getShop_logo3() {
		return shop_logo3;
	}
	public void setShop_logo3(String shop_logo3) {
		this.shop_logo3 = shop_logo3;
	}
	public String getInterest_logo3() {
		return interest_logo3;
	}
	public void setInterest_logo3(String interest_logo3) {
		this.interest_logo3 = interest_logo3;
	}
	public int getId4() {
		return id4;
	}
	public void setId4(int id4) {
		this.id4 = id4;
	}
	public String getShop_logo4() {
		return shop_logo4;
	}
	public void setShop_logo4(String shop_logo4) {
		this.shop_logo4 = shop_logo4;
	}
	public String getInterest_logo4() {
		return interest_logo4;
	}
	public void setInterest_logo4(String interest_logo4) {
		this.interest_logo4 = interest_logo4;
	}
	public int getId5() {
		return id5;
	}
	public void setId5(int id5) {
		this.id5 = id5;
	}
	public String getShop_logo5() {
		return shop_logo5;
	}
	public void setShop_logo5(String shop_logo5) {
		this.shop_logo5 = shop_logo5;
	}
	public String getInterest_logo5() {
		return interest_logo5;
	}
	public void setInterest_logo5(String interest_logo5) {
		this.interest_logo5 = interest_logo5;
	}
	public int getId6() {
		return id6;
	}
	public void setId6(int id6) {
		this.id6 = id6;
	}
	public String getShop_logo6() {
		return shop_logo6;
	}
	public void setShop_logo6(String shop_logo6) {
		this.shop_logo6 = shop_logo6;
	}
	public String getInterest_logo6() {
		return interest_logo6;
	}
	public void setInterest_logo6(String interest_logo6) {
		this.interest_logo6 = interest_logo6;
	}
	/**
	 * Each getter returns the field itself, so setting it through the package-private field or
	 * through the setter gives the same result.
	 */
	public int getId7() {
		return id7;
	}
	public void setId7(int id7) {
		this.id7 = id7;
	}
	public String getShop_logo7() {
		return shop_logo7;
	}
	public void setShop_logo7(String shop_logo7) {
		this.shop_logo7 = shop_logo7;
	}
	public String getInterest_logo7() {
		return interest_logo7;
	}
	public void setInterest_logo7(String interest_logo7) {
		this.interest_logo7 = interest_logo7;
	}
	public int getId8() {
		return id8;
	}
	public void setId8(int id8) {
		this.id8 = id8;
	}
	public String getShop_logo8() {
		return shop_logo8;
	}
	public void setShop_logo8(String shop_logo8) {
		this.shop_logo8 = shop_logo8;
	}
	public String getInterest_logo8() {
		return interest_logo8;
	}
	public void setInterest_logo8(String interest_logo8) {
		this.interest_logo8 = interest_logo8;
	}
	public int getId9() {
		return id9;
	}
	public void setId9(int id9) {
		this.id9 = id9;
	}
	public String getShop_logo9() {
		return shop_logo9;
	}
	public void setShop_logo9(String shop_logo9) {
		this.shop_logo9 = shop_logo9;
	}
	public String getInterest_logo9() {
		return interest_logo9;
	}
	public void setInterest_logo9(String interest_logo9) {
		this.interest_logo9 = interest_logo9;
	}
	public int getId10() {
		return id10;
	}
	public void setId10(int id10) {
		this.id10 = id10;
	}
	public String getShop_logo10() {
		return shop_logo10;
	}
	public void setShop_logo10(String shop_logo10) {
		this.shop_logo10 = shop_logo10;
	}
	public String getInterest_logo10() {
		return interest_logo10;
	}
	public void setInterest_logo10(String interest_logo10) {
		this.interest_logo10 = interest_logo10;
	}
	public int getId11() {
		return id11;
	}
	public void setId11(int id11) {
		this.id11 = id11;
	}
	public String getShop_logo11() {
		return shop_logo11;
	}
	public void setShop_logo11(String shop_logo11) {
		this.shop_logo11 = shop_logo11;
	}
	public String getInterest_logo11() {
		return interest_logo11;
	}
	public void setInterest_logo11(String interest_logo11) {
		this.interest_logo11 = interest_logo11;
	}
	/**
	 * These are the last id and logo accessors; the name block begins after the slot 12 interest
	 * logo setter.
	 */
	public int getId12() {
		return id12;
	}
	public void setId12(int id12) {
		this.id12 = id12;
	}
	public String getShop_logo12() {
		return shop_logo12;
	}
	public void setShop_logo12(String shop_logo12) {
		this.shop_logo12 = shop_logo12;
	}
	public String getInterest_logo12() {
		return interest_logo12;
	}
	public void setInterest_logo12(String interest_logo12) {
		this.interest_logo12 = interest_logo12;
	}
	/**
	 * The name block holds getName and getEname for slots 1 to 12 in order, each getter before its
	 * setter.
	 */
	public String getName1() {
		return name1;
	}
	public void setName1(String name1) {
		this.name1 = name1;
	}
	/**
	 * ename is stored apart from name: setting one leaves the other unchanged, and it stays null
	 * if never set.
	 */
	public String getEname1() {
		return ename1;
	}
	public void setEname1(String ename1) {
		this.ename1 = ename1;
	}
	public String getName2() {
		return name2;
	}
	public void setName2(String name2) {
		this.name2 = name2;
	}
	public String getEname2() {
		return ename2;
	}
	public void setEname2(String ename2) {
		this.ename2 = ename2;
	}
	public String getName3() {
		return name3;
	}
	public void setName3(String name3) {
		this.name3 = name3;
	}
	public String getEname3() {
		return ename3;
	}
	public void setEname3(String ename3) {
		this.ename3 = ename3;
	}
	public String getName4() {
		return name4;
	}
	public void setName4(String name4) {
		this.name4 = name4;
	}
	public String getEname4() {
		return ename4;
	}
	public void setEname4(String ename4) {
		this.ename4 = ename4;
	}
	public String getName5() {
		return name5;
	}
	public void setName5(String name5) {
		this.name5 = name5;
	}
	public String getEname5() {
		return ename5;
	}
	public void setEname5(String ename5) {
		this.ename5 = ename5;
	}
	public String getName6() {
		return name6;
	}
	public void setName6(String name6) {
		this.name6 = name6;
	}
	public String getEname6() {
		return ename6;
	}
	public void setEname6(String ename6) {
		this.ename6 = ename6;
	}
	public String getName7() {
		return name7;
	}
	public void setName7(String name7) {
		this.name7 = name7;
	}
	public String getEname7() {
		return ename7;
	}
	public void setEname7(String ename7) {
		this.ename7 = ename7;
	}
	public String getName8() {
		return name8;
	}
	public void setName8(String name8) {
		this.name8 = name8;
	}
	public String getEname8() {
		return ename8;
	}
	public void setEname8(String ename8) {
		this.ename8 = ename8;
	}
	public String getName9() {
		return name9;
	}
	public void setName9(String name9) {
		this.name9 = name9;
	}
	public String getEname9() {
		return ename9;
	}
	public void setEname9(String ename9) {
		this.ename9 = ename9;
	}
	public String getName10() {
		return name10;
	}
	public void setName10(String name10) {
		this.name10 = name10;
	}
	public String getEname10() {
		return ename10;
	}
	public void setEname10(String ename10) {
		this.ename10 = ename10;
	}
	public String getName11() {
		return name11;
	}
	public void setName11(String name11) {
		this.name11 = name11;
	}
	public String getEname11() {
		return ename11;
	}
	public void setEname11(String ename11) {
		this.ename11 = ename11;
	}
	/**
	 * These are the final slot's name accessors; no method clears or copies a whole slot at once.
	 */
	public String getName12() {
		return name12;
	}
	public void setName12(String name12) {
		this.name12 = name12;
	}
	public String getEname12() {
		return ename12;
	}
	/**
	 * This is the last member of the class. equals and hashCode are not overridden, so two objects
	 * holding the same values still compare unequal.
	 */
	public void setEname12(String ename12) {
		this.ename12 = ename12;
	}
}
