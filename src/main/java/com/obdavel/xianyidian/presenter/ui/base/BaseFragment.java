/*
 * Gives fragments a fixed lifecycle. On attach it runs the graph's injector; on create it
 * subscribes to login-state broadcasts; on create-view it inflates and binds the annotated layout;
 * on view-created it hands over to initAll. Teardown mirrors this: bindings go with the view, the
 * broadcast listener and receivers go with the fragment. layoutOf is shared with BaseActivity, so
 * activities and fragments resolve their layouts the same way.
 */
package com.obdavel.xianyidian.presenter.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.common.ui.base.annotation.ActivityLayout;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.sdk.braodcast.BroadcastHelper;

/**
 * Base of the annotated fragments: injected on attach when the DI graph holds them, inflates the
 * layout that @ContentLayout names after onPreCreateView, binds its views with ButterKnife, then
 * calls initAll. Login and logout broadcasts reach onUserLogin and onUserLogout.
 */
public class BaseFragment extends Fragment {

    private Unbinder unbinder;

    private BroadcastHelper broadcastHelper;

    /**
     * Forwards broadcast login and logout to the overridable hooks; token expiry is received but
     * not passed on.
     */
    private final BroadcastHelper.LoginStateListener loginListener = new BroadcastHelper.LoginStateListener() {
        @Override
        public void onLogin() {
            onUserLogin();
        }

        @Override
        public void onLogout() {
            onUserLogout();
        }

        @Override
        public void onTokenExpired() {
        }
    };

    @Override
    @SuppressWarnings("unchecked")
    public void onAttach(Context context) {
        // The lookup goes through the application context, so a fragment in any activity finds the
        // same injector.
        Context application = context.getApplicationContext();
        if (application instanceof HasSupportFragmentInjector) {
            AndroidInjector<Fragment> injector = ((HasSupportFragmentInjector) application).supportFragmentInjector();
            if (injector instanceof DispatchingAndroidInjector) {
                ((DispatchingAndroidInjector<Fragment>) injector).maybeInject(this);
            }
        }
        // Injection happens before super.onAttach, as Dagger's support injection expects.
        // maybeInject leaves fragments the graph does not hold untouched.
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // addLoginListener returns the helper, so it is kept in one step. The listener stays
        // registered until onDestroy, so onUserLogin and onUserLogout may run while the fragment
        // has no view.
        broadcastHelper = new BroadcastHelper(getActivity()).addLoginListener(loginListener);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before the layout is looked up or inflated, so it sees no views yet.
        onPreCreateView(savedInstanceState);
        int layoutId = layoutOf(getClass());
        if (layoutId == 0) {
            // With no layout annotation the default Fragment view is used and nothing is bound,
            // which leaves unbinder null.
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(layoutId, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initAll runs only here, and the framework calls onViewCreated only when onCreateView
        // returned a view.
        initAll(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so a later view gets its own binding; unbinding the same Unbinder twice
            // throws.
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // broadcastHelper is always set in onCreate, so it is non-null here.
        broadcastHelper.removeLoginListener(loginListener);
        broadcastHelper.unregisterReceivers();
        super.onDestroy();
    }

    /** The layout id that the class (or the nearest annotated superclass) names, 0 for none. */
    static int layoutOf(Class<?> type) {
        // Walks from the class upward, and the nearest annotated class wins; on a single class
        // @ContentLayout beats @ActivityLayout. For MainActivity,
        // @ContentLayout(R.layout.activity_main) is found on the first step.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            ContentLayout content = c.getAnnotation(ContentLayout.class);
            if (content != null) {
                return content.value();
            }
            ActivityLayout activity = c.getAnnotation(ActivityLayout.class);
            if (activity != null) {
                return activity.value();
            }
        }
        return 0;
    }

    protected void onPreCreateView(Bundle savedInstanceState) {
    }

    protected void initAll(Bundle savedInstanceState) {
    }

    public void onUserLogin() {
    }

    public void onUserLogout() {
    }

    /** True when a user is logged in; otherwise shows the dialog that leads to the login page. */
    public boolean checkLogin() {
        return !UserCache.getInstance().verfyIsLogin(getActivity());
    }

    public void showShortToast(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }
}
