/*
 * Hosts two fragments in one container and switches between them with two buttons, keeping both
 * alive rather than replacing them. onCreate adds both in one transaction with only the
 * conversation fragment shown. show then hides the current fragment, reveals the chosen one, and
 * updates currentFragment and the selected state of both buttons. currentFragment must always
 * point at the visible fragment, because show hides whichever fragment it names.
 */
package com.dortario.mian;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

/**
 * 消息列表：会话（ChatAllHistoryFragment）和炫耀（ContactlistFragment）两页，放在 fragment_container 里，
 * 由 btn_conversation、btn_address_list 切换
 */
public class MainActivitys extends FragmentActivity {
	private ChatAllHistoryFragment chatHistoryFragment;
	private ContactlistFragment contactListFragment;
	private Fragment currentFragment;
	private Button btn_conversation;
	private Button btn_address_list;
	private TextView unreadLabel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main_activitys);
		unreadLabel = (TextView) findViewById(R.id.unread_msg_number);
		unreadLabel.setVisibility(View.INVISIBLE);
		btn_conversation = (Button) findViewById(R.id.btn_conversation);
		btn_address_list = (Button) findViewById(R.id.btn_address_list);
		chatHistoryFragment = new ChatAllHistoryFragment();
		contactListFragment = new ContactlistFragment();
		currentFragment = chatHistoryFragment;
		// Adding both fragments at once and hiding one means a switch never recreates a fragment,
		// so each keeps its views between switches.
		getSupportFragmentManager().beginTransaction()
				.add(R.id.fragment_container, chatHistoryFragment)
				.add(R.id.fragment_container, contactListFragment)
				.hide(contactListFragment).show(chatHistoryFragment).commit();
		btn_conversation.setSelected(true);
		btn_conversation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				show(chatHistoryFragment);
			}
		});
		btn_address_list.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				show(contactListFragment);
			}
		});
	}

	private void show(Fragment fragment) {
		// Tapping the button of the fragment already shown commits no transaction but still resets
		// the button selection.
		if (fragment != currentFragment) {
			getSupportFragmentManager().beginTransaction().hide(currentFragment).show(fragment).commit();
			currentFragment = fragment;
		}
		btn_conversation.setSelected(fragment == chatHistoryFragment);
		btn_address_list.setSelected(fragment == contactListFragment);
	}
}
