/*
 * Holds one activity record: an integer id and like count plus text fields for a brand logo,
 * title, description, store name and house number, each reached by a plain getter and setter. No
 * method checks or transforms a value, so unset strings stay null and unset ints stay 0.
 */
package com.dortario.sousuoimentity;

public class activitys
{
	int id;
	String brand_logo;
	String activity_desc;// 活动描述
	String activity_title;// 活动标题
	String ecshop_name;// 门店名称
	String house_number;
	int like_num;// 喜欢数量

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public String getBrand_logo()
	{
		return brand_logo;
	}

	public void setBrand_logo(String brand_logo)
	{
		this.brand_logo = brand_logo;
	}
	
	public String getActivity_title()
	{
		return activity_title;
	}

	public void setActivity_title(String activity_title)
	{
		this.activity_title = activity_title;
	}

	

	public String getHouse_number()
	{
		return house_number;
	}

	public void setHouse_number(String house_number)
	{
		this.house_number = house_number;
	}

	public String getActivity_desc()
	{
		return activity_desc;
	}

	public void setActivity_desc(String activity_desc)
	{
		this.activity_desc = activity_desc;
	}

	/**
	 * Returns the stored count as set; nothing here increments it or keeps it non-negative.
	 */
	public int getLike_num()
	{
		return like_num;
	}

	public void setLike_num(int like_num)
	{
		this.like_num = like_num;
	}

	public String getEcshop_name()
	{
		return ecshop_name;
	}

	public void setEcshop_name(String ecshop_name)
	{
		this.ecshop_name = ecshop_name;
	}

}
