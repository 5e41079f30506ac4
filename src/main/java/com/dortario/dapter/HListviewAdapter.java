/*
 * Supplies the sku entries of a DianPuXQData payload as image-only rows, each loading an entry's
 * logo through the shared ImageLoader. Rows are recycled through a ViewHolder kept as the view's
 * tag. Display options are built only when a row is inflated. The first call always inflates, so
 * the options field is set before any load uses it. Each bind also writes the logo URL to the
 * error log.
 */
package com.dortario.dapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dortario.dianpuxqentity.DianPuXQData;
import com.dortario.mian.R;

public class HListviewAdapter extends BaseAdapter {
	protected  ImageLoader imageLoader = ImageLoader.getInstance();
	Context context;
    ViewHolder viewHolder;
    private DianPuXQData dianPuXQData;
    protected DisplayImageOptions options;
	public HListviewAdapter(Context context,DianPuXQData dianPuXQData) {
		this.context=context;
		this.dianPuXQData=dianPuXQData;
	}

	@Override
	public int getCount() {
		return dianPuXQData.getData().getSku().size();
	}

	@Override
	public Object getItem(int position) {
		return dianPuXQData.getData().getSku().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView==null) {
			convertView=LayoutInflater.from(context).inflate(R.layout.hlistview_items, parent, false);
			viewHolder=new ViewHolder();
			viewHolder.iv=(ImageView) convertView.findViewById(R.id.iv_hl_t);
			convertView.setTag(viewHolder);
			// Later recycled binds reuse this same options field instead of building it again.
			options = new DisplayImageOptions.Builder()
	        .showStubImage(R.drawable.ic_launcher)
	        .showImageForEmptyUri(R.drawable.kongbai)
	        .showImageOnFail(R.drawable.ic_launcher)
	        .cacheInMemory()
	        .cacheOnDisc().build();
		}else{
			viewHolder=(ViewHolder) convertView.getTag();
		}
		// String concatenation logs a null logo as the text null instead of failing.
		Log.e("-----------------------", ""+dianPuXQData.getData().getSku().get(position).getLogo());
		imageLoader.displayImage(dianPuXQData.getData().getSku().get(position).getLogo(), viewHolder.iv, options, null); 
    	return convertView;
	}
class ViewHolder{
		
		private ImageView iv;
	}
}
