/*
 * Drives the app through Robolectric as a user would: launch and toMain start from the launcher
 * intent, tab, login and tap act on screens, and next turns a started intent into a live activity.
 * All waiting goes through waitFor and run, which step the main looper's fake clock and real time
 * together in 10ms slices, so that work on other threads can finish. setUp, used for every screen,
 * also fakes the running-task list and creates SurfaceView surfaces. next drains the queue of
 * started intents, so each screen a test needs must be claimed before the app starts another of
 * the same type.
 */
package com.obdavel.xianyidian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.model.params.User;
import com.obdavel.xianyidian.module.charge.session.ChargeSession;
import com.obdavel.xianyidian.presenter.app.YdApplication;
import com.obdavel.xianyidian.presenter.navigation2.PageRouter;
import com.obdavel.xianyidian.presenter.ui.view.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Test helper: runs the app from its start, as a phone does, in a Robolectric test
 * (@RunWith(RobolectricTestRunner.class)); the backend replacement starts with it (TestBackend), and the
 * device stands by Xi'an's Bell Tower, among the seed's stations (baidu.location, unless already set).
 *
 * <pre>
 * MainActivity main = AppStart.toMain();              // launcher, splash, guide on a first run, main
 * Fragment charge = AppStart.tab(main, AppStart.TAB_CHARGE);   // taps a tab of the bottom bar
 * User user = AppStart.login(main, "13800138000");    // logs in through the login screen
 * AppStart.tap(view);                                 // taps a view, then lets the app run
 * SomeActivity next = AppStart.next(SomeActivity.class);       // the screen the app opened, set up
 * AppStart.waitFor("a result", () -> ...);            // runs the app until the condition holds
 * </pre>
 * Screens open only through next(): Robolectric records what the app starts, and next() sets up
 * the last screen of the asked type that was started and, as a phone's window does, creates its
 * SurfaceViews' surfaces (the scanner's camera opens on one). Between steps the main looper runs in
 * step with the clock, so animations, delays and the backend's answers all arrive.
 */
public final class AppStart {

    /**
     * Indexes of the children of main_bottom_bar, in order.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_MAP = 1;
    public static final int TAB_CHARGE = 2;
    public static final int TAB_SERVICES = 3;
    public static final int TAB_MINE = 4;

    static {
        TestBackend.BACKEND.url();
        // The default position applies only when the run did not set the property.
        if (System.getProperty("baidu.location") == null) {
            System.setProperty("baidu.location", "34.2610,108.9430");
        }
    }

    private AppStart() {
    }

    /** The application of the test that launched last. */
    private static Object application;

    /**
     * Starts the manifest's launcher activity, as a phone's launcher does. The first launch of a
     * test is a new process: the login, main screen and charge session (with the screens that listen
     * to it) that an earlier test left in statics go.
     */
    public static Activity launch() {
        // Robolectric gives each test a new application, so a change here marks a test's first
        // launch; later launches in the same test keep the login and the statics.
        if (application != RuntimeEnvironment.getApplication()) {
            application = RuntimeEnvironment.getApplication();
            UserCache.getInstance().clear();
            YdApplication.hasMainActivity = false;
            // Clears the session singleton through reflection, so the field name must match that
            // class.
            ReflectionHelpers.setStaticField(ChargeSession.class, "instance", null);
        }
        // The app's own launcher activity, as the manifest names it.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return setUp(intent);
    }

    /** From the launcher through the splash (and, on a first run, the guide, skipped) to the main screen. */
    public static MainActivity toMain() {
        launch();
        Activity next = next(Activity.class);
        // Any first screen other than the main one is taken to be the guide, which must have
        // tv_guide_skip.
        if (!(next instanceof MainActivity)) {
            tap(next.findViewById(id("tv_guide_skip")));
            next = next(MainActivity.class);
        }
        MainActivity main = (MainActivity) next;
        waitFor("the main screen to show its tab", () -> shown(main) != null);
        return main;
    }

    /** Taps the tab of the bottom bar (TAB_HOME...) and gives its fragment once it shows. */
    public static Fragment tab(MainActivity main, int tab) {
        ViewGroup bar = main.findViewById(id("main_bottom_bar"));
        // Waits until the bar's child has a click listener, because the bar may be wired after the
        // screen shows.
        waitFor("the bottom bar", () -> bar.getChildAt(tab).hasOnClickListeners());
        tap(bar.getChildAt(tab));
        // One-element array, so the lambda can hand the fragment out.
        Fragment[] fragment = new Fragment[1];
        // Only a single shown fragment in the container counts, so a tab switch caught midway,
        // with two shown, keeps waiting.
        waitFor("tab " + tab, () -> (fragment[0] = shown(main)) != null);
        return fragment[0];
    }

    /**
     * Logs in from the screen given: opens the login screen, types the phone, asks for a code,
     * types the code the backend texted once the screen tells it sent, and logs in; gives the user
     * once the app holds it.
     */
    public static User login(Activity from, String phone) {
        PageRouter.navigateToLogin(from);
        Activity login = next(Activity.class);
        ((TextView) login.findViewById(id("edt_phone_number"))).setText(phone);
        // Counting toasts first means that only a toast shown after this tap can satisfy the wait
        // below.
        int toasts = ShadowToast.shownToastCount();
        tap(login.findViewById(id("btn_obtain_code")));
        waitFor("the text message to " + phone, () -> TestBackend.BACKEND.lastSms(phone) != null);
        waitFor("the code sent", () -> ShadowToast.shownToastCount() > toasts
                && "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code is the first run of six digits in the last message to the phone; without one,
        // group() throws IllegalStateException.
        Matcher code = Pattern.compile("\\d{6}").matcher(TestBackend.BACKEND.lastSms(phone));
        code.find();
        ((TextView) login.findViewById(id("edt_code"))).setText(code.group());
        tap(login.findViewById(id("btn_login_phone")));
        waitFor("the login", () -> UserCache.getInstance().getUser() != null);
        return UserCache.getInstance().getUser();
    }

    /** Taps the view as a user does, then lets the app run briefly. */
    public static void tap(View view) {
        // Fails with a plain message, rather than a NullPointerException, when findViewById found
        // nothing, for example for an unknown id name.
        if (view == null) {
            throw new AssertionError("no such view on the screen");
        }
        // performClick runs the listener at once; the 50ms run then lets the work it posted, such
        // as fragment transactions, happen.
        view.performClick();
        run(Duration.ofMillis(50));
    }

    /** The last screen of the type (Activity.class: any) that the app started, created, started and resumed. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Class<T> type) {
        Intent[] found = new Intent[1];
        waitFor("the app to open " + type.getSimpleName(), () -> {
            // getNextStartedActivity removes each intent it returns, so this drains the queue:
            // intents without a component or of another type are dropped, and of several matches
            // only the last is kept.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && type.isAssignableFrom(classOf(i))) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return (T) setUp(found[0]);
    }

    /** Runs the app (main looper and clock) until the condition holds; fails after 15 seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // The deadline counts real time, not the looper's clock, and the condition is checked
        // before any run, so a condition that already holds returns at once.
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            run(Duration.ofMillis(10));
        }
    }

    /** Lets the app run for the time: the main looper in step with the clock. */
    public static void run(Duration time) {
        // Runs whole 10ms steps, rounding up: 15ms runs two steps and zero runs none. Each step
        // advances the looper's clock 10ms and sleeps 10ms of real time, so threads outside the
        // looper, such as backend calls, get time to answer.
        for (long left = time.toMillis(); left > 0; left -= 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The shown text view under the root whose text is the text, or null. */
    public static View find(View root, String text) {
        // A view that is not VISIBLE hides its whole subtree; the search is depth-first in child
        // order and matches the whole text.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The text of the shown text views under the view, one a line, in screen order. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Text views with empty text add no line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The resource id of the name, R.id.name. */
    public static int id(String name) {
        // Looked up by name in the app's package; an unknown name gives 0.
        return RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    /** The one fragment that shows in the main screen's container, or null while none or two do. */
    private static Fragment shown(FragmentActivity activity) {
        Fragment shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Fragments are matched by their container id; hidden ones are tabs switched away
            // from.
            if (fragment.getId() == id("main_container") && !fragment.isHidden()) {
                if (shown != null) {
                    return null;
                }
                shown = fragment;
            }
        }
        return shown;
    }

    private static Class<?> classOf(Intent intent) {
        try {
            // The class must be on the test classpath, or the test fails here.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Creates the surface of each SurfaceView under the view, laid out, as a phone's window does (Robolectric does not). */
    private static void surfaces(View view) {
        if (view instanceof SurfaceView) {
            ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) view).getFakeSurfaceHolder();
            // Callbacks are iterated from a copy, so a callback that adds or removes callbacks
            // during surfaceCreated does not disturb the loop.
            for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                callback.surfaceCreated(holder);
            }
            // Reports the view's laid-out size, which is why setUp runs the looper before calling
            // this.
            holder.emitSurfaceChanged(PixelFormat.RGBX_8888, view.getWidth(), view.getHeight());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            surfaces(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Sets up the screen as the top of the app's task, which a phone's task list reports, with its surfaces. */
    @SuppressWarnings("unchecked")
    private static Activity setUp(Intent intent) {
        // Code that asks ActivityManager for running tasks sees this screen on top, with only one
        // task reported.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = intent.getComponent();
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        // setup() takes the screen through create, start and resume and makes it visible.
        Activity activity = Robolectric.buildActivity((Class<Activity>) classOf(intent), intent).setup().get();
        // This run lets layout and posted work happen, so the SurfaceViews have sizes when their
        // surfaces are created.
        run(Duration.ofMillis(20));
        surfaces(activity.getWindow().getDecorView());
        // This run lets the work posted by the surface callbacks, such as opening a camera, take
        // place before the screen is returned.
        run(Duration.ofMillis(20));
        return activity;
    }
}
