/*
 * Holds one entry with an id, a logo, a title, a description and a like value, all strings
 * returned unchanged. like is text, not a number or flag, so callers must compare or parse it
 * themselves.
 */
package com.dortario.dianpuxqentity;

public class activity {
	String id;
	String logo;
	String activity_title;
	String activity_desc;
	String like;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public String getActivity_title() {
		return activity_title;
	}
	public void setActivity_title(String activity_title) {
		this.activity_title = activity_title;
	}
	public String getActivity_desc() {
		return activity_desc;
	}
	public void setActivity_desc(String activity_desc) {
		this.activity_desc = activity_desc;
	}
	public String getLike() {
		return like;
	}
	public void setLike(String like) {
		this.like = like;
	}
}
