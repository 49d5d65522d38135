/*
 * Base fragment that holds a title and icon id for its host to read, and offers empty hooks
 * (`onFirstShow`, `onShow`, `onHide`, `onReload`, `handleKeyEvent`) for subclasses to override.
 * `setUserVisibleHint` mirrors the framework hint into a private flag. `showLoginTip` shows a
 * one-button alert that sends the user to the login page.
 */
package com.obdavel.xianyidian.module.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.obdavel.xianyidian.common.widget.dialog.ActionSheetDialog;
import com.obdavel.xianyidian.common.widget.dialog.IndexedResultCallback;
import com.obdavel.xianyidian.presenter.navigation2.PageRouter;

public class YdBaseFragment extends Fragment {

    /**
     * Mirrors getUserVisibleHint after each setUserVisibleHint call.
     */
    private boolean userVisible;
    private String title;
    private int iconId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    /**
     * Empty hook; subclasses put their first-display work here.
     */
    public void onFirstShow() {

    }

    public void onShow() {

    }

    public void onHide() {

    }

    public void onReload() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the value back from getUserVisibleHint after super stores it, so the flag matches
        // what the framework recorded.
        if (getUserVisibleHint()) {
            userVisible = true;
        } else {
            userVisible = false;
        }
    }

    /**
     * The callback calls getActivity when the button is pressed, not when the dialog is built, and
     * navigates to login for any position.
     */
    public void showLoginTip() {
        new ActionSheetDialog("请您先进行登录", null, "我知道了",
                null, null, getContext(), ActionSheetDialog.DialogStyle.Alert, new IndexedResultCallback() {
            @Override
            public void onIndexedResult(Object result, int position) {
                PageRouter.navigateToLogin(getActivity());
            }
        }).show();
    }

    /**
     * Default returns false; subclasses override it and return true for key events they handle.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return false;
    }
}
