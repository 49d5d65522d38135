/*
 * Builds in code a bottom-anchored dialog with a cancel, title and confirm bar over three
 * NumberPicker wheels. setPicker stores up to three nested lists, and fillFrom refills each wheel
 * from those lists and the positions of the wheels before it; turning a wheel, or
 * setSelectOptions, refills only the wheels after it. A wheel with no list is hidden. Confirm
 * dismisses the dialog and passes the three wheel positions, not the items, to the listener.
 */
package com.obdavel.xianyidian.sdk.widget.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom dialog of up to three wheels. With linkage the second wheel lists the entries of the
 * first wheel's item and the third those of the second's; without it they list the entries of the
 * first item. 确定 closes it and reports the three positions.
 */
public class OptionsPickerView<T> {

    /**
     * Only positions are reported; a hidden wheel reports 0.
     */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final Dialog dialog;
    private final TextView titleView;
    private final NumberPicker[] wheels = new NumberPicker[3];
    /**
     * Wrap setting per wheel, kept so that it can be applied again after each refill.
     */
    private final boolean[] cyclic = new boolean[3];
    private ArrayList<T> items1;
    private ArrayList<ArrayList<T>> items2;
    private ArrayList<ArrayList<ArrayList<T>>> items3;
    private boolean linkage;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        // The density is truncated to an int: 1.5 gives 1 and 2.75 gives 2, so the bar padding is
        // 12 or 24 px.
        int dp = (int) context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = barText(context, "取消", 12 * dp);
        titleView = barText(context, null, 12 * dp);
        TextView confirm = barText(context, "确定", 12 * dp);
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < wheels.length; i++) {
            final int level = i;
            wheels[i] = new NumberPicker(context);
            // Keeps the wheel's text field from taking focus, so the wheel is scrolled rather than
            // typed into.
            wheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // Only a user's scroll fires this, and it refills the wheels after this one; for the
            // last wheel fillFrom(3) does nothing.
            wheels[i].setOnValueChangedListener((picker, oldValue, newValue) -> fillFrom(level + 1));
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                // Hidden wheels hold the single position 0, so they report 0.
                listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue());
            }
        });
    }

    private static TextView barText(Context context, String text, int padding) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    public void setPicker(ArrayList<T> options1) {
        setPicker(options1, null, null, false);
    }

    /**
     * Without options3 the third wheel is always hidden.
     */
    public void setPicker(ArrayList<T> options1, ArrayList<ArrayList<T>> options2, boolean linkage) {
        setPicker(options1, options2, null, linkage);
    }

    public void setPicker(ArrayList<T> options1, ArrayList<ArrayList<T>> options2,
                          ArrayList<ArrayList<ArrayList<T>>> options3, boolean linkage) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        this.linkage = linkage;
        // Rebuilds every wheel in order, so each later wheel reads the earlier ones' positions
        // after they were kept within their new ranges.
        fillFrom(0);
    }

    /**
     * The entries a wheel lists for the current positions of the wheels before it.
     */
    private List<T> itemsOf(int level) {
        if (level == 0) {
            return items1;
        }
        // Without linkage every later level reads the lists at index 0, so the second wheel shows
        // items2.get(0) whichever first item is chosen.
        int first = linkage ? wheels[0].getValue() : 0;
        if (level == 1) {
            // A missing list or an index past its end gives null, which hides the wheel.
            return items2 == null || items2.size() <= first ? null : items2.get(first);
        }
        int second = linkage ? wheels[1].getValue() : 0;
        return items3 == null || items3.size() <= first || items3.get(first).size() <= second
                ? null : items3.get(first).get(second);
    }

    private void fillFrom(int level) {
        for (int i = level; i < wheels.length; i++) {
            List<T> items = itemsOf(i);
            NumberPicker wheel = wheels[i];
            int size = items == null ? 0 : items.size();
            // A wheel needs at least one entry, so an empty or missing list still gets one blank
            // name.
            String[] names = new String[Math.max(1, size)];
            names[0] = "";
            for (int k = 0; k < size; k++) {
                // Items are shown with String.valueOf, so toString decides the text and a null
                // item shows as null.
                names[k] = String.valueOf(items.get(k));
            }
            // Clearing the names first keeps the wheel from indexing the old, possibly shorter,
            // array while its range changes.
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            // Changing the range keeps the wheel's value inside it and resets its wrapping, which
            // is why the stored cyclic flag is applied again below.
            wheel.setMaxValue(names.length - 1);
            wheel.setDisplayedValues(names);
            wheel.setWrapSelectorWheel(cyclic[i]);
            wheel.setVisibility(items == null ? NumberPicker.GONE : NumberPicker.VISIBLE);
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    public void setCyclic(boolean cyclic) {
        setCyclic(cyclic, cyclic, cyclic);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        cyclic[0] = cyclic1;
        cyclic[1] = cyclic2;
        cyclic[2] = cyclic3;
        for (int i = 0; i < wheels.length; i++) {
            // Takes effect at once on the current ranges, and again on every refill.
            wheels[i].setWrapSelectorWheel(cyclic[i]);
        }
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    /**
     * setValue does not fire the change listener, so each wheel's followers are refilled here
     * before their own value is set; the wheel keeps an out-of-range value within its range.
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        int[] options = {option1, option2, option3};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setValue(options[i]);
            fillFrom(i + 1);
        }
    }

    public void setOnOptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }
}
