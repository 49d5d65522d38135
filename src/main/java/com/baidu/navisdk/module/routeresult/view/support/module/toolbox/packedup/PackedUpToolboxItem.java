/*
 * Custom view for one item of the packed-up toolbox, made of an icon, a title and a label. The
 * one- and two-argument constructors call the three-argument one, which stores the context and
 * inflates the item layout when the view is built.
 */
package com.baidu.navisdk.module.routeresult.view.support.module.toolbox.packedup;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.navisdk.R;
import com.baidu.navisdk.util.jar.JarUtils;

public class PackedUpToolboxItem extends RelativeLayout {
    private ImageView iconView;
    private TextView titleView;
    private TextView labelView;

    private View contentView;
    private Context context;

    public PackedUpToolboxItem(Context context) {
        this(context, null);
    }

    public PackedUpToolboxItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PackedUpToolboxItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // This view is passed as the parent for the inflated layout, and the returned view is used
        // for the lookups below.
        contentView = JarUtils.inflate(context, R.layout.nsdk_layout_route_result_pack_up_toolbox_item, this);
        // If inflation returns null, the icon, title and label fields stay null.
        if (contentView != null) {
            iconView = (ImageView) contentView.findViewById(R.id.toolbox_iv);
            titleView = (TextView) contentView.findViewById(R.id.toolbox_tv);
            labelView = (TextView) contentView.findViewById(R.id.toolbox_label);
        }
    }
}
