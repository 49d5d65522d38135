/*
 * Shows a station's charge piles, one row each with the pile number, an interface-type label, a
 * state icon and a state text. setPiles replaces the list and redraws. getView inflates a row and
 * caches a holder on its tag the first time. It then calls bindHolder to load that row's holder
 * into the shared holder field, and bindPile writes the pile's data through it.
 */
package com.obdavel.xianyidian.module.services.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.model.params.StationDetailModel.PileInfo;

import java.util.List;

public class PileCollectionAdapter extends BaseAdapter
{
	private Context context;
	
	/**
	 * Null until setPiles is called, in which case getCount reports zero rows.
	 */
	private List<PileInfo> piles;
	
	private PileViewHolder holder;
	
	public PileCollectionAdapter(Context context)
	{
		this.context = context;
	}

	@Override
	public int getCount()
	{
		return piles == null ? 0 : piles.size();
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
			convertView = LayoutInflater.from(context).inflate(R.layout.piles_detail_item, null);
			
			holder = new PileViewHolder();
			holder.pileNo = (TextView) convertView.findViewById(R.id.piles_detail_item_no);
			holder.text = (TextView) convertView.findViewById(R.id.piles_detail_item_text);
			holder.img = (ImageView) convertView.findViewById(R.id.piles_detail_item_img);
			holder.typeText = (TextView) convertView.findViewById(R.id.pile_type_textview);
			
			convertView.setTag(holder);
		}
		
		// The order matters: bindPile writes through the holder field, so running it first would
		// fill the holder of whichever row was bound last.
		bindHolder(convertView);
		bindPile(position);
		
		return convertView;
	}
	
	private void bindHolder(View view)
	{
		holder = (PileViewHolder) view.getTag();
	}
	
	private void bindPile(int position)
	{
		PileInfo pile = piles.get(position);
		
		holder.pileNo.setText(pile.pile_no);
		// An inter_type of 1 picks one label; every other value takes the other branch.
		if (pile.inter_type == 1) {
			holder.typeText.setText("");
		}else {
			holder.typeText.setText("");
		}
		
		//1:充电中,2:空闲,3:充电桩故障
		switch (pile.state)
		{
		// The state values follow the comment above: 1 charging, 2 idle, 3 fault.
		case 1:
			holder.img.setImageResource(R.drawable.charging);
			// A soc of zero adds no percentage; a nonzero soc such as 80 is appended as 80%.
			holder.text.setText("" + (pile.soc == 0 ? "" : pile.soc + "%"));
			break;
		case 2:
			holder.img.setImageResource(R.drawable.charge_idle);
			holder.text.setText("");
			break;
		case 3:
			holder.img.setImageResource(R.drawable.charge_reparing);
			holder.text.setText("");
			break;
		// State 5 and every unlisted state, such as 4, show the same no-state icon.
		case 5:
			holder.img.setImageResource(R.drawable.charge_no_state);
			holder.text.setText("");
			break;
		default:
			holder.img.setImageResource(R.drawable.charge_no_state);
			holder.text.setText("");
			break;
		}
	}
	
	public void setPiles(List<PileInfo> piles)
	{
		this.piles = piles;
		
		this.notifyDataSetChanged();
	}
	
	private class PileViewHolder
	{
		TextView pileNo;
		TextView text;
		ImageView img;
		TextView typeText;
	}
}
