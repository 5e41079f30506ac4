// Stand-in for the Easemob chat SDK (not the real SDK): there is no chat service here. The
// conversations and their messages are kept on this machine, in this process's memory; sending a
// message only adds it to its conversation. Loading them from storage does nothing.
package com.easemob.chat;

import java.util.Hashtable;

public class EMChatManager {
	private static final EMChatManager INSTANCE = new EMChatManager();

	private final Hashtable<String, EMConversation> conversations = new Hashtable<String, EMConversation>();

	public static EMChatManager getInstance() {
		return INSTANCE;
	}

	public void loadAllConversations() {
	}

	/** The conversation with that user or group, created empty the first time. */
	public synchronized EMConversation getConversation(String username) {
		EMConversation c = conversations.get(username);
		if (c == null) {
			c = new EMConversation(username);
			conversations.put(username, c);
		}
		return c;
	}

	/** Every conversation, by user or group name. */
	public Hashtable<String, EMConversation> getAllConversations() {
		return conversations;
	}

	/** Adds the message to the conversation of its receiver. */
	public void sendMessage(EMMessage message) {
		getConversation(message.getTo()).addMessage(message);
	}
}
