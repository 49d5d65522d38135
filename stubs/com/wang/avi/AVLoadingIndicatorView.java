// Stand-in for AVLoadingIndicatorView (com.wang.avi, not served by any registry): a spinning progress indicator
// that its screens hide once their data has come.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {
    public AVLoadingIndicatorView(Context context) {
        super(context);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Hides at once in this stub; the library's hide can wait until a minimum showing time has
     * passed.
     */
    public void hide() {
        setVisibility(GONE);
    }
}
