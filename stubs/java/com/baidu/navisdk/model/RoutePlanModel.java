// Stand-in for the Baidu navigation SDK (not the real SDK): a planned route's end points and
// their names. No route is ever planned here (the key check refuses), so NaviDataEngine hands
// out none.
package com.baidu.navisdk.model;

import android.content.Context;

import com.baidu.navisdk.model.datastruct.RoutePlanNode;

public class RoutePlanModel {
	private final RoutePlanNode startNode;
	private final String startName;
	private final RoutePlanNode endNode;
	private final String endName;

	RoutePlanModel(RoutePlanNode startNode, String startName, RoutePlanNode endNode, String endName) {
		this.startNode = startNode;
		this.startName = startName;
		this.endNode = endNode;
		this.endName = endName;
	}

	public RoutePlanNode getStartNode() {
		return startNode;
	}

	public RoutePlanNode getEndNode() {
		return endNode;
	}

	public String getStartName(Context context, boolean full) {
		return startName;
	}

	public String getEndName(Context context, boolean full) {
		return endName;
	}
}
