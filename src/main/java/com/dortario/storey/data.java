/*
 * Holds one store entry whose fields, id included, are all strings, each reached by a plain getter
 * and setter. The list adapter in this package reads the fields directly: it hides the badge only
 * when privilege and activity both equal "0", shows ename when name is empty, and loads shop_logo
 * as an image URI.
 */
package com.dortario.storey;

public class data
{
	String id;
	String name;
	String ename;
	String shop_logo;
	String interest_logo;
	String house_number;
	/**
	 * The adapter calls equals on this value, so it must be set before a row for this entry is
	 * shown.
	 */
	String privilege;
	String activity;

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getEname()
	{
		return ename;
	}

	public void setEname(String ename)
	{
		this.ename = ename;
	}

	public String getShop_logo()
	{
		return shop_logo;
	}

	public void setShop_logo(String shop_logo)
	{
		this.shop_logo = shop_logo;
	}

	public String getInterest_logo()
	{
		return interest_logo;
	}

	public void setInterest_logo(String interest_logo)
	{
		this.interest_logo = interest_logo;
	}

	public String getHouse_number()
	{
		return house_number;
	}

	public void setHouse_number(String house_number)
	{
		this.house_number = house_number;
	}

	public String getPrivilege()
	{
		return privilege;
	}

	public void setPrivilege(String privilege)
	{
		this.privilege = privilege;
	}

	public String getActivity()
	{
		return activity;
	}

	public void setActivity(String activity)
	{
		this.activity = activity;
	}

}
