/*
 * Shows one chat conversation as plain text rows and sends typed text through EMChatManager.
 * onCreate picks the partner id from the intent (userId for single chat, groupId otherwise), loads
 * that conversation once and binds the messages list to the adapter. refresh rebuilds messages
 * from the conversation, and sendText calls it after each send so the new message appears. Both
 * rely on onCreate having set conversation, messages and adapter first.
 */
package com.dortario.mian;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天页面：单聊（userId、nicheng）或群聊（chatType=2、groupId），显示会话的消息，发送文字消息
 */
public class ChatActivity extends Activity {
	public static final int CHATTYPE_SINGLE = 1;
	public static final int CHATTYPE_GROUP = 2;
	int chatType;
	String toChatUsername;
	EMConversation conversation;
	ListView listView;
	EditText et_sendmessage;
	List<String> messages = new ArrayList<String>();
	ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_chat);
		// A missing chatType extra means single chat; any value other than 1 takes the partner id
		// from groupId.
		chatType = getIntent().getIntExtra("chatType", CHATTYPE_SINGLE);
		String nicheng = getIntent().getStringExtra("nicheng");
		if (chatType == CHATTYPE_SINGLE) {
			toChatUsername = getIntent().getStringExtra("userId");
		} else {
			toChatUsername = getIntent().getStringExtra("groupId");
		}
		TextView title = (TextView) findViewById(R.id.title);
		// The title prefers nicheng. Without it, group chats show a fixed label and single chats
		// show the partner id.
		title.setText(nicheng != null ? nicheng : (chatType == CHATTYPE_GROUP ? "群聊" : toChatUsername));
		findViewById(R.id.btn_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		listView = (ListView) findViewById(R.id.list);
		et_sendmessage = (EditText) findViewById(R.id.et_sendmessage);
		conversation = EMChatManager.getInstance().getConversation(toChatUsername);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, messages);
		listView.setAdapter(adapter);
		refresh();
		Button send = (Button) findViewById(R.id.btn_send);
		send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String content = et_sendmessage.getText().toString();
				// Only completely empty input is skipped; the text is not trimmed, so input of
				// only spaces is still sent.
				if (content.length() > 0) {
					sendText(content);
				}
			}
		});
	}

	/** 发送文字消息 */
	private void sendText(String content) {
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		if (chatType == CHATTYPE_GROUP) {
			message.setChatType(EMMessage.ChatType.GroupChat);
		}
		message.addBody(new TextMessageBody(content));
		message.setReceipt(toChatUsername);
		EMChatManager.getInstance().sendMessage(message);
		et_sendmessage.setText("");
		refresh();
	}

	/** 显示会话里的消息 */
	private void refresh() {
		// messages is the adapter's own backing list, so it is refilled in place; assigning a new
		// list would leave the adapter showing the old rows.
		messages.clear();
		for (EMMessage m : conversation.getAllMessages()) {
			messages.add(((TextMessageBody) m.getBody()).getMessage());
		}
		adapter.notifyDataSetChanged();
		listView.setSelection(messages.size() - 1);
	}
}
