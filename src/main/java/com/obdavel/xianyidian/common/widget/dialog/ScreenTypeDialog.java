/*
 * Shows a full-width panel anchored near the top of the screen, with a radio group for picking a
 * screen type. The caller passes the id to check first, and every later change is forwarded to an
 * optional OnTypeCheckedListener. A close row dismisses the panel. The initial check happens in
 * initViews, before bindListeners attaches the change listener, so it does not trigger a callback.
 */
package com.obdavel.xianyidian.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.sdk.util.DensityUtil;

public class ScreenTypeDialog extends Dialog
{
    private LinearLayout closeLayout;
    private RadioGroup typeGroup;

    /**
     * The constructor always replaces this rb_poi default. check() expects the id of a radio
     * button inside rg_root.
     */
    private int checkedType = R.id.rb_poi;

    public ScreenTypeDialog(Context context,int checkedType)
    {
        super(context, R.style.screen_dialog);
        this.checkedType = checkedType;

        setContentView(R.layout.dialog_heat_map);
        initViews();
        bindListeners();

        Window window = getWindow();
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.setGravity(Gravity.TOP);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // With TOP gravity, this y value is the window's offset from the top of the screen,
        // converted from 84 dp to pixels.
        lp.y = DensityUtil.dip2px(getContext(), 84.0F); //设置y坐标
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    private void initViews()
    {
        closeLayout = (LinearLayout) findViewById(R.id.ll_screen_close);
        typeGroup = (RadioGroup)findViewById(R.id.rg_root);
        // This runs before any change listener exists, so the preselected type is not reported.
        typeGroup.check(checkedType);
    }

    private void bindListeners()
    {
        closeLayout.setOnClickListener(closeClickListener);
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // The listener is optional and is set after construction, so changes made before
                // setOnTypeCheckedListener are silently dropped.
                if(typeListener != null)
                {
                    typeListener.onTypeChecked(group,checkedId);
                }
            }
        });
    }

    private View.OnClickListener closeClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            switch (v.getId())
            {
                case R.id.ll_screen_close:
                {
                    dismiss();
                    break;
                }
            }
        }
    };

    /**
     * Only one listener is held, and a later setter call replaces the earlier one.
     */
    private OnTypeCheckedListener typeListener;
    public void setOnTypeCheckedListener(OnTypeCheckedListener typeListener)
    {
        this.typeListener = typeListener;
    }

    public interface OnTypeCheckedListener
    {
        void onTypeChecked(RadioGroup group, int checkedId);
    }
}
