/*
 * Feeds a list view with one row per floor, where each row shows a floor image and up to three
 * shop slots whose names come from the floor entries. getView inflates a row and binds click
 * handlers that start MoreFlActivity for the floor or NewDpXQActivity for a shop. It also greys
 * out and disables slots whose name is null, then requests the four images through the shared
 * ImageLoader. The static getRoundedCornerBitmap helper clips a bitmap to a rounded shape.
 */
package com.dortario.mapdata;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dortario.activities.MoreFlActivity;
import com.dortario.activities.NewDpXQActivity;
import com.dortario.mian.R;

/**
 * 楼层适配器
 */
public class MapAdapter extends BaseAdapter {
	/**
	 * Universal Image Loader's process-wide singleton, which must be initialised before
	 * displayImage is called.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Rebuilt on every getView call, just before the images are requested.
	 */
	protected DisplayImageOptions options;
	/**
	 * Replaced with a new holder on every getView call, so it only refers to the most recently
	 * bound row.
	 */
	private ViewHolder viewHolder;
	MapDatas data;
	String floor_id;
	Context context;

	public MapAdapter(MapDatas data, Context context) {
		this.data = data;
		this.context = context;
	}

	@Override
	public int getCount() {
		// One row per floor entry; the floor list reached through data must be non-null or this
		// throws.
		return data.getData().getFloor().size();
	}

	@Override
	public Object getItem(int position) {
		return data.getData().getFloor().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on each call and convertView is not used, so every holder and
		// listener below is attached to a fresh view.
		View view = LayoutInflater.from(context).inflate(
				R.layout.dortario_maplistvievw, parent, false);
		viewHolder = new ViewHolder();
		viewHolder.map_louceng = (ImageView) view
				.findViewById(R.id.map_louceng);
		viewHolder.shop1 = (ImageView) view.findViewById(R.id.shop1);
		viewHolder.shop2 = (ImageView) view.findViewById(R.id.shop2);
		viewHolder.shop3 = (ImageView) view.findViewById(R.id.shop3);
		viewHolder.shop_nema1 = (TextView) view.findViewById(R.id.shop_nema1);
		viewHolder.shop_nema2 = (TextView) view.findViewById(R.id.shop_nema2);
		viewHolder.shop_nema3 = (TextView) view.findViewById(R.id.shop_nema3);

		viewHolder.loucengid = (LinearLayout) view.findViewById(R.id.loucengid);
		viewHolder.shop1id = (LinearLayout) view.findViewById(R.id.shop1id);
		viewHolder.shop2id = (LinearLayout) view.findViewById(R.id.shop2id);
		viewHolder.shop3id = (LinearLayout) view.findViewById(R.id.shop3id);

		// The floor image's listener is also tied to name1, so when name1 is null neither the
		// floor image nor shop 1 gets a click handler.
		if (data.getData().getFloor().get(position).getName1() != null) {
			viewHolder.map_louceng.setTag(position);
			viewHolder.map_louceng.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The floor's int id travels as extra floor_id, and FLAG_ACTIVITY_NEW_TASK
					// lets startActivity run from a non-Activity context.
					Bundle b = new Bundle();
					int id = data.getData().getFloor().get(position).id;
					b.putInt("floor_id", id);
					Intent intent = new Intent(context, MoreFlActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtras(b);
					context.startActivity(intent);
				}
			});
			viewHolder.shop1.setTag(position);
			viewHolder.shop1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The row index is read back from the Integer tag set above; toString then
					// parseInt gives the same position back.
					int position = Integer.parseInt(v.getTag().toString());
					Intent intent = new Intent(context, NewDpXQActivity.class);
					// The int id1 is turned into a string extra, for example 42 becomes "42".
					intent.putExtra("xxaaaid", data.getData().getFloor().get(position).getId1()+"");
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}
			});

			// name1 is already known non-null here, and an empty name falls back to ename1.
			if (data.getData().getFloor().get(position).name1.equals("")) {
				viewHolder.shop_nema1.setText(data.getData().getFloor()
						.get(position).ename1);
			} else {
				viewHolder.shop_nema1.setText(data.getData().getFloor()
						.get(position).name1);
			}
		} else {
			// Empty slot: its container gets the ppwbg background and is made unclickable.
			viewHolder.shop1id.setBackgroundResource(R.drawable.ppwbg);
			viewHolder.shop1id.setClickable(false);
		}

		if (data.getData().getFloor().get(position).getName2() != null) {
			viewHolder.shop2.setTag(position);
			viewHolder.shop2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int position = Integer.parseInt(v.getTag().toString());
					Intent intent1 = new Intent(context, NewDpXQActivity.class);
					intent1.putExtra("xxaaaid", data.getData().getFloor().get(position).getId2()+"");
					intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// Slot 2 opens a shop only when id2 is not 0, so an id2 left at its default 0
					// makes the tap do nothing.
					if (!(data.getData().getFloor().get(position).getId2() + "")
							.equals("0")) {
						context.startActivity(intent1);
					}
				}
			});
			if (data.getData().getFloor().get(position).name2.equals("")) {
				viewHolder.shop_nema2.setText(data.getData().getFloor()
						.get(position).ename2);
			} else {
				viewHolder.shop_nema2.setText(data.getData().getFloor()
						.get(position).name2);
			}
		} else {
			viewHolder.shop2id.setBackgroundResource(R.drawable.ppwbg);
			viewHolder.shop2id.setClickable(false);

		}

		if (data.getData().getFloor().get(position).getName3() != null) {
			viewHolder.shop3.setTag(position);
			viewHolder.shop3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int position = Integer.parseInt(v.getTag().toString());
					Intent intent3 = new Intent(context, NewDpXQActivity.class);
					intent3.putExtra("xxaaaid", data.getData().getFloor().get(position).getId3() + "");
					intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// Same zero-id guard as slot 2, applied to id3.
					if (!(data.getData().getFloor().get(position).getId3() + "")
							.equals("0")) {
						context.startActivity(intent3);
					}
				}
			});

			if (data.getData().getFloor().get(position).name3.equals("")) {
				viewHolder.shop_nema3.setText(data.getData().getFloor()
						.get(position).ename3);
			} else {
				viewHolder.shop_nema3.setText(data.getData().getFloor()
						.get(position).name3);
			}
		} else {
			viewHolder.shop3id.setBackgroundResource(R.drawable.ppwbg);
			viewHolder.shop3id.setClickable(false);
		}

		// The same options object serves all four displayImage calls below.
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.ic_launcher)// 加载开始默认的图片
				.showImageForEmptyUri(R.drawable.kongbai)// url爲空會显示该图片，自己放在drawable里面的kongbai.png
				.showImageOnFail(R.drawable.kongbai)// 加载图片出现问题，会显示该图片
				.cacheInMemory() // 加载图片时会在内存中加载缓存
				.cacheOnDisc()// 加载图片时会在磁盘中加载缓存
				.build();// 创建配置过的DisplayImageOption对象
		// The floor logo URL is used as is, while each shop logo gets the fixed query suffix
		// appended; a null shop_logo becomes the text "null" followed by the suffix, not an empty
		// URI.
		imageLoader.displayImage(data.getData().getFloor().get(position).floor_logo, viewHolder.map_louceng, options, null);// 显示图片
		imageLoader.displayImage(data.getData().getFloor().get(position).shop_logo1+"?imageView/2/w/100/h/100", viewHolder.shop1,	options, null);
		imageLoader.displayImage(data.getData().getFloor().get(position).shop_logo2+"?imageView/2/w/100/h/100", viewHolder.shop2,	options, null);
		imageLoader.displayImage(data.getData().getFloor().get(position).shop_logo3+"?imageView/2/w/100/h/100", viewHolder.shop3,	options, null);
		return view;
	}

	/**
	 * Returns a new ARGB_8888 bitmap of the input's size whose pixels survive only inside a
	 * rounded rectangle with corner radius width/2; the input bitmap is not drawn into.
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
				bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		final int color = 0xff424242;
		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		final RectF rectF = new RectF(rect);
		// Integer division runs before the float conversion, so width 101 gives radius 50, not
		// 50.5; on a square bitmap this radius makes the shape a circle.
		final float roundPx = bitmap.getWidth() / 2;

		paint.setAntiAlias(true);
		// Clears the output to fully transparent so everything outside the shape stays
		// see-through.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);

		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
		// SRC_IN keeps source pixels only where the opaque rounded shape was drawn, so the shape's
		// colour never shows and only its alpha matters.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}

	/**
	 * Views found in one inflated row; shop1id to shop3id are the slot containers that get greyed
	 * out when a slot is empty.
	 */
	class ViewHolder {
		private ImageView map_louceng;
		private ImageView shop1;
		private ImageView shop2;
		private ImageView shop3;
		private TextView shop_nema1;

		private TextView shop_nema2;
		private TextView shop_nema3;
		private LinearLayout loucengid;
		private LinearLayout shop1id;
		private LinearLayout shop2id;
		private LinearLayout shop3id;
	}
}
