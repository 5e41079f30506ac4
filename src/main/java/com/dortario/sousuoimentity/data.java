package com.dortario.sousuoimentity;

import java.util.List;

public class data {
	List<shops> shops;
	List<users> users;
	List<activitys> activitys;

	public List<shops> getShops() {
		return shops;
	}
	public void setShops(List<shops> shops) {
		this.shops = shops;
	}
	public List<users> getUsers() {
		return users;
	}
	public void setUsers(List<users> users) {
		this.users = users;
	}
	public List<activitys> getActivitys() {
		return activitys;
	}
	public void setActivitys(List<activitys> activitys) {
		this.activitys = activitys;
	}
}
