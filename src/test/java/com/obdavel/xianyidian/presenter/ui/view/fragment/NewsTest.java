/*
 * Robolectric tests that go from the home and services tabs to the news list, articles, science
 * knowledge and handling guides, all against the test backend. Each test starts the main screen
 * through AppStart and finds views by resource id name. It waits with AppStart.waitFor until the
 * backend's data appears. Articles are checked through the WebView that each screen puts first in
 * its "container" view, whose last loaded URL the Robolectric shadow reports. policyStrip is
 * public so that other tests can reach the home policy strip in the same scrolled state.
 */
package com.obdavel.xianyidian.presenter.ui.view.fragment;

import static com.obdavel.xianyidian.AppStart.id;
import static com.obdavel.xianyidian.AppStart.next;
import static com.obdavel.xianyidian.AppStart.tap;
import static com.obdavel.xianyidian.AppStart.texts;
import static com.obdavel.xianyidian.AppStart.waitFor;
import static com.obdavel.xianyidian.module.mine.activity.CarSteps.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.obdavel.xianyidian.AppStart;
import com.obdavel.xianyidian.TestBackend;
import com.obdavel.xianyidian.presenter.ui.view.activity.GuideLineActivity;
import com.obdavel.xianyidian.presenter.ui.view.activity.MainActivity;
import com.obdavel.xianyidian.presenter.ui.view.activity.NewsListActivity;
import com.obdavel.xianyidian.presenter.ui.view.activity.PolicyNewsActivity;
import com.obdavel.xianyidian.presenter.ui.view.activity.ScienceKnowledgeActivity;
import com.obdavel.xianyidian.presenter.ui.view.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** News on the home tab, the full news list and an article; science knowledge and handling guides. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /** The policy strip, dragged past its end, opens the full list; an industry article opens from its tab. */
    @Test
    public void homeNewsLeadToTheListAndAnArticle() throws Exception {
        View strip = policyStrip(AppStart.toMain());
        drag(strip, 30);   // too short: the list stays closed
        // getNextStartedActivity removes the start it returns, so this check also makes sure the
        // next call sees only what the longer drag starts.
        assertTrue(startedNothing());
        // A 200 px drag crosses the strip's opening threshold, which the 30 px drag did not, so
        // the full list opens.
        drag(strip, 200);
        NewsListActivity list = next(NewsListActivity.class);
        waitFor("the policies", () -> texts(list.getWindow().getDecorView()).contains("住宅小区充电桩安装管理办法"));
        TabLayout tabs = list.findViewById(id("tab_layout"));
        // Tab 1 holds the industry news, which the article screen later confirms by showing 行业新闻;
        // the article is then tapped by its title.
        tabs.getTabAt(1).select();
        tapItem(list.getWindow().getDecorView(), "冬季电动汽车续航保养小贴士");

        PolicyNewsActivity article = next(PolicyNewsActivity.class);
        assertTrue(texts(article.getWindow().getDecorView()).contains("行业新闻"));
        // The URL the WebView last loaded is fetched again from the backend, showing that article
        // 203 is the page with the tapped title.
        String url = shadowOf(page(article)).getLastLoadedUrl();
        assertEquals(TestBackend.BACKEND.url() + "/news/203", url);
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>冬季电动汽车续航保养小贴士</h1>"));
        }
    }

    /** Science knowledge lists its articles by date and opens one; the handling guides show one page a tab. */
    @Test
    public void servicesOpenScienceKnowledgeAndHandlingGuides() {
        MainActivity main = AppStart.toMain();
        View services = AppStart.tab(main, AppStart.TAB_SERVICES).getView();
        tapItem(services, "科普知识");
        ScienceKnowledgeActivity knowledge = next(ScienceKnowledgeActivity.class);
        RecyclerView articles = knowledge.findViewById(id("recycler"));
        // Articles are expected in ascending date order, so child 1 below is the 2019-05-20
        // article.
        waitFor("the articles", () -> texts(articles).equals("2019-04-10\n2019-05-20\n"));
        tap(articles.getChildAt(1).findViewById(id("img_poster")));
        WebViewActivity article = next(WebViewActivity.class);
        assertTrue(texts(article.getWindow().getDecorView()).contains("快充与慢充的区别"));
        assertEquals(TestBackend.BACKEND.url() + "/knowledge/7", shadowOf(page(article)).getLastLoadedUrl());

        AppStart.run(java.time.Duration.ofMillis(600));   // the services grid drops a second tap within 0.5 s
        tapItem(services, "办理指南");
        GuideLineActivity guides = next(GuideLineActivity.class);
        TabLayout tabs = guides.findViewById(id("tab_indicator"));
        // The guide tabs arrive from the backend, so the count of two is awaited before tab 1 is
        // read or selected.
        waitFor("the guides", () -> tabs.getTabCount() == 2);
        assertEquals("新能源号牌申领", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        // A short run lets the pager move to page 1 before its fragment is fetched.
        AppStart.run(java.time.Duration.ofMillis(50));
        ViewPager pager = guides.findViewById(id("viewpager"));
        // FragmentStatePagerAdapter.instantiateItem returns the fragment it already holds for
        // position 1, so this reaches the page on screen rather than a new one.
        WebViewFragment shown = (WebViewFragment) ((FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, 1);
        assertEquals(TestBackend.BACKEND.url() + "/guide/9", shadowOf(page(shown.getView())).getLastLoadedUrl());
    }

    private static WebView page(Activity activity) {
        return page(activity.getWindow().getDecorView());
    }

    /**
     * Every screen checked here puts its WebView as the first child of the view with id container;
     * any other layout makes this cast or lookup fail.
     */
    private static WebView page(View screen) {
        return (WebView) ((ViewGroup) screen.findViewById(id("container"))).getChildAt(0);
    }

    /** The home tab's policy strip once it shows the newest policies, scrolled to its end. */
    public static View policyStrip(MainActivity main) {
        View home = AppStart.tab(main, AppStart.TAB_HOME).getView();
        RecyclerView items = home.findViewById(id("recycler"));
        // Scrolling the home list to its last item lays out the policy section, so its views can
        // be found by id below.
        items.scrollToPosition(items.getAdapter().getItemCount() - 1);
        waitFor("the policies on the home tab", () -> texts(home).contains("北京市电动汽车充电服务费标准调整"));
        View container = home.findViewById(id("home_news_policy")).findViewById(id("drag_container"));
        RecyclerView strip = container.findViewById(id("view_news_recycler"));
        // The strip is put at its last item because only a drag past its end opens the full list.
        strip.scrollToPosition(strip.getAdapter().getItemCount() - 1);
        AppStart.run(java.time.Duration.ofMillis(50));
        return container;
    }

    /** A finger drags leftwards across the view by the distance, in pixels. */
    private static void drag(View view, float distance) {
        long time = SystemClock.uptimeMillis();
        // The finger starts 10 px inside the right edge at mid-height. With distance 200 it moves
        // to x−100, then x−200, and lifts at x−200.
        float x = view.getWidth() - 10, y = view.getHeight() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] xs = {x, x - distance / 2, x - distance, x - distance};
        for (int i = 0; i < actions.length; i++) {
            // All four events share one down time and are 20 ms apart (0, 20, 40, 60 ms), so the
            // view sees one continuous 60 ms gesture.
            MotionEvent event = MotionEvent.obtain(time, time + 20 * i, actions[i], xs[i], y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        // A short run lets whatever the drag triggers, such as an activity start, take effect
        // before the caller checks.
        AppStart.run(java.time.Duration.ofMillis(50));
    }

    private static boolean startedNothing() {
        // This pops the next started activity from Robolectric's queue, so a call also consumes
        // that start.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null;
    }
}
