package com.lorvevan.buddha;

import butterknife.internal.DebouncingOnClickListener;
import java.lang.reflect.Field;

/**
 * ButterKnife ignores clicks until a message it posted after the last click has run. A test that
 * ends before that message runs leaves clicks ignored for the rest of the JVM; a fresh app process
 * starts with clicks allowed, so each test starts that way too.
 */
public final class Debounce {
  private Debounce() {}

  public static void reset() {
    try {
      Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
      enabled.setAccessible(true);
      enabled.setBoolean(null, true);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }
}
