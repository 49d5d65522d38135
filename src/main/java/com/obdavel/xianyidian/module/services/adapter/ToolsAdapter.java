/*
 * Shows third-party tools as rows of icon and name. setTools replaces the list and redraws.
 * getView reuses convertView, finds its views through ViewFinder and loads the icon from tool.icon
 * with Universal Image Loader.
 */
package com.obdavel.xianyidian.module.services.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ImageOptions;
import com.obdavel.xianyidian.common.util.ViewFinder;
import com.obdavel.xianyidian.model.params.ThirdTools.ThirdTool;

import java.util.List;

public class ToolsAdapter extends BaseAdapter
{
	private Context context;
	
	/**
	 * Null until setTools is called; getCount then reports zero, but getItem would throw.
	 */
	private List<ThirdTool> tools;
	
	public ToolsAdapter(Context context)
	{
		this.context = context;
	}

	@Override
	public int getCount()
	{
		return tools == null ? 0 : tools.size();
	}

	@Override
	public Object getItem(int position)
	{
		return tools.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if(convertView == null)
		{
			// Inflating with a null root means the layout params declared on the item layout's
			// root are not applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_tools, null);
		}
		
		ThirdTool tool = tools.get(position);
		
		// The load is started on every bind, so a recycled row's ImageView is pointed at the new
		// tool's icon.
		ImageLoader.getInstance().displayImage(tool.icon, (ImageView) ViewFinder.find(convertView, R.id.img), ImageOptions.toolIconOptions);
		
		((TextView) ViewFinder.find(convertView, R.id.name)).setText(tool.name);
		
		return convertView;
	}
	
	public void setTools(List<ThirdTool> tools)
	{
		this.tools = tools;
		
		notifyDataSetChanged();
	}
}
