package com.dortario.zhaodianentity;

/**
 * Shares its simple name with com.dortario.storey.data, so import it by package.
 */
public class data
{
	String id;
	String shop_bg;

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getShop_bg()
	{
		return shop_bg;
	}

	public void setShop_bg(String shop_bg)
	{
		this.shop_bg = shop_bg;
	}
}
