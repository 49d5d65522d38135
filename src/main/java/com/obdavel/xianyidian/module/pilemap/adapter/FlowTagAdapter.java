/*
 * Supplies tag views for a flow layout from a list of strings and styles each tag by the selection
 * state that the TagAdapter base keeps. getSelectedTags joins the selected tags into one
 * comma-separated string for the caller.
 */
package com.obdavel.xianyidian.module.pilemap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.module.view.flowlayout.FlowLayout;
import com.obdavel.xianyidian.module.view.flowlayout.TagAdapter;

import java.util.List;

public class FlowTagAdapter extends TagAdapter {
    private Context context;

    public FlowTagAdapter(Context mContext, List datas) {
        super(datas);
        context = mContext;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        // Items are cast to String, so the list given to the constructor must hold strings.
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_detail_recomment_tag, parent, false);
        tv.setText((String) getItem(position));
        if (isSelected(position)){
            tv.setTextColor(context.getResources().getColor(R.color.bg_1));
            tv.setBackgroundResource(R.drawable.comment_bg_sel);
        }else {
            tv.setTextColor(context.getResources().getColor(R.color.home_pile_text_black));
            tv.setBackgroundResource(R.drawable.comment_bg_unsel);
        }
        return tv;
    }

    /**
     * 被选中的tag，以逗号连接
     */
    public String getSelectedTags() {
        Object[] objects = getSelectedItems();
        // A null from the base passes straight through as null, which differs from the empty
        // string returned for an empty array.
        if (objects == null) {
            return null;
        } else {
            StringBuffer stringBuffer = new StringBuffer();
            for (Object o : objects) {
                stringBuffer.append(String.valueOf(o));
                stringBuffer.append(",");
            }
            // Removes the trailing comma: "A,B," becomes "A,B". With an empty array the length is
            // 0, Math.max keeps the delete range at 0 to 0, and the result is an empty string.
            stringBuffer.delete(Math.max(0, stringBuffer.length() - 1), stringBuffer.length());
            return stringBuffer.toString();
        }
    }
}
