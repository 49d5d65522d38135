/*
 * Shows a swipeable list of reported sites; addSites appends entries. Each row shows the site
 * name, the carrier name and a formatted creation time, and swiping reveals a delete action.
 * Tapping delete posts a SiteEvent with the row's report id on the default EventBus and leaves the
 * list unchanged, so any removal comes from a subscriber.
 */
package com.obdavel.xianyidian.module.pilemap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.TimeUtils;
import com.obdavel.xianyidian.common.util.ViewFinder;
import com.obdavel.xianyidian.model.event.SiteEvent;
import com.obdavel.xianyidian.model.params.SiteList;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PileAdapter extends BaseSwipeAdapter {
    private Context context;
    private List<SiteList> sites;
    /**
     * Holds only the view last built by generateView; each row keeps its own reference through its
     * delete listener.
     */
    private View itemView;

    public PileAdapter(Context mContext) {
        this.context = mContext;
    }

    public void addSites(List<SiteList> list) {
        if (sites == null)
            sites = new ArrayList<>();
        sites.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the list without calling notifyDataSetChanged, so the rows on screen stay until the
     * next refresh, such as the one in addSites.
     */
    public void clearSites() {
        sites.clear();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Id of the swipe layout inside pile_item that the swipe library drives for each row.
        return R.id.assets;
    }

    @Override
    public android.view.View generateView(int position, ViewGroup parent) {
        // All binding happens here, with the row's data captured when the view is built, because
        // fillValues leaves the view unchanged.
        itemView = LayoutInflater.from(context).inflate(R.layout.pile_item, null);
        TextView tvDress = ViewFinder.find(itemView, R.id.tv_dress);
        TextView tvPileCompany = ViewFinder.find(itemView, R.id.tv_pile_company);
        TextView tvTime = ViewFinder.find(itemView, R.id.tv_time);
        final SiteList siteList = sites.get(position);
        tvDress.setText(siteList.site_name);
        tvPileCompany.setText(siteList.carr_name);
        // create_time is multiplied by 1000 before formatting, so 60 becomes 60000. The 1000L
        // literal makes the product a long, so large values do not overflow int.
        tvTime.setText("" + TimeUtils.formatTime(siteList.create_time * 1000L));
        bindDeleteListener(itemView, siteList);
        return itemView;
    }

    private void bindDeleteListener(final View v, final SiteList siteList) {
        ViewFinder.find(v, R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first SiteEvent argument is true, and the event carries the report id rather
                // than the list position.
                EventBus.getDefault().post(new SiteEvent(true, siteList.report_id));
            }
        });
    }

    @Override
    public void fillValues(int position, View convertView) {

    }

    @Override
    public int getCount() {
        return sites == null ? 0 : sites.size();
    }

    @Override
    public Object getItem(int position) {
        return sites.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
