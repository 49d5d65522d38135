package com.obdavel.xianyidian.common.util;

import static com.obdavel.xianyidian.AppStart.id;
import static com.obdavel.xianyidian.AppStart.tap;
import static com.obdavel.xianyidian.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.support.v7.widget.RecyclerView;

import com.obdavel.xianyidian.AppStart;
import com.obdavel.xianyidian.TestBackend;
import com.obdavel.xianyidian.backend.News;
import com.obdavel.xianyidian.data.network.loader.AppVersion;
import com.obdavel.xianyidian.model.params.VersionInfo;
import com.obdavel.xianyidian.presenter.ui.view.fragment.NewsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipFile;

/** The app's update, offered by the server and downloaded from it; the upload of its statistics log. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateAndLogUploadTest {

    /** The server's newest version (AppVersion), then its package downloaded from the address it gives, progress shown. */
    @Test
    public void theNewestVersionIsFetchedThenDownloaded() throws Exception {
        VersionInfo info = TestBackend.await(new AppVersion()::load);
        assertEquals("2.1.9", info.version);
        ProgressDialog progress = new ProgressDialog(AppStart.toMain());
        String[] path = new String[1];
        new ApkDownloadTask(info.download_url, false, downloaded -> path[0] = downloaded, progress).execute();
        waitFor("the download", () -> path[0] != null);
        assertEquals(100, progress.getProgress());
        try (ZipFile apk = new ZipFile(new File(path[0]))) {
            assertTrue(new String(apk.getInputStream(apk.getEntry("release.json")).readAllBytes(), "UTF-8").contains("\"version_no\":2190"));
        }
    }

    /** A package that the server does not have is not reported as downloaded, and its progress closes. */
    @Test
    public void aMissingPackageIsNotReportedDownloaded() throws Exception {
        VersionInfo info = TestBackend.await(new AppVersion()::load);
        String[] path = new String[1];
        ProgressDialog progress = new ProgressDialog(AppStart.toMain());
        progress.show();
        ApkDownloadTask task = new ApkDownloadTask(info.download_url + "-missing", false, downloaded -> path[0] = downloaded,
                progress);
        task.execute();
        task.get();
        AppStart.run(java.time.Duration.ofMillis(100));
        assertNull(path[0]);
        assertFalse(progress.isShowing());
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
