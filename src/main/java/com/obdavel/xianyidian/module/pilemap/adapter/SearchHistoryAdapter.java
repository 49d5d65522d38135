/*
 * Lists past searches, optionally followed by one footer row that either clears history or shows a
 * message when nothing is stored. The footer is not part of datas: getCount adds one slot for it
 * when showClear is set, and getItemViewType marks the last position as TYPE_CLEAR. getView then
 * inflates the footer layout at that position and the item layout elsewhere. updateFooter switches
 * the footer on or off and changes its empty text.
 */
package com.obdavel.xianyidian.module.pilemap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.model.params.SearchEntity;

import java.util.ArrayList;

/**
 * 历史记录adapter
 */
public class SearchHistoryAdapter extends BaseAdapter {

    private final static int TYPE_CLEAR = 0;
    private final static int TYPE_ITEM = 1;

    /**
     * Shown in the footer only while datas is empty; updateFooter can replace it.
     */
    private String emptyText = "无搜索记录";

    private LayoutInflater inflater;
    private Context context;
    private Boolean showClear;
    private ArrayList<SearchEntity> datas;

    public SearchHistoryAdapter(Context context, ArrayList<SearchEntity> datas, boolean isShowClear) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.datas = datas;
        this.showClear = isShowClear;
    }

    @Override
    public int getViewTypeCount() {
        // The count must cover every type getItemViewType can return, so it is always 2 whether
        // or not the footer exists.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 3 entries and showClear true, getCount is 4 and only position 3 is the
        // footer; with showClear false, no position is.
        return (position == getCount() - 1 && showClear) ? TYPE_CLEAR : TYPE_ITEM;
    }

    @Override
    public int getCount() {
        // If datas is null, the exception is caught and the count stays 0.
        int size = 0;
        try {
            size = showClear ? datas.size() + 1 : datas.size();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    @Override
    public Object getItem(int position) {
        Object item = null;
        try {
            // For the footer position the index lies past the end of datas, so the caught path
            // returns the Integer 0 instead of a SearchEntity.
            item = datas.get(position);
        } catch (Exception e) {
            e.printStackTrace();
            item = 0;
        }

        return item;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == TYPE_CLEAR) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_clear_history, null);
            }

            TextView clear_history_text_view = (TextView) convertView.findViewById(R.id.clear_history_text_view);
            // The footer text depends on whether any entry is stored, so an empty history shows
            // emptyText instead of the clear prompt.
            if (datas.size() == 0) {
                clear_history_text_view.setText(emptyText);
            } else {
                clear_history_text_view.setText("清空历史记录");
            }

        } else if (getItemViewType(position) == TYPE_ITEM) {
            SearchViewHolder holderItem;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_search, null);
                holderItem = new SearchViewHolder();
                holderItem.icon = (ImageView) convertView.findViewById(R.id.iv_search_icon);
                holderItem.nameText = (TextView) convertView.findViewById(
                        R.id.tv_search_name);
                holderItem.addressText = (TextView) convertView.findViewById(R.id.tv_search_address);
                convertView.setTag(holderItem);
            } else {
                holderItem = (SearchViewHolder) convertView.getTag();
            }
            SearchEntity data = datas.get(position);
            // Type 1 gets the station icon and type 2 the search icon; other types set no icon.
            if (data.type == 1) {
                holderItem.icon.setImageResource(R.drawable.station_seat);
            } else if (data.type == 2) {
                holderItem.icon.setImageResource(R.drawable.g_search);
            }
            holderItem.nameText.setText(data.name);
            // The address line collapses only when address is null; an empty string still leaves
            // it visible.
            if (data.address != null) {
                holderItem.addressText.setVisibility(View.VISIBLE);
                holderItem.addressText.setText(data.address);
            } else {
                holderItem.addressText.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    /**
     * getViewTypeCount stays 2 whatever showClear is, since the list view reads it only when the
     * adapter is set; notifyDataSetChanged alone does not refresh the type count.
     */
    public void updateFooter(Boolean isShowClear, String des) {
        showClear = isShowClear;
        emptyText = des;
        notifyDataSetChanged();
    }

    private static class SearchViewHolder {
        ImageView icon;
        TextView nameText;
        TextView addressText;
    }
}
