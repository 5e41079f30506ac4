package com.dortario.shangchangentity;

import java.util.List;

public class data {
	List<comment> comment;

	public List<comment> getComment() {
		return comment;
	}
	public void setComment(List<comment> comment) {
		this.comment = comment;
	}
}
