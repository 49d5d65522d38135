/*
 * Displays tool entries as rows holding an icon loaded through ImageLoader and a name. setTools
 * replaces the whole data set and refreshes, and getView binds each row by position through
 * bindLocation.
 */
package com.obdavel.xianyidian.module.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ViewFinder;
import com.obdavel.xianyidian.common.util.ImageOptions;
import com.obdavel.xianyidian.model.params.ThirdTools;

import java.util.List;

public class ToolsListAdapter extends BaseAdapter {
	
	private Context context;
	
	/**
	 * Replaced as a whole by setTools and never appended to; null means no rows.
	 */
	private List<ThirdTools.ThirdTool> tools;
	
	public ToolsListAdapter(Context ctx){
		this.context = ctx;
	}

	@Override
	public int getCount() {
		return tools == null ? 0 : tools.size();
	}

	@Override
	public Object getItem(int position) {
		return tools.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.item_tools_list, null);
		}
		bindLocation(convertView, position);
		return convertView;
	}
	
	private void bindLocation(View convertView, int position){
		// Each bind sets both the icon and the name, so a recycled row never keeps the previous
		// tool's content.
		ThirdTools.ThirdTool tool = tools.get(position);
		ImageLoader.getInstance().displayImage(tool.icon, (ImageView)ViewFinder.find(convertView, R.id.img), ImageOptions.toolIcon);
		((TextView)ViewFinder.find(convertView, R.id.name)).setText(tool.name);
	}
	
	public void setTools(List<ThirdTools.ThirdTool> data){
		this.tools = data;
		notifyDataSetChanged();
	}
}
