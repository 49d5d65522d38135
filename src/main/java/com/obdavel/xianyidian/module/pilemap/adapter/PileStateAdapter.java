/*
 * Shows the piles of one station, one row per pile with its number, state icon and label, charge
 * type, charge level and a button to call about moving a car. setData swaps in the list and
 * triggers a redraw; until it is called the list is null and getCount reports 0. getView recycles
 * rows through PileStateViewHolder stored in the view tag and sets every field on each bind. The
 * move-car button passes the pile's phone number back to the owning PileStateFragment through
 * confirmCall.
 */
package com.obdavel.xianyidian.module.pilemap.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.model.params.StationDetailModel;
import com.obdavel.xianyidian.model.params.StationDetailModel.PileInfo;
import com.obdavel.xianyidian.module.pilemap.map.PileStateFragment;

import java.util.List;

public class PileStateAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied; null until setData is called.
     */
    private List<PileInfo> pileStates;
    private PileStateFragment fragment;

    public PileStateAdapter(PileStateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return pileStates != null ? pileStates.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return pileStates != null ? pileStates.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final PileInfo pileInfo;
        PileStateViewHolder hold;
        // A holder is made once per inflated row and kept in its tag, so later binds skip
        // findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_pile_state, null);
            hold = new PileStateViewHolder();
            hold.icon = (ImageView) convertView
                    .findViewById(R.id.iv_pile_state);
            hold.stateText = (TextView) convertView
                    .findViewById(R.id.tv_pile_state);
            hold.pileCode = (TextView) convertView
                    .findViewById(R.id.tv_pile_code);
            hold.chargingProgress = (TextView) convertView
                    .findViewById(R.id.tv_charging_progress);
            hold.pileType = (TextView) convertView
                    .findViewById(R.id.tv_pile_type);
            hold.pileTypeCenter = (TextView) convertView
                    .findViewById(R.id.tv_pile_type_center);
            hold.moveCarButton = (TextView) convertView
                    .findViewById(R.id.tv_move_car);
            convertView.setTag(hold);
        } else {
            hold = (PileStateViewHolder) convertView.getTag();
        }

        pileInfo = pileStates.get(position);
        hold.pileCode.setText(pileInfo.pile_no);

        // A positive soc counts as a reading and is shown as a percentage, e.g. soc 80 gives
        // "80%", with the charge type in the side label. Otherwise the progress and side label are
        // hidden and the centered label shows the type instead.
        if (pileInfo.soc > 0) {
            hold.chargingProgress.setVisibility(View.VISIBLE);
            hold.pileType.setVisibility(View.VISIBLE);
            hold.pileTypeCenter.setVisibility(View.GONE);
            hold.chargingProgress.setText(pileInfo.soc + "%");
        } else {
            hold.chargingProgress.setVisibility(View.GONE);
            hold.pileType.setVisibility(View.GONE);
            hold.pileTypeCenter.setVisibility(View.VISIBLE);
        }

        // Both labels get the same text, so whichever one is visible reads right. inter_type 1
        // gets the slow-charge label; every other value, including 0, gets the fast-charge label.
        if (pileInfo.inter_type == 1) {
            hold.pileType.setText("慢充");
            hold.pileTypeCenter.setText("慢充");
        } else {
            hold.pileType.setText("快充");
            hold.pileTypeCenter.setText("快充");
        }

        // Codes 1, 2, 3, 5 and 7 each set their own label. Code 5 and every unlisted code share
        // the stateless icon but show different text.
        switch (pileInfo.state) {
        case 1:
            // 充电中
            hold.icon.setImageResource(R.drawable.slow_charging);
            hold.stateText.setText("充电中");
            break;
        case 2:
            // 空闲中
            hold.icon.setImageResource(R.drawable.free);
            hold.stateText.setText("空闲中");
            break;
        case 3:
            // 故障
            hold.icon.setImageResource(R.drawable.maintenance);
            hold.stateText.setText("故障");
            break;
        case 5:
            // 状态未知
            hold.icon.setImageResource(R.drawable.stateless);
            hold.stateText.setText("状态未知");
            break;
        case 7:
            // 掉线
            hold.icon.setImageResource(R.drawable.droplinecharging);
            hold.stateText.setText("掉线");
            break;

        default:
            hold.icon.setImageResource(R.drawable.stateless);
            hold.stateText.setText("无状态");
            break;
        }

        // The listener is replaced on each bind and captures this row's final pileInfo, so a
        // recycled row calls the number of the pile it now shows. Rows without a phone number hide
        // the button.
        if (!TextUtils.isEmpty(pileInfo.movecar_phone)) {
            hold.moveCarButton.setVisibility(View.VISIBLE);
            hold.moveCarButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter can be built with a null fragment; in that case the tap does
                    // nothing.
                    if (fragment != null) {
                        fragment.confirmCall(pileInfo.movecar_phone);
                    }
                }
            });
        } else {
            hold.moveCarButton.setVisibility(View.GONE);
        }

        return convertView;
    }

    private class PileStateViewHolder {
        ImageView icon;
        TextView stateText;
        TextView pileCode;
        TextView chargingProgress;
        TextView pileType;
        TextView pileTypeCenter;
        TextView moveCarButton;
    }

    /**
     * Passing null empties the list and getCount drops to 0.
     */
    public void setData(List<StationDetailModel.PileInfo> data) {
        pileStates = data;

        notifyDataSetChanged();
    }

}
