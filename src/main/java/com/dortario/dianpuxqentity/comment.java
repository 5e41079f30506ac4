/*
 * Holds one comment row: id, username, creation time, content and head image, each a String.
 * create_time is kept as received and never parsed into a date, so any sorting or formatting is
 * left to callers.
 */
package com.dortario.dianpuxqentity;

public class comment {
	String id;
	String username;
	String create_time;
	String content;
	String head_img;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getCreate_time() {
		return create_time;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getHead_img() {
		return head_img;
	}
	public void setHead_img(String head_img) {
		this.head_img = head_img;
	}
}
