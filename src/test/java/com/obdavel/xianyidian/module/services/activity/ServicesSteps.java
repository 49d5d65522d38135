/*
 * Shared steps for the services tests, built on AppStart's tap, find and wait helpers and the
 * backend's record of texted messages. tapText waits out the screens' fast-tap guard before each
 * tap. code only reads a phone's newest message after it has changed, so it never returns a code
 * from an earlier request.
 */
package com.obdavel.xianyidian.module.services.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.obdavel.xianyidian.AppStart;
import com.obdavel.xianyidian.TestBackend;
import com.obdavel.xianyidian.presenter.ui.view.activity.MainActivity;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Test steps for the services tab and its application pages: the services tab's entries, taps on what a screen shows, texted codes. */
public final class ServicesSteps {

    private ServicesSteps() {
    }

    /** On the main screen, taps the services tab, then its entry with the title. */
    public static void openService(MainActivity main, String title) {
        View tab = AppStart.tab(main, AppStart.TAB_SERVICES).getView();
        AppStart.waitFor("the entry " + title, () -> AppStart.find(tab, title) != null);
        tapText(tab, title);
    }

    /**
     * Taps the shown text, or the row or button that holds it, a half second after the last tap:
     * the screens drop a tap that comes sooner (CommonUtils.isFastClick).
     */
    public static void tapText(View root, String text) {
        // 600 ms of app time pass first, 100 ms more than the half second the screens demand, so
        // the tap counts even right after another one.
        AppStart.run(Duration.ofMillis(600));
        View view = AppStart.find(root, text);
        // Climbs up the parents to the first view with a click listener; if none has one, view
        // ends as null and is passed to AppStart.tap as it is.
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        AppStart.tap(view);
    }

    public static void tapText(Activity screen, String text) {
        tapText(screen.getWindow().getDecorView(), text);
    }

    /** Types the text into the screen's view of that id. */
    public static void type(Activity screen, String id, String text) {
        ((TextView) screen.findViewById(AppStart.id(id))).setText(text);
    }

    /** Taps the screen's code button for the phone typed there and gives the code the backend texted. */
    public static String code(Activity screen, String button, String phone) {
        // Remembering the previous message lets the wait below accept only a new one, even when
        // this phone was already sent a code earlier.
        String before = TestBackend.BACKEND.lastSms(phone);
        AppStart.tap(screen.findViewById(AppStart.id(button)));
        AppStart.waitFor("the text message to " + phone, () -> TestBackend.BACKEND.lastSms(phone) != null
                && !TestBackend.BACKEND.lastSms(phone).equals(before));
        // Takes the first run of six digits in the message; if there is none, group() throws
        // IllegalStateException.
        Matcher code = Pattern.compile("\\d{6}").matcher(TestBackend.BACKEND.lastSms(phone));
        code.find();
        return code.group();
    }
}
