// Stand-in for the Easemob chat SDK (not the real SDK): there is no chat service here and groups
// live only in memory, so loading them from storage does nothing.
package com.easemob.chat;

public class EMGroupManager {
	private static final EMGroupManager INSTANCE = new EMGroupManager();

	public static EMGroupManager getInstance() {
		return INSTANCE;
	}

	public void loadAllGroups() {
	}
}
