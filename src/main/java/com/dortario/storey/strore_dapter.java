/*
 * Turns each entry of a Wholedata list into a store row showing a logo, a display name, a house
 * number and an optional badge. getCount, getItem and getView all index the same list, so
 * positions line up across them. Each getView call inflates a fresh row, rebuilds the image
 * options and hands the logo URI to the shared ImageLoader.
 */
package com.dortario.storey;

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
import com.dortario.gpsentity.NameData;
import com.dortario.mian.R;

public class strore_dapter extends BaseAdapter
{
	NameData nameData;
	Context context;
	private Wholedata wholedata;
	private ViewHolder viewHolder;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected DisplayImageOptions options;

	public strore_dapter(Wholedata info, Context context)
	{
		this.wholedata = info;
		this.context = context;
	}

	@Override
	public int getCount()
	{
		return wholedata.getData().size();
	}

	@Override
	public Object getItem(int position)
	{
		return wholedata.data.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The position doubles as the id, so an id changes whenever entries are reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// convertView is ignored and a new row is inflated on every call; attachToRoot is false
		// because the list attaches the row itself.
		convertView = LayoutInflater.from(context).inflate(
				R.layout.strore_listview, parent, false);
		viewHolder = new ViewHolder();
		viewHolder.quanbu_louc = (TextView) convertView
				.findViewById(R.id.quanbu_louc);
		viewHolder.quanbu_dpname = (TextView) convertView
				.findViewById(R.id.quanbu_dpname);
		viewHolder.quanbu_dp = (ImageView) convertView
				.findViewById(R.id.quanbu_dp);
		viewHolder.zhe_louc = (ImageView) convertView
				.findViewById(R.id.zhe_louc);
		// The badge is hidden only when both strings are "0"; privilege "0" with activity "1"
		// still shows the hui drawable. Both values must be non-null because equals is called on
		// them.
		if (wholedata.getData().get(position).privilege.equals("0") && wholedata.getData().get(position).getActivity().equals("0"))
		{
			viewHolder.zhe_louc.setVisibility(View.GONE);
		} else
		{
			viewHolder.zhe_louc.setImageResource(R.drawable.hui);
		}
		options = new DisplayImageOptions.Builder().showStubImage(R.drawable.ic_launcher) // 设置图片下载期间显示的图片
				.showImageForEmptyUri(R.drawable.kongbai) // 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.ic_launcher) // 设置图片加载/解码过程中错误时候显示的图片
				.cacheInMemory() // 设置下载的图片是否缓存在内存中
				.cacheOnDisc() // 设置下载的图片是否缓存在SD卡中
				.build();
		// Passing null as the listener means no callback runs when loading finishes or fails.
		imageLoader.displayImage(wholedata.getData().get(position).shop_logo, viewHolder.quanbu_dp, options,
				null);
		Log.e("打印出的图片是", wholedata.getData().get(position).shop_logo);
		// An empty name falls back to ename; name must be non-null since equals is called on it.
		if (wholedata.getData().get(position).name.equals(""))
		{
			viewHolder.quanbu_dpname.setText(wholedata.getData().get(position).ename);
		} else
		{
			viewHolder.quanbu_dpname.setText(wholedata.getData().get(position).name);
		}
		viewHolder.quanbu_louc.setText(wholedata.getData().get(position).house_number);
		return convertView;
	}

	class ViewHolder
	{
		private TextView quanbu_dpname;
		private TextView quanbu_louc;
		private ImageView quanbu_dp;
		private ImageView zhe_louc;
	}
}
