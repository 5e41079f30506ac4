/*
 * Shows a value passed in the "danhao" extra and offers sharing. Tapping the share text starts the
 * share SDK and opens its one-tap share sheet. The sheet has a fixed title, comment, site name and
 * link, and leaves the text, image and title link empty.
 */
package com.dortario.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.dortario.mian.R;

public class XinXiFanKuiActivity extends Activity implements Handler.Callback {
	private TextView tvdh, tvshare;
	String danhao;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_xinxifankui);
		// If the extra is missing, this is null, and TextView shows null as empty text.
		danhao=getIntent().getStringExtra("danhao");
		tvdh = (TextView) findViewById(R.id.tv_zcyzm);
		tvshare = (TextView) findViewById(R.id.tv_zcfx);
		tvdh.setText(danhao);
		tvshare.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showShare();
			}
		});
	}


	@Override
	public boolean handleMessage(Message msg) {
		return false;
	}
	
	/**
	 * 第三方分享
	 */
	private void showShare() {
		// The SDK is started on each tap, before the share sheet is built.
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();

		// 分享时Notification的图标和文字
		oks.setNotification(R.drawable.ic_launcher, getString(R.string.fenxiang));
		 // title标题，微信、QQ和QQ空间等平台使用
		oks.setTitle("逛街去哪儿");
		// titleUrl QQ和QQ空间跳转链接
		oks.setTitleUrl("");
		 // text是分享文本，所有平台都需要这个字段
		oks.setText("");
		// imageUrl是图片的网络路径，新浪微博、人人网、QQ空间和Linked-In支持此字段
		oks.setImageUrl("");
		//url:仅在微信（包括好友和朋友圈）中使用
		oks.setUrl("http://www.shop.example/live/index.php/Weixin/Index/contentDetail.html?id=");
		 // comment:我对这条分享的评论，仅在人人网和QQ空间使用
		oks.setComment("逛街去哪儿");
		 // site:分享此内容的网站名称，仅在QQ空间使用
		oks.setSite("逛街去哪儿");
		// siteUrl:分享此内容的网站地址，仅在QQ空间使用
		oks.setSiteUrl("http://www.shop.example/live/index.php/Weixin/Index/contentDetail.html?id=");
		// 启动分享GUI
		oks.show(this);
	}
}
