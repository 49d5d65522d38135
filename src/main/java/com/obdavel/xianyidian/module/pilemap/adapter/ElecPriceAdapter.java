/*
 * Lists electricity price sections for a station, one row for each ElecPrices entry in the list
 * passed to the constructor. getView reuses a row through a PriceHolder stored as the view tag. It
 * then fills an optional section label, a block of time ranges, the price and the service price.
 * The section and time views are hidden when their data is absent.
 */
package com.obdavel.xianyidian.module.pilemap.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.model.params.ElecPrices;

import java.util.List;

public class ElecPriceAdapter extends BaseAdapter {
    Context context;
    /**
     * The list is stored as given, without a copy; null is allowed and shows as zero rows.
     */
    List<ElecPrices> prices;

    public ElecPriceAdapter(Context context, List<ElecPrices> list) {
        this.context = context;
        this.prices = list;
    }

    @Override
    public int getCount() {
        return prices != null ? prices.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return prices != null ? prices.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches the four text views of one row, so a recycled view skips the findViewById lookups.
     */
    static class PriceHolder {
        public TextView intervalView;
        public TextView timeView;
        public TextView priceView;
        public TextView serviceView;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        PriceHolder hold;
        if (view == null) {
            hold = new PriceHolder();
            // Inflating with a null root means the row root's own layout parameters are not
            // applied against the list.
            view = LayoutInflater.from(context).inflate(R.layout.item_elect_money_des, null);
            hold.intervalView = (TextView) view.findViewById(R.id.tv_time_interval);
            hold.timeView = (TextView) view.findViewById(R.id.tv_time);
            hold.priceView = (TextView) view.findViewById(R.id.tv_elec_price);
            hold.serviceView = (TextView) view.findViewById(R.id.tv_serv_price);
            view.setTag(hold);
        } else {
            hold = (PriceHolder) view.getTag();
        }
        // A direct get works here because the list only asks for positions below getCount, and
        // getCount is zero when the list is null.
        ElecPrices price = prices.get(position);
        if (price != null) {
            // Each branch sets visibility explicitly because a recycled row may have shown or
            // hidden this view for an earlier entry.
            if (!TextUtils.isEmpty(price.section)) {
                hold.intervalView.setVisibility(View.VISIBLE);
                hold.intervalView.setText(price.section);
            } else {
                hold.intervalView.setVisibility(View.GONE);
            }
            StringBuffer time;
            if (price.items != null) {
                hold.timeView.setVisibility(View.VISIBLE);
                time = new StringBuffer();
                // Durations are joined with a blank line between them: items with durations "a"
                // and "b" give "a\n\nb". An empty item list gives empty text but keeps the view
                // visible.
                for (int i = 0; i < price.items.size();i++){
                    if (i==0){
                        time.append(price.items.get(i).duration);
                    }else{
                        time.append("\n\n"+price.items.get(i).duration);
                    }
                }
                hold.timeView.setText(time);
            } else {
                hold.timeView.setVisibility(View.GONE);
            }
            // Concatenating with an empty string turns the price field into its string form,
            // whatever its type.
            hold.priceView.setText("" + price.price);
            // An empty service price clears the previous text of a recycled row.
            if (!TextUtils.isEmpty(price.serprice)) {
                hold.serviceView.setText(price.serprice);
            } else {
                hold.serviceView.setText("");
            }
        }
        return view;
    }
}
