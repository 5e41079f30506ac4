/*
 * Groups four objects of types user1 through user4, each kept in a field of the same name and
 * reached by a plain getter and setter. No setter checks its value.
 */
package com.dortario.xuanyaoentity;

public class info
{
	user1 user1;
	user2 user2;
	user3 user3;
	user4 user4;

	public user1 getUser1()
	{
		return user1;
	}

	public void setUser1(user1 user1)
	{
		this.user1 = user1;
	}

	public user2 getUser2()
	{
		return user2;
	}

	public void setUser2(user2 user2)
	{
		this.user2 = user2;
	}

	public user3 getUser3()
	{
		return user3;
	}

	public void setUser3(user3 user3)
	{
		this.user3 = user3;
	}

	public user4 getUser4()
	{
		return user4;
	}

	public void setUser4(user4 user4)
	{
		this.user4 = user4;
	}

	 
}
