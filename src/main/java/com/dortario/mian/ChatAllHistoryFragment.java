/*
 * Lists every chat conversation that has a last message as one text row, and opens ChatActivity
 * for a tapped row. refresh fills two parallel lists, conversationList and rows, in the same
 * order, so a row's position indexes its conversation in the click handler. onResume calls
 * refresh, so the list reflects messages sent while the chat screen was open.
 */
package com.dortario.mian;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表：每个会话一行（对方或群和最后一条消息），点一行打开聊天页面
 */
public class ChatAllHistoryFragment extends Fragment {
	ListView listView;
	/**
	 * conversationList and rows must keep the same length and order, and only refresh changes
	 * them.
	 */
	List<EMConversation> conversationList = new ArrayList<EMConversation>();
	List<String> rows = new ArrayList<String>();
	ArrayAdapter<String> adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		listView = new ListView(getActivity());
		adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, rows);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				EMConversation conversation = conversationList.get(position);
				Intent intent = new Intent(getActivity(), ChatActivity.class);
				// The chat type comes from the last message. A group conversation passes groupId
				// and chatType 2; any other passes only userId, which leaves ChatActivity on its
				// default of single chat.
				if (conversation.getLastMessage().getChatType() == EMMessage.ChatType.GroupChat) {
					intent.putExtra("chatType", ChatActivity.CHATTYPE_GROUP);
					intent.putExtra("groupId", conversation.getUserName());
				} else {
					intent.putExtra("userId", conversation.getUserName());
				}
				startActivity(intent);
			}
		});
		return listView;
	}

	@Override
	public void onResume() {
		super.onResume();
		refresh();
	}

	/** 重新读取所有会话 */
	public void refresh() {
		conversationList.clear();
		rows.clear();
		for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
			EMMessage last = conversation.getLastMessage();
			// Conversations with no message are skipped, so they get neither a row nor an entry in
			// conversationList.
			if (last != null) {
				conversationList.add(conversation);
				rows.add(conversation.getUserName() + "：" + ((TextMessageBody) last.getBody()).getMessage());
			}
		}
		adapter.notifyDataSetChanged();
	}
}
