/*
 * Holds the tag items and a set of selected positions. A TagFlowLayout registers a callback
 * through setOnDataChanged and rebuilds its views whenever notifyDataChanged runs. Selection is
 * kept by index, which is why replacing the tags clears it.
 */
package com.obdavel.xianyidian.module.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * The tags of a TagFlowLayout and which of them are selected.
 */
public abstract class TagAdapter<T> {

    private List<T> data;
    /**
     * A TreeSet, so positions iterate in ascending order, whatever order they were selected in.
     */
    private final Set<Integer> selected = new TreeSet<>();
    private Runnable onDataChanged;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public TagAdapter(T[] data) {
        // The array's elements are copied into a new ArrayList rather than kept as a fixed-size
        // view of the array.
        this(new ArrayList<>(Arrays.asList(data)));
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /**
     * Replaces the tags; the selection starts empty again.
     */
    public void setTags(List<T> tags) {
        data = tags;
        selected.clear();
        notifyDataChanged();
    }

    /**
     * Selects the tag, or unselects it when it was selected.
     */
    public void selectTag(int position) {
        // remove returns false when the position was not selected, so one call toggles: selecting
        // 3 twice leaves it unselected.
        if (!selected.remove(position)) {
            selected.add(position);
        }
    }

    public boolean isSelected(int position) {
        return selected.contains(position);
    }

    /**
     * The selected tags in list order, or null when none is selected.
     */
    public Object[] getSelectedItems() {
        if (selected.isEmpty()) {
            return null;
        }
        List<T> items = new ArrayList<>();
        for (int position : selected) {
            items.add(data.get(position));
        }
        return items.toArray();
    }

    public void notifyDataChanged() {
        if (onDataChanged != null) {
            onDataChanged.run();
        }
    }

    void setOnDataChanged(Runnable onDataChanged) {
        this.onDataChanged = onDataChanged;
    }
}
