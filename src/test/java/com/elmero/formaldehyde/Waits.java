/*
 * Polls a condition between short sleeps and fails the test after 15 seconds.
 */
package com.elmero.formaldehyde;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/**
 * The app's HandlerThreads run for real: wait for their work, running what they post to the main
 * looper, until the condition holds.
 */
public final class Waits {

    public static void until(String what, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        // The condition is checked before any sleep, so a condition that already holds returns at
        // once.
        while (!condition.getAsBoolean()) {
            // The deadline is wall-clock time, not looper time, because the awaited work runs on
            // real threads.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            Thread.sleep(20);
            // Runs what those threads posted, since that work is what makes the condition true.
            ShadowLooper.idleMainLooper();
        }
    }
}
