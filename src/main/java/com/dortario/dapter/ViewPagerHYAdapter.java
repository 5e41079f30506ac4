/*
 * Lists users from a search result, with the count and rows taken from
 * souSuoData.getData().getUsers(). getView inflates viewp_lv_yh and loads the avatar into a
 * RoundImageView through the shared ImageLoader. It then sets the name and signature and picks two
 * icons from string flags: sex, and whether the user is followed. Each call builds a new row and a
 * new holder, and convertView is never reused.
 */
package com.dortario.dapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dortario.mian.R;
import com.dortario.sousuoimentity.SouSuoData;
import com.dortario.sousuoimentity.users;

/**
 * @注释：搜索用户适配器
 *
 */
public class ViewPagerHYAdapter extends BaseAdapter{
	Context context;
	private ViewHolder viewHolder;
	protected ImageLoader imageLoader =  ImageLoader.getInstance();
	protected DisplayImageOptions options;
	SouSuoData souSuoData;
	/**
	 * Stores the SouSuoData reference; every adapter method reads the user list through it at call
	 * time.
	 */
	public ViewPagerHYAdapter(Context context,SouSuoData souSuoData){
		this.context=context;
		this.souSuoData=souSuoData;
	}
	public int getCount() {
		return souSuoData.getData().getUsers().size();
	}
	public Object getItem(int position) {
		return  souSuoData.getData().getUsers().get(position);
	}
	public long getItemId(int position) {
		return position;
	}
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.viewp_lv_yh, parent, false);
		// Rebuilt per row: ic_launcher while loading or on failure, kongbai for an empty URI.
		options = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.ic_launcher)//正在加载
		.showImageForEmptyUri(R.drawable.kongbai)//加载空图片
		.showImageOnFail(R.drawable.ic_launcher)
		.cacheInMemory()//缓存到内存
		.cacheOnDisc()//缓存到磁盘
		.build();
		viewHolder = new ViewHolder();
		// The avatar view is cast to RoundImageView, so the layout must declare that class at
		// iv_ss_yh_tx or the cast throws ClassCastException.
		viewHolder. img_icon = (RoundImageView) view.findViewById(R.id.iv_ss_yh_tx);
		viewHolder.sousuoxinbie = (ImageView) view.findViewById(R.id.sousuoxinbie);
		viewHolder.sousuogz = (ImageView) view.findViewById(R.id.sousuogz);
		viewHolder.tx_brand_name = (TextView) view.findViewById(R.id.tv_ss_yh_name);//用户名字
		viewHolder.tx_short_title = (TextView) view.findViewById(R.id.tv_ss_yh_qm);
		imageLoader.displayImage(souSuoData.getData().getUsers().get(position).getHead_img(),viewHolder.img_icon, options,null);//获取头像
		viewHolder.tx_brand_name.setText(souSuoData.getData().getUsers().get(position).getUsername());//获取名字
		// An empty signature is not written, so the TextView keeps whatever text the layout gives
		// it.
		if(!souSuoData.getData().getUsers().get(position).getSignature().equals("")){//获取个性签名
		   viewHolder.tx_short_title.setText(souSuoData.getData().getUsers().get(position).getSignature());
		}
		// Sex "0" selects wo_nan, and any other value, including unexpected ones, selects wo_nv.
		if(souSuoData.getData().getUsers().get(position).getSex().equals("0")){
			 viewHolder.sousuoxinbie.setImageResource(R.drawable.wo_nan);//男
		 }else{
			 viewHolder.sousuoxinbie.setImageResource(R.drawable.wo_nv);//女
		 }
		// Is_like "0" shows the not-followed icon dianpu_wo, and any other value shows
		// dianpu_wo_pre.
		if(souSuoData.getData().getUsers().get(position).getIs_like().equals("0")){
			viewHolder.sousuogz.setImageResource(R.drawable.dianpu_wo);//未加关注
		}else{
			viewHolder.sousuogz.setImageResource(R.drawable.dianpu_wo_pre);//已关注
		}
		return view;
	}
	/**
	 * Holds the views found in getView, with the avatar typed as RoundImageView to match the cast
	 * there.
	 */
	class ViewHolder {
		private RoundImageView img_icon;
		private ImageView sousuoxinbie;
		private ImageView sousuogz;
		private ImageView img_sex;
		private TextView tx_brand_name;
		private TextView tx_short_title;
	}
}
