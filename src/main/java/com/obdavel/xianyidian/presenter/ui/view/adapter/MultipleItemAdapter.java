/*
 * Adapts a list of self-describing items, each of which supplies its own view type, layout and
 * binding, and can make every item fill a whole grid row. The constructor maps each item's type to
 * its layout, and convert hands the holder back to the item to fill.
 */
package com.obdavel.xianyidian.presenter.ui.view.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obdavel.xianyidian.presenter.ui.base.adapter.FullWidthAdapter;
import com.obdavel.xianyidian.presenter.ui.base.adapter.ItemViewHolder2;
import com.obdavel.xianyidian.presenter.ui.view.viewholder.MultipleItem;

import java.util.List;

public class MultipleItemAdapter extends FullWidthAdapter<MultipleItem> {

    public MultipleItemAdapter(@Nullable List<MultipleItem> data) {
        super(data);
        // Only items present at construction register a layout; a null list registers none.
        if(data != null){
            for(MultipleItem item : data){
                addItemType(item.getItemType(), item.getLayoutId());
            }
        }
    }

    private boolean fullSpan;

    /** Lets every item take a whole row when the list is laid out as a grid. */
    public void initSpanSize() {
        fullSpan = true;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The flag is read only here, so initSpanSize must run before the adapter is attached;
        // with any other layout manager nothing changes.
        if (fullSpan && recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return grid.getSpanCount();
                }
            });
        }
    }

    @Override
    protected void convert(ItemViewHolder2 helper, MultipleItem item) {
        item.convert(helper);
    }
}
