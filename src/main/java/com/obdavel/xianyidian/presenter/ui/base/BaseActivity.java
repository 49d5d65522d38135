/*
 * Every annotated screen starts the same way here: injection, content view, ButterKnife binding
 * and optional EventBus registration all happen before any subclass hook runs. onDestroy undoes
 * this work in reverse: it closes the dialog, unregisters from EventBus and releases the bindings.
 * One progress dialog is created on demand and reused for the screen's lifetime. When the user
 * cancels it, onDialogCancel receives the flag from the latest showLoadingDialog call.
 */
package com.obdavel.xianyidian.presenter.ui.base;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.module.base.YdBaseActivity;
import com.obdavel.xianyidian.presenter.widget.TitleBarView;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the annotated screens. In onCreate it injects the screen when the DI graph holds it,
 * sets the content view from @ContentLayout or @ActivityLayout (below the title bar unless
 * isTitleBarEnabled() says no), binds the views with ButterKnife, registers with EventBus when
 * useEventBus() asks for it, then calls onTitleBarReady, initHelpers and initAll in that order.
 */
public class BaseActivity extends YdBaseActivity {

    /**
     * The activity itself, set at construction, so subclasses and their lambdas can pass it
     * wherever a Context is needed.
     */
    protected Context context = this;

    /**
     * Set only when onCreate inflates the title page. It stays null when there is no layout
     * annotation or isTitleBarEnabled() returns false, so code outside onTitleBarReady must check
     * it.
     */
    protected TitleBarView titleBar;

    /**
     * Kept so onDestroy can release the views bound in onCreate.
     */
    private Unbinder unbinder;

    /**
     * Null until the first showLoadingDialog call, then the same instance for every later call.
     */
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, the order Dagger's Android support expects, so
        // injected fields are set before restored fragments or any hook read them.
        inject(this, getApplication());
        super.onCreate(savedInstanceState);
        // 0 means neither annotation is on the class or any superclass; then this method sets no
        // content view at all.
        int layoutId = BaseFragment.layoutOf(getClass());
        if (layoutId != 0) {
            if (isTitleBarEnabled()) {
                // The title page's root must be a LinearLayout for this cast. The screen's layout
                // is appended below the bar with height 0 and weight 1, so it takes all the height
                // the bar leaves.
                LinearLayout root = (LinearLayout) View.inflate(this, R.layout.layout_title_page, null);
                titleBar = (TitleBarView) root.findViewById(R.id.titleBar);
                root.addView(View.inflate(this, layoutId, null), new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
                setContentView(root);
            } else {
                // Without the bar the annotated layout is the whole content and titleBar stays
                // null.
                setContentView(layoutId);
            }
        }
        // Binding comes after setContentView so the annotated views exist; it runs even when no
        // layout was set here.
        unbinder = ButterKnife.bind(this);
        // useEventBus() is asked again in onDestroy, so it must return the same value both times
        // for register and unregister to match. EventBus.register throws when the class has no
        // @Subscribe method.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        // onTitleBarReady runs only when the bar exists, so overrides may use titleBar without a
        // null check.
        if (titleBar != null) {
            onTitleBarReady();
        }
        // initHelpers always runs before initAll, with the same saved state, so subclasses can
        // read their arguments before the page is built.
        initHelpers(savedInstanceState);
        initAll(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed first so it does not outlive the activity's window.
        dismissLoadingDialog();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // Null only if onCreate did not get as far as binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /** Runs the graph's injector for the activity; screens that the graph does not hold are left as they are. */
    @SuppressWarnings("unchecked")
    private static void inject(Activity activity, Application application) {
        // Applications that are not HasActivityInjector, or whose injector is not the dispatching
        // kind, skip injection entirely.
        if (application instanceof HasActivityInjector) {
            AndroidInjector<Activity> injector = ((HasActivityInjector) application).activityInjector();
            if (injector instanceof DispatchingAndroidInjector) {
                ((DispatchingAndroidInjector<Activity>) injector).maybeInject(activity);
            }
        }
    }

    /**
     * Read once in onCreate; returning a different value later has no effect.
     */
    protected boolean isTitleBarEnabled() {
        return true;
    }

    protected void onTitleBarReady() {
    }

    protected boolean useEventBus() {
        return false;
    }

    protected void initHelpers(Bundle savedInstanceState) {
    }

    protected void initAll(Bundle savedInstanceState) {
    }

    /** True when a user is logged in; otherwise shows the dialog that leads to the login page. */
    public boolean checkLogin() {
        return !UserCache.getInstance().verfyIsLogin(this);
    }

    /** Logs a failed request: what failed, its error code and the server's message. */
    protected void logError(String what, int code, String msg) {
        // Tagged with the runtime subclass name: logError("load", 500, "busy") called from
        // MainActivity logs "load (500): busy" under the tag MainActivity.
        Log.e(getClass().getSimpleName(), what + " (" + code + "): " + msg);
    }

    public void showShortToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /** A cancelable dialog, when the user cancels it, reaches onDialogCancel with the flag given here. */
    public void showLoadingDialog(String message, boolean cancelable, final Object flag) {
        // One dialog per activity: later calls update the same instance rather than stacking new
        // dialogs.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.setMessage(message);
        loadingDialog.setCancelable(cancelable);
        // Each call replaces the listener, so a cancel reports only the flag of the most recent
        // call.
        loadingDialog.setOnCancelListener(d -> onDialogCancel(loadingDialog, flag));
        // Calling again while the dialog is visible only changes its message, cancelability and
        // flag.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void onDialogCancel(Dialog dialog, Object flag) {
    }

    public void hideSoftInput() {
        // The keyboard is hidden through the focused view's window token; when no view has focus,
        // nothing happens.
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
