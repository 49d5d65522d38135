/*
 * Lays out a planned route as a vertical list of stops: the start, one row per waypoint charging
 * station, then the end. setPathData supplies the plan and a list of distances indexed by row
 * position; the start row and each waypoint row read their own entry. A distance is painted red
 * when it is larger than the plan's maxEndurance scaled by 1000. Waypoint buttons call back into
 * the hosting activity, so the context must be a RoadPlanHistoryDetailActivity.
 */
package com.obdavel.xianyidian.module.roadplan.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.util.EventTracker;
import com.obdavel.xianyidian.common.util.GeoUtils;
import com.obdavel.xianyidian.common.util.NavigationManager;
import com.obdavel.xianyidian.common.util.ViewFinder;
import com.obdavel.xianyidian.model.params.RoadPlanHistory;
import com.obdavel.xianyidian.model.params.StationDetailModel;
import com.obdavel.xianyidian.module.pilemap.map.StationActivity;
import com.obdavel.xianyidian.module.roadplan.activity.RoadPlanHistoryDetailActivity;

import java.util.List;

public class RoadPlanPathDetailAdapter extends BaseAdapter {

    private Context context;
    private RoadPlanHistory.RoadPlanHistoryItem historyItem;
    private List<Long> distances;

    public RoadPlanPathDetailAdapter(Context mContext) {
        this.context = mContext;
    }

    // waypoint rows plus one row each for the start and the end
    @Override
    public int getCount() {
        // A null path still yields two rows, the start and the end. A path of three stations
        // yields five rows.
        return historyItem == null ? 0 : (historyItem.path == null ? 0 : historyItem.path.size()) + 2;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflating with the parent but attachToRoot false gives the row its layout params without
        // adding it to the list.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.item_roadplan_path_detail, parent, false);

        TextView positionName = (TextView) ViewFinder.findView(convertView, R.id.position_name);
        TextView positionInfo = (TextView) ViewFinder.findView(convertView, R.id.position_info);
        TextView distance = (TextView) ViewFinder.findView(convertView, R.id.distance);
        ImageView img = (ImageView) ViewFinder.findView(convertView, R.id.position_icon);
        LinearLayout positionLayout = (LinearLayout) ViewFinder.findView(convertView, R.id.position_layout);

        View line1 = ViewFinder.findView(convertView, R.id.line_1);
        View line2 = ViewFinder.findView(convertView, R.id.line_2);

        Button navigationBtn = (Button) ViewFinder.findView(convertView, R.id.navigation_btn);

        // The row's role comes from its position. Row 0 is the start, row getCount()-1 is the end,
        // and every row between maps to path index position-1.
        if (position == 0) {
            positionName.setText("起点（" + historyItem.start.address + "）");

            // Rows are recycled across roles, so each branch sets every visibility itself.
            // Otherwise a row last used as the end would keep its lines and distance hidden.
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);

            distance.setVisibility(View.VISIBLE);
            positionInfo.setVisibility(View.GONE);
            navigationBtn.setVisibility(View.GONE);

            // distances.get(0) is divided by 1000 and labelled km.
            distance.setText(GeoUtils.roundToTwoDecimals((double) (distances.get(position) / 1000f)) + " km");
            img.setImageResource(R.drawable.particulars_start);

            // maxEndurance is multiplied by 1000 to match the distance units. With maxEndurance
            // 250 the threshold is 250000, so 260000 turns red. The grey branch restores the
            // colour on a recycled red row.
            if (distances.get(position) > historyItem.maxEndurance * 1000L)
                distance.setTextColor(Color.RED);
            else distance.setTextColor(Color.parseColor("#999999"));
            // This clears any station-detail listener left on a recycled waypoint row, so tapping
            // the start does nothing.
            positionLayout.setOnClickListener(null);
        } else if (position == getCount() - 1) {
            positionName.setText("终点（" + historyItem.end.address + "）");
            positionInfo.setVisibility(View.GONE);
            distance.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            navigationBtn.setVisibility(View.VISIBLE);
            img.setImageResource(R.drawable.particulars_end);
            // The button hands the end's coordinates and address to the navigation chooser.
            navigationBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigationManager.getInstance().showNavigationChooser(context, historyItem.end.latitude, historyItem.end.longitude, historyItem.end.address, "", "", 1);
                }
            });
            positionLayout.setOnClickListener(null);
        } else {
            positionInfo.setVisibility(View.VISIBLE);
            distance.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
            navigationBtn.setVisibility(View.VISIBLE);
            img.setImageResource(R.drawable.particulars_site);
            // Row 1 reads path index 0.
            final StationDetailModel stationInfoModel = historyItem.path.get(position - 1);
            // Charger counts come from the batchs map keyed by station_id. Every waypoint's id
            // must have an entry, or the text below has nothing to read.
            StationDetailModel stationBatchModel = historyItem.batchs.get(stationInfoModel.station_id);
            positionName.setText(stationInfoModel.title);
            positionInfo.setText("快充：" + stationBatchModel.quick_num + "\t\t 慢充：" + stationBatchModel.slow_num);
            distance.setText(GeoUtils.roundToTwoDecimals((double) (distances.get(position) / 1000f)) + " km");
            // Same red or grey rule as the start row, applied to this row's own distance entry.
            if (distances.get(position) > historyItem.maxEndurance * 1000L)
                distance.setTextColor(Color.RED);
            else distance.setTextColor(Color.parseColor("#999999"));
            // The button passes the station back to the hosting activity's selectStation through a
            // cast on context.
            navigationBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((RoadPlanHistoryDetailActivity) context).selectStation(stationInfoModel);
                }
            });
            // Tapping the row reports the event to both trackers, then opens the station screen
            // with the station_id extra.
            positionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(context, "roadplan_station_detail");
                    EventTracker.onEvent(context, "roadplan_station_detail");
                    ActivityUtils.startActivityWithSlide((Activity) context, new Intent(context, StationActivity.class)
                            .putExtra("station_id", stationInfoModel.station_id));
                }
            });
        }

        return convertView;
    }

    /**
     * The plan and distances are set together before the redraw. distanceList needs at least
     * path.size()+1 entries, because the start row and each waypoint row read one by position.
     */
    public void setPathData(RoadPlanHistory.RoadPlanHistoryItem historyItem, List<Long> distanceList) {
        this.historyItem = historyItem;
        this.distances = distanceList;
        notifyDataSetChanged();
    }

}
