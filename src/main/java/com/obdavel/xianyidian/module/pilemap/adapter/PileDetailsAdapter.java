/*
 * Lists a station's piles from a PileDetailsBean using the item_pile_state row layout. Each row
 * shows the pile number and a slow or fast label, a charge percentage when soc is above zero, and
 * an icon and text chosen from the numeric state code. setData replaces the whole bean and redraws
 * every row.
 */
package com.obdavel.xianyidian.module.pilemap.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.model.params.PileDetailsBean;

/**
 * The piles of a station with their state, connector type and charge level, as PileStateAdapter shows them.
 */
public class PileDetailsAdapter extends RecyclerView.Adapter<PileDetailsAdapter.PileHolder> {
    /**
     * Null until setData is called. Both details and its pile list may be null, and getItemCount
     * then reports 0.
     */
    private PileDetailsBean details;

    static class PileHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView stateText;
        final TextView pileCode;
        final TextView chargingProgress;
        final TextView pileType;
        final TextView pileTypeCenter;

        PileHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_pile_state);
            stateText = view.findViewById(R.id.tv_pile_state);
            pileCode = view.findViewById(R.id.tv_pile_code);
            chargingProgress = view.findViewById(R.id.tv_charging_progress);
            pileType = view.findViewById(R.id.tv_pile_type);
            pileTypeCenter = view.findViewById(R.id.tv_pile_type_center);
            // The move-car control in the shared row layout is always hidden in this list.
            view.findViewById(R.id.tv_move_car).setVisibility(View.GONE);
        }
    }

    public void setData(PileDetailsBean details) {
        this.details = details;
        notifyDataSetChanged();
    }

    @Override
    public PileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PileHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pile_state, parent, false));
    }

    @Override
    public void onBindViewHolder(PileHolder holder, int position) {
        // Only reached when getItemCount found a non-null pile list, so neither details nor
        // getPiles() is null here.
        PileDetailsBean.PilesBean pile = details.getPiles().get(position);
        holder.pileCode.setText(pile.getPile_no());
        // Only "1" means slow. Any other value, including null, is labelled fast.
        String type = "1".equals(pile.getInter_type()) ? "慢充" : "快充";
        holder.pileType.setText(type);
        holder.pileTypeCenter.setText(type);
        // A soc above 0 shows the percentage and the side type label. At 0 both are hidden and the
        // centred label shows instead, so exactly one type label is visible.
        boolean charging = pile.getSoc() > 0;
        holder.chargingProgress.setVisibility(charging ? View.VISIBLE : View.GONE);
        holder.pileType.setVisibility(charging ? View.VISIBLE : View.GONE);
        holder.pileTypeCenter.setVisibility(charging ? View.GONE : View.VISIBLE);
        // The text is set even while hidden, so a recycled row never keeps an old percentage.
        holder.chargingProgress.setText(pile.getSoc() + "%");
        // The state is a code such as "07": 1 charging, 2 free, 3 fault, 5 unknown, 7 offline.
        int state = !TextUtils.isEmpty(pile.getState()) && TextUtils.isDigitsOnly(pile.getState())
                ? Integer.parseInt(pile.getState()) : 0;
        // A state of "07" parses to 7 and shows offline. An empty or non-digit state becomes 0,
        // and it goes to the unknown branch together with 5 and any other unlisted number.
        switch (state) {
            case 1:
                holder.icon.setImageResource(R.drawable.slow_charging);
                holder.stateText.setText("充电中");
                break;
            case 2:
                holder.icon.setImageResource(R.drawable.free);
                holder.stateText.setText("空闲中");
                break;
            case 3:
                holder.icon.setImageResource(R.drawable.maintenance);
                holder.stateText.setText("故障");
                break;
            case 7:
                holder.icon.setImageResource(R.drawable.droplinecharging);
                holder.stateText.setText("掉线");
                break;
            default:
                holder.icon.setImageResource(R.drawable.stateless);
                holder.stateText.setText("状态未知");
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Checks both the bean and its list for null, which is what lets onBindViewHolder skip
        // those checks.
        return details == null || details.getPiles() == null ? 0 : details.getPiles().size();
    }
}
