/*
 * Feeds a list with one row per entry of the list inside a SmsyData. getCount and getItem read
 * that list directly, and getItemId is the position itself. getView inflates a new row and loads
 * the entry's logo through the shared ImageLoader. It then picks one of two layouts by the entry's
 * t value: a tall image banner for "1", or a shop row with brand logo, formatted distance and days
 * left. The checks on type come last and hide the time and location lines.
 */
package com.dortario.dapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dortario.mian.R;
import com.dortario.smsyentity.SmsyData;
import com.dortario.smsyentity.data;

import java.math.BigDecimal;
import java.util.Date;

public class SomallsyAdapter extends BaseAdapter {
	Context context;
	SmsyData smsyData;
	private ViewHolder viewHolder = null;
	/**
	 * Universal Image Loader's process-wide instance, so every adapter shown here shares its
	 * memory and disk caches.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	//计时器
	private Handler mHandler = new Handler();
	// 计数器
	private int i = 0;
	// tv中显示的时间
	static TextView shijian;
	//优惠券的时间
	static TextView shijians;
	private int TIME = 1000;
	// 取系统当前时间
	static Date date = new Date();
	static long str;
	   String time;
	// 天
	long tian;
	// 小时
	long shi;
	// 分钟
	long fen;
	// 秒
	long miao;
	long jian;
	/**
	 * Rebuilt on each getView call, so this field holds only the options from the latest row.
	 */
	protected DisplayImageOptions options;
	/**
	 * Keeps the caller's SmsyData by reference, so row count and content follow later changes to
	 * its list once the list view is refreshed.
	 */
	public SomallsyAdapter(Context context, SmsyData smsyData) {

		this.context = context;
		this.smsyData = smsyData;
	}

	@Override
	public int getCount() {
		return smsyData.getData().size();
	}

	@Override
	public Object getItem(int position) {

		return smsyData.getData().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every call inflates a fresh row and never reuses convertView. The holder lives only in
		// this field and is replaced on the next call, so it reflects just the most recently built
		// row.
		viewHolder = new ViewHolder();
		View view = LayoutInflater.from(context).inflate(
				R.layout.somallsouyelistviews_item, parent, false);

		viewHolder.img_icon = (ImageView) view.findViewById(R.id.iv_smsy);// 图片头像
		viewHolder.sy_xia = (RelativeLayout) view.findViewById(R.id.sy_xia);// 子布局
		viewHolder.jiagaodu_a = (LinearLayout)view.findViewById(R.id.jiagaodu_a);
		viewHolder.view_id =  view.findViewById(R.id.view_id);
		viewHolder.tv_smsy_js2 = (TextView) view.findViewById(R.id.tv_smsy_js2);// 剩余时间
		viewHolder.tv_smsy_js3 = (TextView) view.findViewById(R.id.tv_smsy_js3);// 地址
		viewHolder.sy_shopioc = (ImageView) view.findViewById(R.id.sy_shopioc);// 包的图片
		viewHolder.sy_juli = (TextView) view.findViewById(R.id.sy_juli);// 距离
		viewHolder.sy_shizi = (TextView) view.findViewById(R.id.sy_shizi);// 店铺
		viewHolder.sy_beijin = (ImageView) view.findViewById(R.id.sy_beijin);// 优惠券
		viewHolder.sy_tilt1 = (TextView) view.findViewById(R.id.sy_tilt1);// 标题1
		viewHolder.sy_onesc = (TextView) view.findViewById(R.id.sy_onesc);// 标题2
		viewHolder.sy_onesj = (TextView) view.findViewById(R.id.sy_onesj);// 标题3
		// t chooses the layout: "1" gives the banner row and any other value gives the shop row. A
		// null t throws here, because equals is called on it.
		final String tkey = smsyData.getData().get(position).getT();
		options = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.ic_launcher)
		.showImageForEmptyUri(R.drawable.kongbai)
		.showImageOnFail(R.drawable.ic_launcher)
		.cacheInMemory()
		.cacheOnDisc()
		.build();
		//获取图标
		imageLoader.displayImage(smsyData.getData().get(position).getLogo(),viewHolder.img_icon,options,null);
		if (tkey.equals("1")) {
			viewHolder.sy_tilt1.setText(smsyData.getData().get(position).getTitle());//标题
			viewHolder.sy_onesc.setText(smsyData.getData().get(position).getPosition());
			viewHolder.sy_onesj.setText(smsyData.getData().get(position).getStart_time());//插入时间
			viewHolder.tv_smsy_js2.setVisibility(View.GONE);
			viewHolder.sy_xia.setVisibility(View.GONE);
			viewHolder.sy_beijin.setVisibility(View.VISIBLE);
			 viewHolder.sy_beijin.setImageResource(R.drawable.sy_bg);
			 ViewGroup.LayoutParams lp = viewHolder.jiagaodu_a.getLayoutParams();
			 // Heights are raw pixels, not dp: 480 for the container and 476 for the images.
			 lp.height = 480;
			viewHolder.jiagaodu_a.setLayoutParams(lp);
			// The same LayoutParams object goes to both img_icon and sy_beijin, so a later change
			// to one also changes the other.
			ViewGroup.LayoutParams para = viewHolder.img_icon.getLayoutParams();
		    para.height = 476;
		    viewHolder.img_icon.setLayoutParams(para);
		    viewHolder.sy_beijin.setLayoutParams(para);
		    viewHolder.view_id.setVisibility(View.GONE);
		} else {
			viewHolder.view_id.setVisibility(View.VISIBLE);
			viewHolder.sy_beijin.setVisibility(View.GONE);
			viewHolder.sy_shizi.setText(smsyData.getData().get(position)
					.getTitle());
			String Distance = smsyData.getData().get(position).getDistance();
			if (Distance.equals("")) {
				viewHolder.sy_juli.setVisibility(View.GONE);
			}else{
				// The distance string must parse as a whole number, or parseInt throws
				// NumberFormatException. Values under 1000 show as they are: 999 gives "999m".
				int i=Integer.parseInt(Distance);
				if (i < 1000) {
				viewHolder.sy_juli.setText(Distance+"m");
				} else if (i == 1000) {
				viewHolder.sy_juli.setText("1km");
				} else {
				// Above 1000 the value becomes kilometres, rounded half-up to one decimal: 1234
				// gives 1.234 and then "1.2km", and 1260 gives "1.3km".
				float Distances= (float)(i * 0.001);
				float y= new BigDecimal(Distances).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
				viewHolder.sy_juli.setText(y + "km");
				}
			}
				//做时间判断
				if(smsyData.getData().get(position).getDays().equals("0")){
				viewHolder.tv_smsy_js2.setText("截止今天");//时间
				}else{
				viewHolder.tv_smsy_js2.setText("剩余"+smsyData.getData().get(position).getDays()+"天");//时间
				}
				smsyData.getData().get(position).getEnd_time().equals("");
			options = new DisplayImageOptions.Builder()
			.showStubImage(R.drawable.ic_launcher)
			.showImageForEmptyUri(R.drawable.kongbai)
			.showImageOnFail(R.drawable.ic_launcher)
			.cacheInMemory()
			.cacheOnDisc()
			.build();
			// Only the shop row loads a brand logo; the banner row leaves sy_shopioc untouched.
			imageLoader.displayImage(smsyData.getData().get(position).getBrand_logo(), viewHolder.sy_shopioc, options, null);
				
			}
		// Runs for both row kinds, and an empty position falls back to the fixed 附近商城 label.
		if(smsyData.getData().get(position).getPosition().equals("")){
			viewHolder.tv_smsy_js3.setText("附近商城");
			
		}else{
			viewHolder.tv_smsy_js3.setText(smsyData.getData().get(position).getPosition());
		}
		// These type checks run after all text and visibility are set, so they win. For type 1 or
		// type 2 both the remaining-time and location lines end up hidden, whatever the url holds.
		if(smsyData.getData().get(position).getType()==2&&smsyData.getData().get(position).getUrl().equals("__HONGBAO__")){//优惠券会先不显示剩余时间和地址
			viewHolder.tv_smsy_js2.setVisibility(View.GONE);
			viewHolder.tv_smsy_js3.setVisibility(View.GONE);
			}
		if(smsyData.getData().get(position).getType()==2){
			viewHolder.tv_smsy_js2.setVisibility(View.GONE);
			viewHolder.tv_smsy_js3.setVisibility(View.GONE);
			}
		if(smsyData.getData().get(position).getType()==1){
			viewHolder.tv_smsy_js2.setVisibility(View.GONE);
			viewHolder.tv_smsy_js3.setVisibility(View.GONE);
			}

		
		return view;
	}

	/**
	 * Holds the views that getView looks up for a single row.
	 */
	class ViewHolder {
		private LinearLayout jiagaodu_a,sy_zuo;
		private TextView tv_smsy_js1, tv_smsy_js2, tv_smsy_js3;
		private TextView sy_shizi, sy_juli,sy_tilt1, sy_onesc, sy_onesj;
		private TextView iv, title2;
		private ImageView img_icon, sy_shopioc, sy_beijin;
		private RelativeLayout sy_xia;
		private View view_id;
	}
}
