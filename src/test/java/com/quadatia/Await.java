/*
 * Test helper that runs Robolectric's paused main looper until a condition holds, sleeping 50ms
 * between rounds for at most 300 rounds, about 15 seconds plus run time. first() subscribes to a
 * Flowable, collects the first item or error into one list and waits on it through until.
 */
package com.quadatia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Waits, while running the paused main looper, for what the app's streams deliver there. */
public final class Await {

    private Await() {
    }

    public static void until(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle and check after the loop, so a condition met during the final sleep still
        // passes.
        shadowOf(Looper.getMainLooper()).idle();
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** The first item of the stream. */
    public static <T> T first(Flowable<T> flowable) {
        List<Object> got = new ArrayList<>();
        // Items and errors share one list; an error is told apart by instanceof and rethrown as an
        // AssertionError.
        Disposable d = flowable.subscribe(got::add, got::add);
        until(() -> !got.isEmpty());
        // Disposed after the first delivery so later items stop being added.
        d.dispose();
        if (got.get(0) instanceof Throwable) {
            throw new AssertionError((Throwable) got.get(0));
        }
        @SuppressWarnings("unchecked") T t = (T) got.get(0);
        return t;
    }
}
