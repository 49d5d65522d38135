package com.obdavel.xianyidian.common.util;

import static com.obdavel.xianyidian.AppStart.id;
import static com.obdavel.xianyidian.AppStart.next;
import static com.obdavel.xianyidian.AppStart.tap;
import static com.obdavel.xianyidian.AppStart.waitFor;
import static com.obdavel.xianyidian.module.pay.PaySteps.dialogTexts;
import static com.obdavel.xianyidian.module.pay.PaySteps.tapDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obdavel.xianyidian.AppStart;
import com.obdavel.xianyidian.backend.News;
import com.obdavel.xianyidian.presenter.ui.view.activity.MainActivity;
import com.obdavel.xianyidian.presenter.ui.view.activity.SettingActivity;
import com.obdavel.xianyidian.presenter.ui.view.fragment.NewsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipFile;

/** Job 31: the app's update, offered by the server and downloaded from it; the upload of its statistics log. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateAndLogUploadTest {

    /** Settings' version row asks for the newest version: declined, nothing comes; accepted, it downloads and installs. */
    @Test
    public void aNewerVersionIsOfferedThenDownloadedAndInstalled() throws Exception {
        tap(AppStart.tab(AppStart.toMain(), AppStart.TAB_MINE).getView().findViewById(id("tv_settings")));
        View version = next(SettingActivity.class).findViewById(id("tv_version"));
        tap(version);
        waitFor("the offer", () -> dialogTexts().contains("发现新版本 2.1.9"));
        tapDialog("以后再说");
        AppStart.run(java.time.Duration.ofSeconds(1));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        tap(version);
        waitFor("the offer", () -> dialogTexts().contains("发现新版本 2.1.9"));
        tapDialog("立即更新");
        Intent[] install = new Intent[1];
        waitFor("the installer", () -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        try (ZipFile apk = new ZipFile(new File(install[0].getData().getPath()))) {
            assertTrue(new String(apk.getInputStream(apk.getEntry("release.json")).readAllBytes(), "UTF-8").contains("\"version_no\":2190"));
        }
    }

    /** Each tap on a news item is kept in the statistics database; once twenty are kept they go to the server. */
    @Test
    public void statisticsEventsAreKeptThenUploaded() {
        RecyclerView strip = NewsTest.policyStrip(AppStart.toMain()).findViewById(id("view_news_recycler"));
        List<Map<String, Object>> reports = News.reports();
        int before = reports.size();
        for (int taps = 0; taps < 20 && reports.size() == before; taps++) {
            tap(strip.getChildAt(0));
            AppStart.run(java.time.Duration.ofMillis(200));
        }
        waitFor("the upload", () -> reports.size() > before);
        Map<String, Object> report = reports.get(reports.size() - 1);
        assertEquals("event", report.get("type"));
        assertTrue(report.get("events").toString().contains("key=policies_news_click"));
    }
}
