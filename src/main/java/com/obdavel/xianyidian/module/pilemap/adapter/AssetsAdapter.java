/*
 * Swipe-row adapter for a site's charging piles. addPiles appends piles and records the site id,
 * and generateView inflates a fresh row for each position and fills it at once. Each row's delete
 * button posts a SiteEvent carrying that pile on the default EventBus. All binding happens in
 * generateView; fillValues does nothing.
 */
package com.obdavel.xianyidian.module.pilemap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ViewFinder;
import com.obdavel.xianyidian.model.event.SiteEvent;
import com.obdavel.xianyidian.model.params.AssetPile;
import com.obdavel.xianyidian.sdk.util.DensityUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AssetsAdapter extends BaseSwipeAdapter {


    /**
     * Views of the row currently being built. generateView overwrites them for every position, so
     * they are valid only during that call.
     */
    private View itemView;
    private List<AssetPile> piles;
    private TextView pileIdView;
    private TextView repileIdView;
    private String siteId;
    private TextView statusView;
    private Context context;

    public void addPiles(List<AssetPile> piles, String site_id) {
        if (this.piles == null){
            this.piles = new ArrayList<>();
        }
        // Appends rather than replaces, and each call overwrites the site id.
        this.piles.addAll(piles);
        siteId = site_id;
        notifyDataSetChanged();
    }
    public void clearPiles() {
        // Does not notify the list itself; the view refreshes on the next notifyDataSetChanged,
        // such as the one in addPiles.
        piles.clear();
    }


    public AssetsAdapter(Context mContext) {
        this.context = mContext;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every position uses the same swipe layout id.
        return R.id.assets;
    }

    @Override
    public int getCount() {
        return piles == null ? 0 : piles.size();
    }

    @Override
    public Object getItem(int position) {
        return piles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View generateView(final int position, ViewGroup parent) {
        this.itemView = LayoutInflater.from(this.context).inflate(R.layout.assets_item, null);
        this.pileIdView = (TextView) ViewFinder.find(this.itemView, R.id.tv_pile_id);
        this.repileIdView = (TextView) ViewFinder.find(this.itemView, R.id.tv_repile_id);
        this.statusView = (TextView) ViewFinder.find(this.itemView, R.id.tv_pile_status);
        final AssetPile pileInfo = this.piles.get(position);
        bindDeleteButton(this.itemView, pileInfo);
        bindPileInfo(pileInfo);
        return this.itemView;
    }

    private void bindPileInfo(final AssetPile pileInfo) {
        // Wrap-content params built fresh for each row. A pile with a non-zero repile id shows the
        // second id line and places the pile id 12dp from the top. Otherwise the pile id is
        // centred vertically (rule 15 is CENTER_VERTICAL). Both cases get an 11dp left margin.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        if (pileInfo.repile_id != 0) {
            this.repileIdView.setVisibility(0);
            layoutParams.topMargin = DensityUtil.dip2px(this.context, 12.0f);
        } else {
            layoutParams.addRule(15);
        }
        layoutParams.leftMargin = DensityUtil.dip2px(this.context, 11.0f);
        this.pileIdView.setLayoutParams(layoutParams);
        this.pileIdView.setText(pileInfo.pile_no);
        // inter_type 1 is labelled slow charge; every other value, including 0, is labelled fast
        // charge.
        if (pileInfo.inter_type == 1) {
            this.statusView.setText("慢充");
        } else {
            this.statusView.setText("快充");
        }
    }

    private void bindDeleteButton(View view, final AssetPile pileInfo) {
        ViewFinder.find(view, R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new SiteEvent(true, pileInfo));
            }
        });
    }

    @Override
    public void fillValues(int position, View convertView) {

    }
}
