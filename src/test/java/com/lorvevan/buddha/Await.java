package com.lorvevan.buddha;

import static org.junit.Assert.fail;

import android.os.Looper;
import java.util.function.BooleanSupplier;
import org.robolectric.Shadows;

/** Waits for the app's background work (RxJava, coroutines, AsyncTask) while running the main looper. */
public final class Await {
  private Await() {}

  public static void until(String what, BooleanSupplier done) {
    long end = System.currentTimeMillis() + 30_000;
    while (true) {
      Shadows.shadowOf(Looper.getMainLooper()).idle();
      if (done.getAsBoolean()) return;
      if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }
}
