/*
 * Shows fault items as a multi-select list. Tapping a row toggles it in a position-keyed
 * SparseArray and redraws, and bindHolder shows the check image for selected rows. The host
 * supplies data through setFaultItems and reads the current choice through getSelectedItems.
 */
package com.obdavel.xianyidian.module.pilemap.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.model.params.PileFaultModel;

import java.util.List;

public class ErrorBugAdapter extends BaseAdapter {
    private Context context;
    private List<PileFaultModel.PileFaultItem> faultItems;
    /**
     * Keys are row positions and values are the chosen fault items. setFaultItems leaves these
     * keys in place, so they carry over to a new list by position.
     */
    private SparseArray selectedItems = new SparseArray();

    public ErrorBugAdapter(Context mContext) {
        this.context = mContext;
    }

    @Override
    public int getCount() {
        return faultItems == null ? 0 : faultItems.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_error_bug, null);
            ViewHolder holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        bindHolder((ViewHolder) convertView.getTag(), position);
        // The listener is set on every bind, so a recycled view toggles the position it currently
        // shows, not the one it was inflated for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a first tap on position 2 stores item 2 and shows its check, and a
                // second tap removes it.
                if (selectedItems.get(position) == null) {
                    selectedItems.put(position, faultItems.get(position));
                } else {
                    selectedItems.remove(position);
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    private void bindHolder(ViewHolder holder, int position) {
        holder.itemErrorBugName.setText(faultItems.get(position).info);
        if (selectedItems.get(position) == null) {
            // INVISIBLE rather than GONE keeps the image's space, so the name does not shift when
            // the selection changes.
            holder.itemErrorBugSelImg.setVisibility(View.INVISIBLE);
        } else {
            holder.itemErrorBugSelImg.setVisibility(View.VISIBLE);
        }
    }

    public void setFaultItems(List<PileFaultModel.PileFaultItem> data) {
        this.faultItems = data;
        this.notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own array, so later taps keep changing what the caller holds.
     */
    public SparseArray getSelectedItems() {
        return selectedItems;
    }

    public class ViewHolder {
        @BindView(R.id.item_error_bug_sel_img)
        ImageView itemErrorBugSelImg;
        @BindView(R.id.item_error_bug_name)
        TextView itemErrorBugName;

        /**
         * Fills the two annotated fields through the matching ViewBinding class.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
