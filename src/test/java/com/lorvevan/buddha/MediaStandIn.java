package com.lorvevan.buddha;

import com.lorvevan.buddha.standin.LocalMediaServer;
import java.io.IOException;

/**
 * Starts the Imgur/Streamable stand-in once per JVM and sends the media hosts' URLs to it. The guard is a
 * system property, as each Robolectric sandbox loads this class anew.
 */
public final class MediaStandIn {
  private static final String STARTED = "media.standin.started";

  private MediaStandIn() {}

  public static void ensureStarted() {
    synchronized (System.class) {
      if (System.getProperty(STARTED) != null) return;
      try {
        LocalMediaServer.start().redirectOutsideHosts();
      } catch (IOException e) {
        throw new IllegalStateException(e);
      }
      System.setProperty(STARTED, "true");
    }
  }
}
