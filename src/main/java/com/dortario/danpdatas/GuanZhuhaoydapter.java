/*
 * Supplies rows to an AdapterView from the list returned by gzhydata.getData(). getCount and
 * getItem read that list on each call, and getView builds the row for one position. Each row shows
 * a head image loaded through the shared ImageLoader singleton, the username, and one of two
 * drawables chosen from the sex field.
 */
package com.dortario.danpdatas;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dortario.dapter.RoundImageView;
import com.dortario.gzhydata.gzhydata;
import com.dortario.mian.R;

/*
 * 我的关注和好友列表
 */
public class GuanZhuhaoydapter extends BaseAdapter{
  //定义界面的内容
	Context context;
	private ViewHolder viewHolder;
	gzhydata gzhydata;
	protected ImageLoader imageLoader =ImageLoader.getInstance(); // Get singleton instance
	protected DisplayImageOptions options; 
     /**
      * gzhydata and its getData() list must be non-null, because getCount and getView dereference
      * both on every call.
      */
     public   GuanZhuhaoydapter(Context context,gzhydata gzhydata,String guan_fol){
    	this.context=context;
    	this.gzhydata=gzhydata;
    }

	@Override
	public int getCount() {
		return gzhydata.getData().size();
	}

	@Override
	public Object getItem(int position) {
		return gzhydata.getData().get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so they do not stay with an entry if the list order changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is not reused, so the display
		// options and holder below are also rebuilt for each row.
		View view = LayoutInflater.from(context).inflate(R.layout.guanzhuhaoydaper, parent, false);
		options = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.ic_launcher)          //设置图片下载期间显示的图片
		.showImageForEmptyUri(R.drawable.kongbai) //设置图片Uri为空或是错误的时候显示的图片
		.showImageOnFail(R.drawable.ic_launcher)       //设置图片加载或解码过程中发生错误显示的图片	
		.cacheInMemory()                        //设置下载的图片是否缓存在内存中
		.cacheOnDisc()                          //设置下载的图片是否缓存在SD卡中
		.build();
		viewHolder=new ViewHolder();
		viewHolder.guanzutx=(RoundImageView) view.findViewById(R.id.guanzutx);
		imageLoader.displayImage(gzhydata.getData().get(position).getHead_img(), viewHolder.guanzutx,options, null); //显示图片
		viewHolder.guanzunic=(TextView) view.findViewById(R.id.guanzunic);
		viewHolder.guanzunic.setText(gzhydata.getData().get(position).getUsername());
		viewHolder.gzxingbie=(ImageView) view.findViewById(R.id.gzxingbie);
		// Any sex value other than the exact string "0", including an empty string, gets the wo_nv
		// drawable.
		if(gzhydata.getData().get(position).getSex().equals("0")){//性别为0为男
			viewHolder.gzxingbie.setImageResource(R.drawable.wo_nan);
		}else{
			viewHolder.gzxingbie.setImageResource(R.drawable.wo_nv);
		}
		viewHolder.shifugz=(ImageView) view.findViewById(R.id.shifugz);
		return view;
	}
	class ViewHolder{
		RoundImageView guanzutx;//关注的头像
		TextView guanzunic;//关注的用户名
		ImageView gzxingbie;//关注的性别
		ImageView shifugz;//是否已关注
	}

}
