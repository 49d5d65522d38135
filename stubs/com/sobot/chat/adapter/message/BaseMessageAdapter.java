// Part of the stand-in for the Sobot chat SDK (not served by any registry): the base of the chat's list adapter, over
// its list of messages.
package com.sobot.chat.adapter.message;

import android.content.Context;
import android.widget.BaseAdapter;

import com.sobot.chat.utils.ResourceUtils;

import java.util.List;

public abstract class BaseMessageAdapter<T> extends BaseAdapter {
    protected final Context context;
    protected final List<T> items;

    public BaseMessageAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The app's string of that name, or "" when it has none. */
    public String getStringByName(String name) {
        int id = ResourceUtils.getIdByName(context, "string", name);
        return id == 0 ? "" : context.getString(id);
    }
}
