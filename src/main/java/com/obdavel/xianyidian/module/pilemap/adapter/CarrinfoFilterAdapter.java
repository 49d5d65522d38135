/*
 * Backs a filter list of carrier entries, where each row shows a light or dim icon depending on
 * whether its position is selected. Selection lives in one map from row position to the entry's
 * carr_id parsed as an integer. toggleSelection and selectAll edit that map and call
 * notifyDataSetChanged, and getView reads it on each redraw. getSelectedIds turns the map into an
 * id list, and getSelectionMap hands out the map itself, which can be passed to the second
 * constructor to rebuild the list with the same picks.
 */
package com.obdavel.xianyidian.module.pilemap.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ImageOptions;
import com.obdavel.xianyidian.model.params.CarrinfoListModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 筛选项适配器，按位置记录选中的 carr_id
 */
public class CarrinfoFilterAdapter extends BaseAdapter {
    private Context context;

    /**
     * Keys are row positions and values are parsed carr_id numbers; for example, position 3 with
     * carr_id "12" is stored as 3 → 12. A key stays meaningful only while the list keeps its
     * order.
     */
    private Map<Integer, Integer> selections = new HashMap<>();
    private List<CarrinfoListModel.Carrinfo> carrinfos;

    public CarrinfoFilterAdapter(Context context, List<CarrinfoListModel.Carrinfo> carrinfoList) {
        this.context = context;
        this.carrinfos = carrinfoList;
    }

    public CarrinfoFilterAdapter(Context context, Map<Integer, Integer> selMap,
                                 List<CarrinfoListModel.Carrinfo> carrinfoList) {
        this.context = context;
        this.carrinfos = carrinfoList;
        // Copies selMap into a fresh map, so later toggles here do not write into the caller's
        // map.
        this.selections = new HashMap<>();
        if (selMap != null) {
            selections.putAll(selMap);
        }
    }

    @Override
    public int getCount() {
        return (carrinfos != null && carrinfos.size() > 0) ? carrinfos.size() : 0;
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
        // A new row is inflated on every call and convertView is not reused, so nothing carries
        // over from an earlier row.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_screen_item, null);
        TextView text = (TextView) view.findViewById(R.id.dialog_screen_item_text);
        ImageView img = (ImageView) view.findViewById(R.id.dialog_screen_item_img);

        if ((carrinfos != null && carrinfos.size() > 0)) {
            CarrinfoListModel.Carrinfo carrinfo = carrinfos.get(position);
            if (carrinfo != null) {
                // Selection is checked by position, not by carr_id.
                if (selections.containsKey(position)) {
                    ImageLoader.getInstance().displayImage(carrinfo.icon_light, img, ImageOptions.LIGHT);
                    text.setTextColor(context.getResources().getColor(R.color.bg_1));
                } else {
                    ImageLoader.getInstance().displayImage(carrinfo.icon_dim, img, ImageOptions.DIM);
                    text.setTextColor(context.getResources().getColor(R.color.pile_no_color));
                }
                if (!TextUtils.isEmpty(carrinfo.carr_name)) {
                    text.setText(carrinfo.carr_name);
                }
            }
        }
        return view;
    }

    /**
     * A tap flips a row: a present key is removed; otherwise the row is added only when its
     * carr_id is non-empty, so entries without an id never become selected.
     */
    public void toggleSelection(int position) {
        if (selections.containsKey(position)) {
            selections.remove(Integer.valueOf(position));
        } else if (carrinfos != null && carrinfos.size() > 0 && !TextUtils.isEmpty(carrinfos.get(position).carr_id)) {
            selections.put(position, Integer.parseInt(carrinfos.get(position).carr_id));
        }

        notifyDataSetChanged();
    }

    /**
     * true adds every entry that has a carr_id and keeps existing picks; false empties the map.
     */
    public void selectAll(boolean selAll) {
        if (selAll) {
            if (carrinfos != null && carrinfos.size() > 0) {
                final int size = carrinfos.size();
                for (int i = 0; i < size; i++) {
                    if (!TextUtils.isEmpty(carrinfos.get(i).carr_id)) {
                        selections.put(i, Integer.parseInt(carrinfos.get(i).carr_id));
                    }
                }
            }
        } else {
            selections.clear();
        }

        notifyDataSetChanged();
    }

    /**
     * Order follows HashMap key iteration rather than list order; an empty map gives an empty
     * list.
     */
    public List<Integer> getSelectedIds() {
        List<Integer> data = new ArrayList<>();
        Set<Integer> set = selections.keySet();
        final Object[] keys = set.toArray();
        for (int i = 0; i < keys.length; i++) {
            data.add(selections.get(keys[i]));
        }
        return data;
    }

    /**
     * Returns the live map, not a copy, so changes made through it show on the next redraw.
     */
    public Map<Integer, Integer> getSelectionMap() {
        return selections;
    }
}
