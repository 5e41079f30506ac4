// Stand-in for the Easemob chat SDK (not the real SDK): there is no chat service here and
// conversations live only in memory, so loading them from storage does nothing.
package com.easemob.chat;

public class EMChatManager {
	private static final EMChatManager INSTANCE = new EMChatManager();

	public static EMChatManager getInstance() {
		return INSTANCE;
	}

	public void loadAllConversations() {
	}
}
