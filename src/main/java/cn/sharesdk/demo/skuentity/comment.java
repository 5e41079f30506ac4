/*
 * Plain holder for one comment's author, create_time, content and head_img strings. The item data
 * keeps a list of these, and the JSON parser fills them through the setters by property name.
 */
package cn.sharesdk.demo.skuentity;

public class comment {
	String author;
	String create_time;
	String content;
	String head_img;

	public String getAuthor() {
		return author;
	}
	public void setAuthor(String author) {
		this.author = author;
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
