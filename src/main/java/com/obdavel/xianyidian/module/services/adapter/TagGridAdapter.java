/*
 * Lays out a list of tag strings as grid cells, each an icon beside a label. The constructor runs
 * the incoming list through filterTags once. getView then inflates a fresh cell on every call
 * without reusing convertView, aligns the cell by its position, and picks its icon by comparing
 * the tag text.
 */
package com.obdavel.xianyidian.module.services.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavel.xianyidian.R;

import java.util.ArrayList;
import java.util.List;

public class TagGridAdapter extends BaseAdapter
{
	private Context context;
	
	private List<String> tags;
	
	public TagGridAdapter(Context context, List<String> tags)
	{
		this.context = context;
		// The unfiltered list is not kept, so every later call works only on the filtered result.
		this.tags = filterTags(tags);
	}

	@Override
	public int getCount()
	{
		return tags == null ? 0 : tags.size();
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
		LinearLayout item = 
				(LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_eclub_grid_item, null);
		
		TextView text = (TextView) item.findViewById(R.id.eclub_griditem_name);
		ImageView img = (ImageView) item.findViewById(R.id.eclub_griditem_img);
		
		// Cells repeat a left, centre, right pattern: position 4 gives 1 and is centred, and
		// position 5 gives 2 and sits right.
		switch(position % 3)
		{
		case 0:
			item.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			break;
		case 1:
			item.setGravity(Gravity.CENTER);
			break;
		case 2:
			item.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			break;
		}
		
		String tag = tags.get(position);
		
		text.setText(tag);
		
		// The checks below run in order and each match overwrites imageres, so the last matching
		// check decides the icon, and the car icon is used when none matches.
		int imageres = R.drawable.eclub_grid_item_car;
		
		if(tag.equals(""))
		{
			imageres = R.drawable.eclub_grid_item_carport;
		}
		
		if(tag.equals(""))
		{
			imageres = R.drawable.eclub_grid_item_public;
		}
		
		if(tag.equals(""))
		{
			imageres = R.drawable.eclub_grid_item_car;
		}
		
		img.setImageResource(imageres);
		
		return item;
	}
	
	/** 根据预定义的流程去处小区标签 */
	private List<String> filterTags(List<String> _tags)
	{
		List<String> tags = _tags;
		
		// A null list, or one with zero or one entries, is returned as given. A longer list is
		// rebuilt with at most three tags, in the fixed order of the lookups below and not in the
		// input order.
		if(tags != null && tags.size() != 0 && tags.size() != 1)
		{
			tags = new ArrayList<String>();
			
			String tag = findTag(_tags, "");
			if(tag != null)
				tags.add(tag);
			
			tag = findTag(_tags, "");
			if(tag != null)
				tags.add(tag);
			
			tag = findTag(_tags, "");
			if(tag != null)
				tags.add(tag);
		}
		return tags;
	}
	
	/** 搜查标签 */
	private String findTag(List<String> tags, String tagNeed)
	{
		// Returns the first equal entry, or null if there is none; a null entry in the list throws
		// at equals.
		for(String tag : tags)
		{
			if(tag.equals(tagNeed))
			{
				return tag;
			}
		}
		return null;
	}
}
