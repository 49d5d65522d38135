/*
 * A row widget that inflates a layout with a left label, a right text and an optional right image.
 * It fills them from XML attributes, and callers can change the texts and the left colour
 * afterwards. The texts read at construction are kept in fields, so initItem and refresh can
 * restore them.
 */
package com.obdavel.xianyidian.module.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdavel.xianyidian.R;

public class ErrorReportItem extends FrameLayout{

    private TextView tvLeft;
    private TextView tvRight;
    private Context context;
    private String title;
    private String rightText;

    public ErrorReportItem(Context context,AttributeSet attrs){
        super(context,attrs);
        this.context = context;
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attributeSet){
        // Attributes are read by index into the styleable: 0 is the title, 1 says whether the
        // image shows, and 2 is the right text.
        TypedArray array = getContext().obtainStyledAttributes(attributeSet, R.styleable.ErrorReportItem);
        title =  array.getString(0);
        final String clickable = rightText = array.getString(2);
        final boolean showImg = array.getBoolean(1,false);

            LayoutInflater.from(context).inflate(R.layout.errreport_item,this);
            tvLeft = (TextView) findViewById(R.id.tv_err);
            tvRight = (TextView) findViewById(R.id.tv_content);
            ImageView imgRight = (ImageView) findViewById(R.id.img_right);
            // A hidden image is INVISIBLE rather than GONE, so it still takes its space in the
            // row.
            imgRight.setVisibility(showImg ? VISIBLE : INVISIBLE);
            if (tvRight != null){
                tvRight.setText(clickable);
            }else {
                tvRight.setVisibility(GONE);
            }
            tvLeft.setText(title);
    }

    /** Puts the item back to the texts that its layout gives it. */
    public void initItem() {
        tvLeft.setText(title);
        tvRight.setText(rightText);
    }

    /**
     * Does the same as initItem, so any text set through the setters is replaced by the attribute
     * values.
     */
    public void refresh() {
        initItem();
    }

    public void setLeftText(String text){
        tvLeft.setText(text);
    }

    public void setLeftColor(String color){
        tvLeft.setTextColor(Color.parseColor(color));
    }

    public void setRightText(String text){
        tvRight.setText(text);
    }

    public void setLeftColorGray(){
        tvLeft.setTextColor(Color.parseColor("#666666"));
    }

    /**
     * Reads the text currently shown, so it reflects any setRightText call rather than the
     * attribute value.
     */
    public String getRightText(){
        return tvRight.getText().toString();
    }
}
