/*
 * Shows a centred dialog that lists electricity prices through ElecPriceAdapter and closes when
 * its confirm button is tapped. The constructor must call setContentView before initViews, because
 * findViewById finds nothing until the layout is inflated. It then fills the header and list,
 * attaches the click listener, and sizes the window last. Only the first price entry decides how
 * the header columns look.
 */
package com.obdavel.xianyidian.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.model.params.ElecPrices;
import com.obdavel.xianyidian.module.pilemap.adapter.ElecPriceAdapter;

import java.util.List;

public class ElecPriceDesDialog extends Dialog
{
    private Context context;
    private ListView priceList;
    private TextView confirmButton;

    private List<ElecPrices> prices;

    private TextView sectionText,timeText;

    public ElecPriceDesDialog(Context context,List<ElecPrices> prices)
    {
        // Uses the same screen_dialog style as ScreenTypeDialog.
        super(context, R.style.screen_dialog);
        this.context = context;
        this.prices = prices;

        setContentView(R.layout.dialog_elect_money_des);
        initViews();
        bindData();
        bindListeners();

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // Twenty raw pixels of side padding on the decor view, combined with MATCH_PARENT width,
        // keep the content from touching the screen edges.
        window.getDecorView().setPadding(20, 0, 20, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    private void initViews()
    {
        priceList = (ListView)findViewById(R.id.lv_time_price);
        confirmButton = (TextView) findViewById(R.id.tv_confirm);

        sectionText = (TextView)findViewById(R.id.tv_time_interval);
        timeText = (TextView)findViewById(R.id.tv_time);

    }

    private void bindData()
    {
        ElecPriceAdapter electMoneyDesAdapter = new ElecPriceAdapter(this.context,this.prices);
        // For a null or empty list the header views keep whatever the layout defines, but the
        // adapter is still built from that list and attached below.
        if(prices != null && !prices.isEmpty())
        {
            // The time column is shown and the section label gets its first wording only when this
            // entry's items is non-null; otherwise the column is hidden and the other wording is
            // used.
            ElecPrices elecPrices = prices.get(0);
            if(elecPrices.items != null)
            {
                timeText.setVisibility(View.VISIBLE);
                sectionText.setText("时段");
            }
            else
            {
                timeText.setVisibility(View.GONE);
                sectionText.setText("时间");
            }
            // Visibility of the section label is decided separately from its text, so a label can
            // get its text and still be hidden when section is empty.
            if(!TextUtils.isEmpty(elecPrices.section))
            {
                sectionText.setVisibility(View.VISIBLE);
            }
            else
            {
                sectionText.setVisibility(View.GONE);
            }
        }
        priceList.setAdapter(electMoneyDesAdapter);
    }

    private void bindListeners()
    {
        confirmButton.setOnClickListener(confirmClickListener);
    }

    /**
     * It is attached only to confirmButton, so the tv_confirm case is the one that runs.
     */
    private View.OnClickListener confirmClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            switch (v.getId())
            {
                case R.id.tv_confirm:
                {
                    dismiss();
                    break;
                }
            }
        }
    };
}
