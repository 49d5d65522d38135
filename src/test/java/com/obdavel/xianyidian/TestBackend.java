/*
 * Starts one backend replacement per JVM and turns the app's asynchronous loader calls into plain
 * return values. BACKEND is built in the static initializer, which also publishes its address as a
 * system property, so the first use of this class fixes the address for the whole run. await then
 * drives the main looper until the loader's listener fires.
 */
package com.obdavel.xianyidian;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obdavel.xianyidian.backend.Backend;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.Consumer;

/**
 * Test helper: starts the backend replacement on a free port and points HttpSetting.BASE_URL at it
 * (touch BACKEND before anything loads HttpSetting), and waits for the app's loaders on the main
 * looper.
 */
public final class TestBackend {

    public static final Backend BACKEND = start();

    private static Backend start() {
        try {
            // Port 0 lets the system choose a free port; a failure to bind surfaces as
            // UncheckedIOException and so fails the class's initialization.
            Backend backend = Backend.start(0);
            System.setProperty("xianyidian.backend.url", backend.url());
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Starts a load with a listener and gives its data, or fails with its error code and message. */
    @SuppressWarnings("unchecked")
    public static <T> T await(Consumer<LoaderListener<T>> load) throws InterruptedException {
        // Slot 0 holds the outcome, null while waiting, then "end" or the error text; slot 1 holds
        // the data. The listener writes both.
        Object[] end = new Object[2];
        load.accept(new LoaderListener<T>() {
            @Override
            public void onLoadEnd(int flag, T data) {
                end[0] = "end";
                end[1] = data;
            }

            @Override
            public void onLoadError(int flag, int code, String msg) {
                end[0] = "error " + code + ": " + msg;
            }
        });
        // Polls every 10 ms for up to 10 seconds, idling the main looper each round so listener
        // callbacks posted there can run.
        for (long deadline = System.currentTimeMillis() + 10000; end[0] == null; Thread.sleep(10)) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("no answer from the backend");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!"end".equals(end[0])) {
            throw new AssertionError(end[0]);
        }
        return (T) end[1];
    }
}
