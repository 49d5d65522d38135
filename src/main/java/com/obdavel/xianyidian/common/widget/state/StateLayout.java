/*
 * Builds each state view from the target view's context on first use and then reuses it,
 * refreshing only its texts and retry listener. Showing a state hands that view to the target's
 * showLayout, and every hiding method ends in restoreView.
 */
package com.obdavel.xianyidian.common.widget.state;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obdavel.xianyidian.sdk.widget.DetailViewTarget;

/**
 * Shows a loading view (spinner and text) or an error view (text and retry button) in place of
 * the target's content, and the content again.
 */
public class StateLayout {

    private final DetailViewTarget target;
    private LinearLayout loadingView;
    private TextView loadingText;
    private LinearLayout errorView;
    private TextView errorText;
    private Button retryButton;

    public StateLayout(DetailViewTarget target) {
        this.target = target;
    }

    /**
     * Vertical, centred container shared by the loading and error views.
     */
    private static LinearLayout column(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        return layout;
    }

    public void showLoading(String message) {
        // Built once. Later calls only replace the message.
        if (loadingView == null) {
            Context context = target.getView().getContext();
            loadingView = column(context);
            loadingView.addView(new ProgressBar(context));
            loadingText = new TextView(context);
            loadingView.addView(loadingText);
        }
        loadingText.setText(message);
        target.showLayout(loadingView);
    }

    /**
     * Same as showLoading.
     */
    public void show(String message) {
        showLoading(message);
    }

    public void showError(String message, String buttonText, View.OnClickListener onRetry) {
        if (errorView == null) {
            Context context = target.getView().getContext();
            errorView = column(context);
            errorText = new TextView(context);
            errorView.addView(errorText);
            retryButton = new Button(context);
            errorView.addView(retryButton);
        }
        errorText.setText(message);
        retryButton.setText(buttonText);
        // Replaced on every call, so only the most recent retry action runs.
        retryButton.setOnClickListener(onRetry);
        target.showLayout(errorView);
    }

    public void showContent() {
        target.restoreView();
    }

    /**
     * hide, hideLoading and dismiss all restore the content, whichever state is showing.
     */
    public void hide() {
        showContent();
    }

    public void hideLoading() {
        showContent();
    }

    public void dismiss() {
        showContent();
    }
}
