/*
 * Binds the search screen's keyword box, clear button and list to the activity's fields by id, and
 * routes clicks on the clear and back buttons to SearchActivity.onClick through a debouncing
 * listener. unbind undoes this once.
 */
package com.obdavel.xianyidian.module.pilemap.map;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.module.view.xlistview.XListView;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; a null value is how unbind detects a second
     * call.
     */
    private SearchActivity activity;
    private View deleteView;
    private View backView;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // Looks views up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        activity = target;
        target.searchkey = Utils.findRequiredViewAsType(source, R.id.searchkey, "field 'searchkey'", EditText.class);
        View view;
        // This one view fills the deleteImageView field and also gets the click handler, so it is
        // kept for unbind.
        view = Utils.findRequiredView(source, R.id.delete_image_view, "field 'deleteImageView' and method 'onClick'");
        target.deleteImageView = Utils.castView(view, R.id.delete_image_view, "field 'deleteImageView'", ImageView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View param0) {
                target.onClick(param0);
            }
        });
        target.listView = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'listView'", XListView.class);
        view = Utils.findRequiredView(source, R.id.iv_search_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View param0) {
                target.onClick(param0);
            }
        });
    }

    @CallSuper
    public void unbind() {
        SearchActivity target = this.activity;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        target.searchkey = null;
        target.deleteImageView = null;
        target.listView = null;
        // Removing the listeners means the views no longer call into the released activity.
        deleteView.setOnClickListener(null);
        deleteView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
