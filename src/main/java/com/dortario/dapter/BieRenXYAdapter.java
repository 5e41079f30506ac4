/*
 * Renders a list of posts as rows of the activity_zhuyexuanyao layout, one row per element of the
 * supplied list. Every getView inflates a fresh row and hides its delete view. It loads the first
 * post image through the shared image loader, or hides that image when its URL is empty. It then
 * fills user name, title, comment count, like count and time; the two nested MyListViews are only
 * looked up and stored in the holder.
 */
package com.dortario.dapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dortario.mian.R;
import com.dortario.myview.MyListViews;
import com.dortario.xuanyaoentity.data;

import java.util.List;

public class BieRenXYAdapter extends BaseAdapter{
	Context context;
	List<data> list;
	private ViewHolder viewHolder;
	protected DisplayImageOptions options;
	private LayoutInflater infla;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	
	public BieRenXYAdapter(Context context,List<data> list) {
		this.context=context;
		this.list=list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater infla = LayoutInflater.from(context);
		convertView=infla.inflate(R.layout.activity_zhuyexuanyao, parent,false);
		
		// The launcher icon shows while loading and on failure, kongbai for an empty URI, with
		// memory and disc caching.
		options = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.ic_launcher)
		.showImageForEmptyUri(R.drawable.kongbai)
		.showImageOnFail(R.drawable.ic_launcher).cacheInMemory()
		.cacheOnDisc().build();
		viewHolder=new ViewHolder();
		viewHolder.tx_dp=(TextView) convertView.findViewById(R.id.tv_xuanyao_dp);
		viewHolder.tv_del=(TextView) convertView.findViewById(R.id.tv_xuanyao_delete);
		// The delete view is hidden on every row, so no row built here shows it.
		viewHolder.tv_del.setVisibility(View.GONE);
		viewHolder.txUserName=(TextView) convertView.findViewById(R.id.tv_xuanyao_name);
		viewHolder.txShortTitle=(TextView) convertView.findViewById(R.id.tv_xuanyao_title);
		viewHolder.imgfb=(ImageView) convertView.findViewById(R.id.iv_xuanyao_fb);
		viewHolder.txLike=(TextView) convertView.findViewById(R.id.tv_xuanyao_dianz);
		viewHolder.lv_pl=(MyListViews) convertView.findViewById(R.id.lv_xuanyao_pl);
		viewHolder.lv_hf=(MyListViews) convertView.findViewById(R.id.lv_xuanyao_hf);
		viewHolder.tx_time=(TextView) convertView.findViewById(R.id.tv_xuyaoyao_time);
		// Logs the first image URL and the head image URL of each row at error level under the
		// wangzhi tag.
		Log.e("wangzhi", list.get(position).getImg1()+"___________"+list.get(position).getHead_img());
		// An empty img1 hides the post image instead of loading it; getImg1 must not return null,
		// since equals is called on it. Each row is freshly inflated, so this hidden state never
		// carries over to another position.
		if(list.get(position).getImg1().equals("")){
			viewHolder.imgfb.setVisibility(View.GONE);
		}else{
			imageLoader.displayImage(list.get(position).getImg1(), viewHolder.imgfb,options,null);
		}
		viewHolder.txUserName.setText(list.get(position).getUsername());
		viewHolder.txShortTitle.setText(list.get(position).getTitle());
		// The comment and like counts go to setText as returned, without the empty-string
		// conversion the activity adapters use.
		viewHolder.tx_dp.setText(list.get(position).getComment_num());
		viewHolder.txLike.setText(list.get(position).getLike_num());
		viewHolder.tx_time.setText(list.get(position).getCreate_time());
		
		return convertView;
	}
	
	class ViewHolder{  
		public ImageView imgIcon,imgfb;  
        public TextView tx_dp,tx_time,txUserName,txShortTitle,txMarketPrice,txLike,txSaleCount,tv_del;  
        public MyListViews lv_pl,lv_hf;
    } 

}
