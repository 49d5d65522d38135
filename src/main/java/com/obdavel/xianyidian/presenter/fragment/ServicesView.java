/*
 * Contract for a Fragment-backed screen: it exposes its Fragment, is told when ready, takes back
 * presses and key events, and restores saved state.
 */
package com.obdavel.xianyidian.presenter.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

public interface ServicesView {
    Fragment getFragment();
    void onFragmentReady();
    boolean onBackPressed();
    boolean onKeyEvent(int keyCode, KeyEvent event);

    void restoreState(Bundle savedInstanceState);
}
