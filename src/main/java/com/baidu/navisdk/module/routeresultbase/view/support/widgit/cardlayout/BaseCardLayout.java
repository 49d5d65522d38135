/*
 * Hosts a vertical card list inside a frame. On construction it inflates a layout into this frame,
 * looks up its CardRecyclerVew, and gives that list a vertical LinearLayoutManager and a drawable
 * divider between items. setRecyclerViewHeight then pushes a caller-chosen height to the list,
 * both into the list's own field and into its layout params.
 */
package com.baidu.navisdk.module.routeresultbase.view.support.widgit.cardlayout;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.navisdk.R;
import com.baidu.navisdk.util.jar.JarUtils;

import java.util.ArrayList;

/**
 * 卡片基类容器 (容器子类为 RecyclerView 结构)
 * 1.内部添加RecyclerView
 */
public class BaseCardLayout extends FrameLayout {

    private static final String TAG = BaseCardLayout.class.getSimpleName();
    //页面容器
    protected CardRecyclerVew recyclerView;
    //数据源
    private ArrayList<Object> cards;
    //显示上下文
    private Context context;

    public BaseCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public BaseCardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    /**
     * 初始化容器
     *
     * @param context 显示上下文
     */
    private void initView(Context context) {
        // With a null context nothing is inflated and recyclerView stays null, so
        // setRecyclerViewHeight later does nothing.
        if (null == context) {
            return;
        }
        this.context = context;

        cards = new ArrayList<>();
        JarUtils.inflate(this.context, R.layout.nsdk_layout_route_result_cards_layout, this);

        // This lookup only succeeds if the inflated layout ends up under this frame and its list
        // view is a CardRecyclerVew; otherwise the cast or the calls below fail.
        recyclerView = (CardRecyclerVew) findViewById(R.id.card_recyclerView);
        recyclerView.setFocusableInTouchMode(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this.context, LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(this.context.getResources().getDrawable(R.drawable.bnav_card_recycleview_itemdecoration));
        recyclerView.addItemDecoration(dividerItemDecoration);
    }

    /**
     * 设置recyclerview高度
     *
     * @param height 高度
     */
    public void setRecyclerViewHeight(int height) {
        if (recyclerView != null) {
            recyclerView.setRecyclerViewHeight(height);

            // Changing the height field alone is not applied; the setLayoutParams call below makes
            // the view take the new params and lay out again.
            ViewGroup.LayoutParams rvLayoutParams = recyclerView.getLayoutParams();
            rvLayoutParams.height = height;

            recyclerView.setLayoutParams(rvLayoutParams);
        }
    }

}
