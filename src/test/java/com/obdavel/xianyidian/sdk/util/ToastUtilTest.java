/*
 * Checks that ToastUtil.showCustomToast fills both lines of its custom toast layout, formatting
 * each template with the same argument.
 */
package com.obdavel.xianyidian.sdk.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.sdk.SdkContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilTest {

    @Test
    public void customToastShowsBothLinesFormattedFromTheLayout() {
        Application app = RuntimeEnvironment.getApplication();
        SdkContext.install(app);

        // Both templates get the single argument: "12" gives "已充 12 度" on the first line and "余额
        // 12 元" on the second.
        ToastUtil.showCustomToast(app, "已充 %s 度", "余额 %s 元", "12");

        // The lines are looked up by id in the toast's custom view, not in its plain text.
        View view = ShadowToast.getLatestToast().getView();
        assertEquals("已充 12 度", ((TextView) view.findViewById(R.id.tv_first_line)).getText().toString());
        assertEquals("余额 12 元", ((TextView) view.findViewById(R.id.tv_second_line)).getText().toString());
    }
}
