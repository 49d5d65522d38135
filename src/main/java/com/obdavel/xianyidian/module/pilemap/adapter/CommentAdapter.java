/*
 * Adapter of selectable comment tags. setTags supplies the tag texts, and each tap on a tag
 * toggles its position in selectedTags and redraws the list. getSelectedTagsText joins the
 * selected texts into one comma-separated string.
 */
package com.obdavel.xianyidian.module.pilemap.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdavel.xianyidian.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

@SuppressLint({"ViewHolder"})
public class CommentAdapter extends BaseAdapter {

    private Context context;
    // Selected tags keyed by list position, with the tag text as value. Every setTags call clears
    // it, since positions refer to the current list.
    private HashMap<Integer, String> selectedTags = new HashMap<>();
    private List<String> tags;

    public CommentAdapter(Context context) {
        this.context = context;
    }

    public void setTags(List<String> tags) {
        // A null list keeps the previous tags but still clears the selection.
        if (tags != null) {
            this.tags = tags;
        }
        this.selectedTags.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.tags != null ? this.tags.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the tag text.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final TextView textView = (TextView) LayoutInflater.from(this.context).inflate(R.layout.comment_item, null);
        // Tags longer than six characters get a smaller font size, given in pixels (unit 0).
        if (this.tags.get(position).length() > 6) {
            textView.setTextSize(0, this.context.getResources().getDimensionPixelSize(R.dimen.font_size_24px));
        }
        textView.setText(this.tags.get(position));
        if (this.selectedTags.containsKey(position)) {
            textView.setTextColor(this.context.getResources().getColor(R.color.bg_1));
            textView.setBackgroundResource(R.drawable.comment_bg_sel);
        } else {
            textView.setTextColor(this.context.getResources().getColor(R.color.home_pile_text_black));
            textView.setBackgroundResource(R.drawable.comment_bg_unsel);
        }
        // 点击切换标签的选中状态
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommentAdapter.this.selectedTags.containsKey(position)) {
                    CommentAdapter.this.selectedTags.remove(Integer.valueOf(position));
                    CommentAdapter.this.notifyDataSetChanged();
                    return;
                }
                // Stores the text so getSelectedTagsText can read it without going back to the tag
                // list.
                CommentAdapter.this.selectedTags.put(position, CommentAdapter.this.tags.get(position));
                CommentAdapter.this.notifyDataSetChanged();
            }
        });
        return textView;
    }

    public String getSelectedTagsText() {
        // Returns null, not an empty string, when nothing is selected.
        if (this.selectedTags.size() == 0) {
            return null;
        }
        Iterator<Integer> iterator = this.selectedTags.keySet().iterator();
        StringBuffer buffer = new StringBuffer();
        // The order follows the HashMap's key iteration, not the order of taps. Example:
        // selections {0: "Fast", 3: "Clean"} build "Fast,Clean,", and deleting the last comma
        // gives "Fast,Clean".
        while (iterator.hasNext()) {
            buffer.append(this.selectedTags.get(iterator.next()));
            buffer.append(",");
        }
        buffer.delete(buffer.length() - 1, buffer.length());
        return buffer.toString();
    }
}
