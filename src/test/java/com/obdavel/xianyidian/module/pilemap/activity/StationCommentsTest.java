/*
 * Tests posting and reading a station comment. openCommentForm logs in, waits for the home tab's
 * nearest-station card, and opens the station page and then its comment form. It keeps main and
 * station in fields for later steps. The first test rates by touching the star bar, picks a tag,
 * writes text and posts, then finds the comment on the station page and among the user's own
 * comments. The second posts without stars and checks through CommentListLoader that the refused
 * text never reached the backend.
 */
package com.obdavel.xianyidian.module.pilemap.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obdavel.xianyidian.AppStart;
import com.obdavel.xianyidian.TestBackend;
import com.obdavel.xianyidian.data.network.loader.CommentListLoader;
import com.obdavel.xianyidian.model.params.CommentListModel;
import com.obdavel.xianyidian.module.mine.activity.MyCommentActivity;
import com.obdavel.xianyidian.module.pilemap.map.StationActivity;
import com.obdavel.xianyidian.presenter.ui.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** A station's comments, written with stars, tags and words, read on its page and among the user's own. */
@RunWith(RobolectricTestRunner.class)
public class StationCommentsTest {

    /**
     * Kept so the test can go back to the mine tab and to the station page after the form closes.
     */
    private MainActivity main;
    private StationActivity station;

    /** Logged in, from the home tab's nearest station (钟楼地下停车场充电站) to its comment form. */
    private CommentPileActivity openCommentForm(String phone) {
        main = AppStart.toMain();
        AppStart.login(main, phone);
        View card = main.findViewById(AppStart.id("rl_pile_status"));
        // The card may be absent until the home tab has loaded, so a null is tolerated while
        // polling.
        AppStart.waitFor("the nearest station on the home tab", () -> card != null && card.isShown());
        AppStart.tap(card);
        station = AppStart.next(StationActivity.class);
        // The publish link is polled until the station page has it.
        AppStart.waitFor("the station's page", () -> station.findViewById(AppStart.id("tv_pubish_comment")) != null);
        AppStart.tap(station.findViewById(AppStart.id("tv_pubish_comment")));
        return AppStart.next(CommentPileActivity.class);
    }

    @Test
    public void aCommentShowsOnTheStationsPageAndAmongMyComments() {
        CommentPileActivity form = openCommentForm("13911110081");
        // the form asks for the tags as it opens; once it shows and they came, four of five stars
        // offer the tags of that level
        View stars = form.findViewById(AppStart.id("star_view"));
        // The star bar has no width until it is laid out, and the touch position depends on that
        // width.
        AppStart.waitFor("the form to show", () -> stars.getWidth() > 0);
        // A further 300 ms lets the tags that were requested when the form opened arrive.
        AppStart.run(Duration.ofMillis(300));
        long now = SystemClock.uptimeMillis();
        // Three quarters of the width is 3.75 of five star widths, which lies over the fourth
        // star; only a down event is sent, at y 5 inside the bar.
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, stars.getWidth() * 0.75f, 5, 0));
        ViewGroup tags = form.findViewById(AppStart.id("grid_comment"));
        AppStart.waitFor("the tags of four stars", () -> AppStart.texts(tags).contains("车位充足"));
        // Four stars label the rating as satisfied.
        assertEquals("满意", ((TextView) form.findViewById(AppStart.id("tv_explain"))).getText().toString());
        // Taps the second tag of the four-star set.
        AppStart.tap(tags.getChildAt(1));
        ((EditText) form.findViewById(AppStart.id("et_comment"))).setText("车位很多，充电稳定");
        AppStart.tap(form.findViewById(AppStart.id("tv_posted")));
        // Posting closes the form, and the success toast is read after that.
        AppStart.waitFor("the comment to go", form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // Switches the station page to its comments tab.
        AppStart.tap(station.findViewById(AppStart.id("tv_comments")));
        View page = station.getWindow().getDecorView();
        AppStart.waitFor("the comment on the station's page",
                () -> AppStart.texts(page).contains("车位很多，充电稳定\n") && AppStart.texts(page).contains("车位充足"));

        AppStart.tap(AppStart.tab(main, AppStart.TAB_MINE).getView().findViewById(AppStart.id("tv_my_comment")));
        MyCommentActivity mine = AppStart.next(MyCommentActivity.class);
        View list = mine.getWindow().getDecorView();
        // The user's comments show the station name on its own line together with the comment
        // text.
        AppStart.waitFor("the comment among mine", () -> AppStart.texts(list).contains("钟楼地下停车场充电站\n")
                && AppStart.texts(list).contains("车位很多，充电稳定"));
    }

    @Test
    public void aCommentWithoutStarsIsRefused() throws InterruptedException {
        CommentPileActivity form = openCommentForm("13911110082");
        ((EditText) form.findViewById(AppStart.id("et_comment"))).setText("还没打星");
        AppStart.tap(form.findViewById(AppStart.id("tv_posted")));
        assertEquals("请先进行星级评价", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // Asks the backend for station 1001's comments, up to 50 on the first page; none may hold
        // the refused text.
        CommentListLoader comments = new CommentListLoader("1001");
        comments.setRequestParams(1, 50);
        for (CommentListModel.CommentInfo comment : TestBackend.<CommentListModel>await(comments::load).comment) {
            assertFalse("还没打星".equals(comment.comment));
        }
    }
}
