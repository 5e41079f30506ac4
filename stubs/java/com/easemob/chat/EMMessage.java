// Stand-in for the Easemob chat SDK (not the real SDK): a message, with a text body only.
package com.easemob.chat;

public class EMMessage {
	public enum Type { TXT }

	public enum ChatType { Chat, GroupChat }

	private ChatType chatType = ChatType.Chat;
	private String to;
	private MessageBody body;

	public static EMMessage createSendMessage(Type type) {
		return new EMMessage();
	}

	public void setChatType(ChatType chatType) {
		this.chatType = chatType;
	}

	public ChatType getChatType() {
		return chatType;
	}

	public void setReceipt(String to) {
		this.to = to;
	}

	public String getTo() {
		return to;
	}

	public void addBody(MessageBody body) {
		this.body = body;
	}

	public MessageBody getBody() {
		return body;
	}
}
