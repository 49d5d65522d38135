/*
 * Tests the station report screens, reached as a logged-in user through the home tab's nearest
 * station and the tools popup. Each test logs in with its own phone number. The first test files a
 * free-text report, then submits a new station with a camera photo and finds it among the added
 * stations. Photos work through MediaScanner, which is registered as the "media" provider and
 * hands back a file Uri. The other tests remove a pile from the station's list and reject a report
 * that holds only spaces.
 */
package com.obdavel.xianyidian.module.pilemap.reportor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.obdavel.xianyidian.AppStart;
import com.obdavel.xianyidian.module.pilemap.map.StationActivity;
import com.obdavel.xianyidian.presenter.ui.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Reports on a station, and a new station that then shows among the user's added ones. */
@RunWith(RobolectricTestRunner.class)
public class StationReportsTest {

    /**
     * The phone's media scanner, which a camera intent with a file to write goes through: it gives
     * the file's address back.
     */
    public static class MediaScanner extends ContentProvider {
        /**
         * Whatever the method name, it returns a Bundle holding the given path as a file Uri under
         * Intent.EXTRA_STREAM and ignores the extras; for example, a path p comes back as
         * Uri.fromFile(new File(p)).
         */
        @Override
        public Bundle call(String method, String path, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return out;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // No other provider operation is used: query, getType and insert answer null, and
            // delete and update report zero rows.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Logged in, from the home tab's nearest station through its tools' "报错" to the report menu. */
    private static ErrReportActivity openReports(String phone) {
        // openReports logs in on the main screen before anything else, then waits until the
        // nearest-station card exists and is shown before tapping it.
        MainActivity main = AppStart.toMain();
        AppStart.login(main, phone);
        View card = main.findViewById(AppStart.id("rl_pile_status"));
        AppStart.waitFor("the nearest station on the home tab", () -> card != null && card.isShown());
        AppStart.tap(card);
        StationActivity station = AppStart.next(StationActivity.class);
        // The comment button's presence marks the station page as built, and only then are its
        // tools opened.
        AppStart.waitFor("the station's page", () -> station.findViewById(AppStart.id("tv_pubish_comment")) != null);
        AppStart.tap(station.findViewById(AppStart.id("img_tools")));
        // The whole popup content view is tapped, which opens the report menu.
        AppStart.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        return AppStart.next(ErrReportActivity.class);
    }

    /** Waits for the dialog that thanks for a report, and confirms it. */
    private static void confirmSubmitted() {
        // The dialog is checked for null and for being shown before its text is read, because
        // there may be no dialog yet or an older one may still be the latest.
        AppStart.waitFor("the thanks", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).startsWith("提交成功"));
        AppStart.tap(AppStart.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    @Test
    public void aReportAndANewStationThatShowsAmongTheAddedOnes() throws IOException {
        ErrReportActivity reports = openReports("13911110091");
        AppStart.tap(reports.findViewById(AppStart.id("err_other")));
        ErrorOthersActivity other = AppStart.next(ErrorOthersActivity.class);
        ((EditText) other.findViewById(AppStart.id("error_others_edit"))).setText("入口有栏杆，需刷卡进入");
        AppStart.tap(other.findViewById(AppStart.id("error_others_commit")));
        confirmSubmitted();
        // Confirming the thanks closes the free-text report screen.
        assertTrue(other.isFinishing());

        // no screen of the app leads to the new-station form: it is opened by its class, as a link would
        reports.startActivity(new Intent(reports, AddStationActivity.class));
        AddStationActivity add = AppStart.next(AddStationActivity.class);
        ((EditText) add.findViewById(AppStart.id("et_company_val"))).setText("城南新能源");
        ((EditText) add.findViewById(AppStart.id("et_state_val"))).setText("大雁塔北广场充电站");
        ((EditText) add.findViewById(AppStart.id("et_dress_val"))).setText("西安市雁塔区雁塔路1号");
        // a photo with the camera: the add cell after the photos opens it, and it writes image.jpg
        Robolectric.buildContentProvider(MediaScanner.class).create("media");
        try (OutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "image.jpg"))) {
            // A 40 by 30 bitmap saved as JPEG at quality 90 serves as the photo.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        GridView photos = add.findViewById(AppStart.id("grid_photos"));
        // With no photos yet, position 0 is the add cell, so clicking it starts the camera for a
        // result.
        photos.performItemClick(null, 0, 0);
        // The started camera intent is answered with RESULT_OK and no data intent.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // One photo plus the add cell make two grid cells.
        assertEquals(2, photos.getAdapter().getCount());
        AppStart.tap(add.findViewById(AppStart.id("tv_submit")));
        confirmSubmitted();
        assertTrue(add.isFinishing());

        // A second form is opened to reach the status choice and the history list.
        reports.startActivity(new Intent(reports, AddStationActivity.class));
        AddStationActivity again = AppStart.next(AddStationActivity.class);
        AppStart.tap(again.findViewById(AppStart.id("station_status")));
        // Choosing site_build must set the form's status to 建设中, which is checked at the end.
        AppStart.tap(AppStart.next(SiteStatusActivity.class).findViewById(AppStart.id("site_build")));
        AppStart.tap(AppStart.find(again.getWindow().getDecorView(), "历史添加"));
        HistoryStationListActivity history = AppStart.next(HistoryStationListActivity.class);
        AppStart.waitFor("the new station among the added ones",
                () -> AppStart.texts(history.getWindow().getDecorView()).contains("大雁塔北广场充电站\n城南新能源\n"));
        // asking to delete it leaves the form's chosen status
        AppStart.tap(row(history.findViewById(AppStart.id("listview")), "大雁塔北广场充电站").findViewById(AppStart.id("tv_delete")));
        // Tapping delete on the history row must leave the second form's chosen status as it was.
        assertTrue(AppStart.texts(again.findViewById(AppStart.id("station_status"))).contains("建设中"));
    }

    /** The list's row that shows the text. */
    private static View row(View list, String text) {
        // Climbs from the view showing the text up to the list's direct child. If the text is not
        // inside the list, the climb leaves the view tree and the cast fails.
        View row = AppStart.find(list, text);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void aPileReportedGoneLeavesTheStationsPiles() {
        ErrReportActivity reports = openReports("13911110093");
        AppStart.tap(reports.findViewById(AppStart.id("tv_err_correction")));
        AppStart.tap(AppStart.next(ErrConrrectionActivity.class).findViewById(AppStart.id("assets")));
        View piles = AppStart.next(AssetActivity.class).findViewById(AppStart.id("listview"));
        // The pile list is taken as loaded once its last pile, 61010014, shows.
        AppStart.waitFor("the piles", () -> AppStart.texts(piles).contains("61010014"));
        AppStart.tap(row(piles, "61010012").findViewById(AppStart.id("tv_delete")));
        // (?s) lets the dots cross line breaks, so the three piles left must appear in order, and
        // 61010012 must be gone.
        AppStart.waitFor("the piles left", () -> AppStart.texts(piles).matches("(?s)61010011.*61010013.*61010014.*")
                && !AppStart.texts(piles).contains("61010012"));
    }

    @Test
    public void aReportWithoutWordsIsRefused() {
        ErrReportActivity reports = openReports("13911110092");
        AppStart.tap(reports.findViewById(AppStart.id("err_other")));
        ErrorOthersActivity other = AppStart.next(ErrorOthersActivity.class);
        ((EditText) other.findViewById(AppStart.id("error_others_edit"))).setText("   ");
        AppStart.tap(other.findViewById(AppStart.id("error_others_commit")));
        assertEquals("请填写有效的报错内容", ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Either no dialog was ever shown, or the latest one is not the thanks.
        assertTrue(dialog == null || !AppStart.texts(dialog.getWindow().getDecorView()).startsWith("提交成功"));
        // A refused report keeps its screen open.
        assertFalse(other.isFinishing());
    }
}
