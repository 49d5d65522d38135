/*
 * Drives the app from its launch to the main screen as one Robolectric test, and main() runs that
 * test through JUnitCore so it can be started like a program. The test prints the backend's
 * address and takes the splash from AppStart.launch. It follows whatever activity comes next,
 * tapping past the guide when that is not MainActivity, and lets two seconds of app time pass. It
 * then prints the main screen's texts and draws its window into a PNG. Every screen it visits goes
 * through print.
 */
package com.obdavel.xianyidian;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.obdavel.xianyidian.presenter.ui.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The README's start command: starts the backend replacement, then the app in Robolectric from its
 * manifest's launcher activity, each screen set up as a phone does (AppStart: with its surfaces, and
 * the services it binds created); lets the splash run (and skips the first run's guide), prints the
 * text each screen shows and saves a screenshot of the main screen with the home tab's content
 * (the file given by -Dstart.screenshot, else start-screen.png). Not a test: run its main().
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        // Each failure's stack trace is printed, and the exit status is 1 on any failure and 0 on
        // success, so a calling script can tell the outcome.
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws IOException {
        System.out.println("Backend replacement at " + TestBackend.BACKEND.url());
        Activity splash = AppStart.launch();
        print(splash);
        // Asks for any Activity, since the splash leads either straight to MainActivity or, on a
        // first run, to the guide.
        Activity next = AppStart.next(Activity.class);
        if (!(next instanceof MainActivity)) {
            print(next);
            AppStart.tap(next.findViewById(AppStart.id("tv_guide_skip")));
            next = AppStart.next(MainActivity.class);
        }
        // Gives the home tab's content time to load before it is printed and drawn.
        AppStart.run(Duration.ofSeconds(2));
        print(next);
        View decor = next.getWindow().getDecorView();
        // Measures and lays out again at the window's own size so every child has bounds before
        // drawing; a decor view of zero width or height would make createBitmap throw.
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getMeasuredWidth(), decor.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        String file = System.getProperty("start.screenshot", "start-screen.png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot of " + next.getClass().getSimpleName() + " saved to " + file);
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " shows:");
        System.out.print(AppStart.texts(activity.getWindow().getDecorView()));
    }
}
