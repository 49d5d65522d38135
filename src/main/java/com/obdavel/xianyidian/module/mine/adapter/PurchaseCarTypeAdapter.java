/*
 * Backs a list of purchasable car types. Each row shows a title built from the style name and seat
 * count, a price, and a row of up to ten round swatches coloured from the item's colour list. Rows
 * enter only through addCarTypes, which appends to the shared list and asks the attached list view
 * to redraw; getCount, getItem and getView then read that same list by position. Row views are
 * recycled, so getView sets the visibility of all ten swatches on each call rather than relying on
 * what a previous row left behind.
 */
package com.obdavel.xianyidian.module.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ViewFinder;
import com.obdavel.xianyidian.model.params.GetPurchaseCarTypeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateful adapter: its only data state is the appended list of car types, and it never removes or
 * replaces entries.
 */
public class PurchaseCarTypeAdapter extends BaseAdapter {
    /**
     * Used only to get a LayoutInflater when a row has no recycled view to reuse.
     */
    private Context context;

    /**
     * Rows in display order. This stays null until the first addCarTypes call, and getCount treats
     * null as an empty list.
     */
    private List<GetPurchaseCarTypeModel.ListsBean> carTypes;

    public PurchaseCarTypeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends rather than replaces, so repeated calls (for example, one per loaded page) grow the
     * list. Duplicate items are not filtered and would show twice. Passing a null list makes
     * addAll throw, after the backing list may already have been created.
     */
    public void addCarTypes(List<GetPurchaseCarTypeModel.ListsBean> list){
        // Lazy creation keeps getCount at 0 until the first batch arrives.
        if (carTypes == null){
            carTypes = new ArrayList<>();
        }

        carTypes.addAll(list);

        // Without this call the attached list view keeps showing the old count and rows until
        // something else triggers a redraw.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Returning 0 before any data is added means the list view never calls getItem or getView
        // while carTypes is still null.
        return carTypes  == null ? 0 : carTypes.size();
    }

    @Override
    public Object getItem(int i) {
        // Valid only for 0 <= i < getCount(). Out-of-range positions throw from List.get.
        return carTypes.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id. Because addCarTypes only appends, an existing row keeps
        // its id when more rows arrive.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A non-null view is a recycled row of the same layout. Its text, swatch colours and
        // visibilities still hold the previous row's values until they are overwritten below.
        if (view == null) {
            // Passing the parent with attachToRoot false gives the row the parent's layout params
            // without adding it. The list view attaches the returned view itself.
            view = LayoutInflater.from(context).inflate(R.layout.item_purchase_car_type, viewGroup, false);
        }

        // The lookups run on every call, both for fresh and for recycled rows, because no holder
        // object is stored on the view.
        TextView tvTitle = (TextView) ViewFinder.find(view, R.id.tv_title);
        TextView tvMoney = (TextView) ViewFinder.find(view, R.id.tv_money);
        View circle1 = ViewFinder.find(view, R.id.circle1);
        View circle2 = ViewFinder.find(view, R.id.circle2);
        View circle3 = ViewFinder.find(view, R.id.circle3);
        View circle4 = ViewFinder.find(view, R.id.circle4);
        View circle5 = ViewFinder.find(view, R.id.circle5);
        View circle6 = ViewFinder.find(view, R.id.circle6);
        View circle7 = ViewFinder.find(view, R.id.circle7);
        View circle8 = ViewFinder.find(view, R.id.circle8);
        View circle9 = ViewFinder.find(view, R.id.circle9);
        View circle10 = ViewFinder.find(view, R.id.circle10);

        // position comes from the list view and is below getCount(), so it indexes straight into
        // carTypes.
        GetPurchaseCarTypeModel.ListsBean info = carTypes.get(position);
        // Example: a style name of "A" with 7 seats gives "A  7座", with two spaces between the
        // name and the seat count.
        tvTitle.setText(info.getStyle_name() + "  " + info.getCar_seats() + "座");
        tvMoney.setText(info.getStyle_money());

        // mutate() gives each circle its own drawable state. Without it, setColor on one swatch
        // could recolour every view that shares the same background resource. The casts require
        // each circle's background to be a GradientDrawable, otherwise they throw
        // ClassCastException.
        GradientDrawable circleBg1 = (GradientDrawable) circle1.getBackground().mutate();
        GradientDrawable circleBg2 = (GradientDrawable) circle2.getBackground().mutate();
        GradientDrawable circleBg3 = (GradientDrawable) circle3.getBackground().mutate();
        GradientDrawable circleBg4 = (GradientDrawable) circle4.getBackground().mutate();
        GradientDrawable circleBg5 = (GradientDrawable) circle5.getBackground().mutate();
        GradientDrawable circleBg6 = (GradientDrawable) circle6.getBackground().mutate();
        GradientDrawable circleBg7 = (GradientDrawable) circle7.getBackground().mutate();
        GradientDrawable circleBg8 = (GradientDrawable) circle8.getBackground().mutate();
        GradientDrawable circleBg9 = (GradientDrawable) circle9.getBackground().mutate();
        GradientDrawable circleBg10 = (GradientDrawable) circle10.getBackground().mutate();

        // colorSize is the number of swatches to show, clamped to 1..10 when colours exist and 0
        // otherwise. Example: 12 colours give min(12, 10) = 10, and the colours from index 10
        // onward are not shown.
        int colorSize = 0;
        if (info.getColors() != null && info.getColors().size() > 0){
            colorSize = Math.min(info.getColors().size(), 10);
        }else {
            //设置成默认颜色，白色
            circleBg1.setColor(Color.parseColor("#FFFFFF"));
            circleBg2.setColor(Color.parseColor("#FFFFFF"));
            circleBg3.setColor(Color.parseColor("#FFFFFF"));
            circleBg4.setColor(Color.parseColor("#FFFFFF"));
            circleBg5.setColor(Color.parseColor("#FFFFFF"));
            circleBg6.setColor(Color.parseColor("#FFFFFF"));
            circleBg7.setColor(Color.parseColor("#FFFFFF"));
            circleBg8.setColor(Color.parseColor("#FFFFFF"));
            circleBg9.setColor(Color.parseColor("#FFFFFF"));
            circleBg10.setColor(Color.parseColor("#FFFFFF"));
        }
        // Each branch sets all ten circles, showing the first colorSize and hiding the rest.
        // Because colorSize is always between 0 and 10, exactly one branch runs, so a recycled row
        // never keeps swatches visible from a longer previous row. Example: colorSize 3 shows
        // circles 1 to 3 and hides circles 4 to 10.
        if (colorSize == 0){
            circle1.setVisibility(View.GONE);
            circle2.setVisibility(View.GONE);
            circle3.setVisibility(View.GONE);
            circle4.setVisibility(View.GONE);
            circle5.setVisibility(View.GONE);
            circle6.setVisibility(View.GONE);
            circle7.setVisibility(View.GONE);
            circle8.setVisibility(View.GONE);
            circle9.setVisibility(View.GONE);
            circle10.setVisibility(View.GONE);
        }else if (colorSize == 1){
            circle1.setVisibility(View.VISIBLE);
            circle2.setVisibility(View.GONE);
            circle3.setVisibility(View.GONE);
            circle4.setVisibility(View.GONE);
            circle5.setVisibility(View.GONE);
            circle6.setVisibility(View.GONE);
            circle7.setVisibility(View.GONE);
            circle8.setVisibility(View.GONE);
            circle9.setVisibility(View.GONE);
            circle10.setVisibility(View.GONE);
        }else if (colorSize == 2){
            circle1.setVisibility(View.VISIBLE);
            circle2.setVisibility(View.VISIBLE);
            circle3.setVisibility(View.GONE);
            circle4.setVisibility(View.GONE);
            circle5.setVisibility(View.GONE);
            circle6.setVisibility(View.GONE);
            circle7.setVisibility(View.GONE);
            circle8.setVisibility(View.GONE);
            circle9.setVisibility(View.GONE);
            circle10.setVisibility(View.GONE);
        }else if (colorSize == 3){
            circle1.setVisibility(View.VISIBLE);
            circle2.setVisibility(View.VISIBLE);
            circle3.setVisibility(View.VISIBLE);
            circle4.setVisibility(View.GONE);
            circle5.setVisibility(View.GONE);
            circle6.setVisibility(View.GONE);
            circle7.setVisibility(View.GONE);
            circle8.setVisibility(View.GONE);
            circle9.setVisibility(View.GONE);
            circle10.setVisibility(View.GONE);
        }else if (colorSize == 4){
            circle1.setVisibility(View.VISIBLE);
            circle2.setVisibility(View.VISIBLE);
            circle3.setVisibility(View.VISIBLE);
            circle4.setVisibility(View.VISIBLE);
            circle5.setVisibility(View.GONE);
            circle6.setVisibility(View.GONE);
            circle7.setVisibility(View.GONE);
            circle8.setVisibility(View.GONE);
            circle9.setVisibility(View.GONE);
            circle10.setVisibility(View.GONE);
        }else if (colorSize == 5){
            circle1.setVisibility(View.VISIBLE);
            circle2.setVisibility(View.VISIBLE);
            circle3.setVisibility(View.VISIBLE);
            circle4.setVisibility(View.VISIBLE);
            circle5.setVisibility(View.VISIBLE);
            circle6.setVisibility(View.GONE);
            circle7.setVisibility(View.GONE);
            circle8.setVisibility(View.GONE);
            circle9.setVisibility(View.GONE);
            circle10.setVisibility(View.GONE);
        }else if (colorSize == 6){
            circle1.setVisibility(View.VISIBLE);
            circle2.setVisibility(View.VISIBLE);
            circle3.setVisibility(View.VISIBLE);
            circle4.setVisibility(View.VISIBLE);
            circle5.setVisibility(View.VISIBLE);
            circle6.setVisibility(View.VISIBLE);
            circle7.setVisibility(View.GONE);
            circle8.setVisibility(View.GONE);
            circle9.setVisibility(View.GONE);
            circle10.setVisibility(View.GONE);
        }else if (colorSize == 7){
            circle1.setVisibility(View.VISIBLE);
            circle2.setVisibility(View.VISIBLE);
            circle3.setVisibility(View.VISIBLE);
            circle4.setVisibility(View.VISIBLE);
            circle5.setVisibility(View.VISIBLE);
            circle6.setVisibility(View.VISIBLE);
            circle7.setVisibility(View.VISIBLE);
            circle8.setVisibility(View.GONE);
            circle9.setVisibility(View.GONE);
            circle10.setVisibility(View.GONE);
        }else if (colorSize == 8){
            circle1.setVisibility(View.VISIBLE);
            circle2.setVisibility(View.VISIBLE);
            circle3.setVisibility(View.VISIBLE);
            circle4.setVisibility(View.VISIBLE);
            circle5.setVisibility(View.VISIBLE);
            circle6.setVisibility(View.VISIBLE);
            circle7.setVisibility(View.VISIBLE);
            circle8.setVisibility(View.VISIBLE);
            circle9.setVisibility(View.GONE);
            circle10.setVisibility(View.GONE);
        }else if (colorSize == 9){
            circle1.setVisibility(View.VISIBLE);
            circle2.setVisibility(View.VISIBLE);
            circle3.setVisibility(View.VISIBLE);
            circle4.setVisibility(View.VISIBLE);
            circle5.setVisibility(View.VISIBLE);
            circle6.setVisibility(View.VISIBLE);
            circle7.setVisibility(View.VISIBLE);
            circle8.setVisibility(View.VISIBLE);
            circle9.setVisibility(View.VISIBLE);
            circle10.setVisibility(View.GONE);
        }else if (colorSize == 10){
            circle1.setVisibility(View.VISIBLE);
            circle2.setVisibility(View.VISIBLE);
            circle3.setVisibility(View.VISIBLE);
            circle4.setVisibility(View.VISIBLE);
            circle5.setVisibility(View.VISIBLE);
            circle6.setVisibility(View.VISIBLE);
            circle7.setVisibility(View.VISIBLE);
            circle8.setVisibility(View.VISIBLE);
            circle9.setVisibility(View.VISIBLE);
            circle10.setVisibility(View.VISIBLE);
        }

        // Only the visible circles get new colours: circle n takes the colour at index n-1. Hidden
        // circles keep whatever colour they had before, which does not matter while they are GONE.
        // Every color_rgb string must be in a form Color.parseColor accepts, such as "#RRGGBB";
        // otherwise the call throws IllegalArgumentException and the row is not returned.
        if (colorSize == 1){
            // With colorSize 1, only index 0 is read, so a list with exactly one colour is enough
            // here.
            circleBg1.setColor(Color.parseColor(info.getColors().get(0).getColor_rgb()));
        }else if (colorSize == 2){
            circleBg1.setColor(Color.parseColor(info.getColors().get(0).getColor_rgb()));
            circleBg2.setColor(Color.parseColor(info.getColors().get(1).getColor_rgb()));
        }else if (colorSize == 3){
            circleBg1.setColor(Color.parseColor(info.getColors().get(0).getColor_rgb()));
            circleBg2.setColor(Color.parseColor(info.getColors().get(1).getColor_rgb()));
            circleBg3.setColor(Color.parseColor(info.getColors().get(2).getColor_rgb()));
        }else if (colorSize == 4){
            circleBg1.setColor(Color.parseColor(info.getColors().get(0).getColor_rgb()));
            circleBg2.setColor(Color.parseColor(info.getColors().get(1).getColor_rgb()));
            circleBg3.setColor(Color.parseColor(info.getColors().get(2).getColor_rgb()));
            circleBg4.setColor(Color.parseColor(info.getColors().get(3).getColor_rgb()));
        }else if (colorSize == 5){
            circleBg1.setColor(Color.parseColor(info.getColors().get(0).getColor_rgb()));
            circleBg2.setColor(Color.parseColor(info.getColors().get(1).getColor_rgb()));
            circleBg3.setColor(Color.parseColor(info.getColors().get(2).getColor_rgb()));
            circleBg4.setColor(Color.parseColor(info.getColors().get(3).getColor_rgb()));
            circleBg5.setColor(Color.parseColor(info.getColors().get(4).getColor_rgb()));
        }else if (colorSize == 6){
            circleBg1.setColor(Color.parseColor(info.getColors().get(0).getColor_rgb()));
            circleBg2.setColor(Color.parseColor(info.getColors().get(1).getColor_rgb()));
            circleBg3.setColor(Color.parseColor(info.getColors().get(2).getColor_rgb()));
            circleBg4.setColor(Color.parseColor(info.getColors().get(3).getColor_rgb()));
            circleBg5.setColor(Color.parseColor(info.getColors().get(4).getColor_rgb()));
            circleBg6.setColor(Color.parseColor(info.getColors().get(5).getColor_rgb()));
        }else if (colorSize == 7){
            circleBg1.setColor(Color.parseColor(info.getColors().get(0).getColor_rgb()));
            circleBg2.setColor(Color.parseColor(info.getColors().get(1).getColor_rgb()));
            circleBg3.setColor(Color.parseColor(info.getColors().get(2).getColor_rgb()));
            circleBg4.setColor(Color.parseColor(info.getColors().get(3).getColor_rgb()));
            circleBg5.setColor(Color.parseColor(info.getColors().get(4).getColor_rgb()));
            circleBg6.setColor(Color.parseColor(info.getColors().get(5).getColor_rgb()));
            circleBg7.setColor(Color.parseColor(info.getColors().get(6).getColor_rgb()));
        }else if (colorSize == 8){
            circleBg1.setColor(Color.parseColor(info.getColors().get(0).getColor_rgb()));
            circleBg2.setColor(Color.parseColor(info.getColors().get(1).getColor_rgb()));
            circleBg3.setColor(Color.parseColor(info.getColors().get(2).getColor_rgb()));
            circleBg4.setColor(Color.parseColor(info.getColors().get(3).getColor_rgb()));
            circleBg5.setColor(Color.parseColor(info.getColors().get(4).getColor_rgb()));
            circleBg6.setColor(Color.parseColor(info.getColors().get(5).getColor_rgb()));
            circleBg7.setColor(Color.parseColor(info.getColors().get(6).getColor_rgb()));
            circleBg8.setColor(Color.parseColor(info.getColors().get(7).getColor_rgb()));
        }else if (colorSize == 9){
            circleBg1.setColor(Color.parseColor(info.getColors().get(0).getColor_rgb()));
            circleBg2.setColor(Color.parseColor(info.getColors().get(1).getColor_rgb()));
            circleBg3.setColor(Color.parseColor(info.getColors().get(2).getColor_rgb()));
            circleBg4.setColor(Color.parseColor(info.getColors().get(3).getColor_rgb()));
            circleBg5.setColor(Color.parseColor(info.getColors().get(4).getColor_rgb()));
            circleBg6.setColor(Color.parseColor(info.getColors().get(5).getColor_rgb()));
            circleBg7.setColor(Color.parseColor(info.getColors().get(6).getColor_rgb()));
            circleBg8.setColor(Color.parseColor(info.getColors().get(7).getColor_rgb()));
            circleBg9.setColor(Color.parseColor(info.getColors().get(8).getColor_rgb()));
        }else if (colorSize == 10){
            circleBg1.setColor(Color.parseColor(info.getColors().get(0).getColor_rgb()));
            circleBg2.setColor(Color.parseColor(info.getColors().get(1).getColor_rgb()));
            circleBg3.setColor(Color.parseColor(info.getColors().get(2).getColor_rgb()));
            circleBg4.setColor(Color.parseColor(info.getColors().get(3).getColor_rgb()));
            circleBg5.setColor(Color.parseColor(info.getColors().get(4).getColor_rgb()));
            circleBg6.setColor(Color.parseColor(info.getColors().get(5).getColor_rgb()));
            circleBg7.setColor(Color.parseColor(info.getColors().get(6).getColor_rgb()));
            circleBg8.setColor(Color.parseColor(info.getColors().get(7).getColor_rgb()));
            circleBg9.setColor(Color.parseColor(info.getColors().get(8).getColor_rgb()));
            circleBg10.setColor(Color.parseColor(info.getColors().get(9).getColor_rgb()));
        }

        // The same view object is returned whether it was freshly inflated or recycled, now filled
        // with this position's data.
        return view;
    }
}
