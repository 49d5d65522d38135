/*
 * Builds CarDetectRulesActivity with its rules and type extras through the full Robolectric
 * lifecycle, then checks that the base class set the layout, added the title bar and bound
 * tv_content. The rules extra holds HTML, and the shown text lacks the <b> tags, which shows the
 * text was rendered as HTML and not set raw.
 */
package com.obdavel.xianyidian.presenter.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.module.mine.activity.CarDetectRulesActivity;
import com.obdavel.xianyidian.presenter.widget.TitleBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /** A screen set up through BaseActivity: layout from @ActivityLayout, title bar, bound views, hooks run. */
    @Test
    public void screenShowsAnnotatedLayoutWithBoundViews() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarDetectRulesActivity.class)
                .putExtra("rules", "<b>六年免检</b>")
                .putExtra("type", 1);
        // setup() runs create, start, post-create, resume and visible, so every hook BaseActivity
        // uses has run before the asserts.
        CarDetectRulesActivity activity = Robolectric.buildActivity(CarDetectRulesActivity.class, intent).setup().get();

        assertTrue(activity.findViewById(R.id.titleBar) instanceof TitleBarView);
        TextView content = activity.findViewById(R.id.tv_content);
        assertEquals("六年免检", content.getText().toString());
    }
}
