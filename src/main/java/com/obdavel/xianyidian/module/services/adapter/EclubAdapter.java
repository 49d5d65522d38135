/*
 * Feeds community items into a list, one row each showing village, area and property text above a
 * nested grid of quality tags. setData swaps in the list and asks the view to redraw. getView
 * inflates a row only when no recycled view is given, caches its child views in a holder stored as
 * the view's tag, and then hands off to bindView. bindView reads that holder back from the tag and
 * fills it from the item at the row's position.
 */
package com.obdavel.xianyidian.module.services.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.widget.DynamicHeightGridView;
import com.obdavel.xianyidian.model.params.CommunityModel.CommunityItemModel;

import java.util.List;

public class EclubAdapter extends BaseAdapter
{
	private Context context;
	
	/**
	 * Null until setData is first called; getCount then reports zero rows, so getView is never
	 * reached.
	 */
	private List<CommunityItemModel> items;
	
	private EclubViewHolder holder;

	public EclubAdapter(Context context)
	{
		this.context = context;
	}

	@Override
	public int getCount()
	{
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return null;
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
			convertView = LayoutInflater.from(context).inflate(R.layout.item_eclub_content, null);
			
			// The holder field is shared by every row and is overwritten on each call, so bindView
			// must not rely on the value left here.
			holder = new EclubViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.item_eclub_content_name);
			holder.area = (TextView) convertView.findViewById(R.id.item_eclub_content_area);
			holder.property = (TextView) convertView.findViewById(R.id.item_eclub_content_property);
			holder.grid = (DynamicHeightGridView) convertView.findViewById(R.id.item_eclub_content_grid);
			
			convertView.setTag(holder);
		}
		
		bindView(convertView, position);
		
		return convertView;
	}
	
	private void bindView(View view, int position)
	{
		// Taking the holder from the view's own tag keeps a recycled row bound to its own child
		// views rather than to whichever row was inflated last.
		holder = (EclubViewHolder) view.getTag();
		
		CommunityItemModel item = items.get(position);
		
		holder.name.setText(item.village);
		holder.area.setText(item.area);
		holder.property.setText(item.property);
		// A fresh TagGridAdapter is built on every bind, so the item's quality list is filtered
		// again each time the row is shown.
		holder.grid.setAdapter(new TagGridAdapter(context, item.quality));
	}
	
	public void setData(List<CommunityItemModel> data)
	{
		this.items = data;
		
		notifyDataSetChanged();
	}
	
	private class EclubViewHolder
	{
		private TextView name;
		private TextView area;
		private TextView property;
		private DynamicHeightGridView grid;
	}
}
