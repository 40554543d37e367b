package com.lorvevan.buddha;

import com.lorvevan.buddha.standin.LocalMediaServer;
import java.io.IOException;

/** Starts the Imgur/Streamable stand-in once per JVM and sends the media hosts' URLs to it. */
public final class MediaStandIn {
  private static LocalMediaServer server;

  private MediaStandIn() {}

  public static synchronized LocalMediaServer ensureStarted() {
    if (server == null) {
      try {
        server = LocalMediaServer.start();
        server.redirectOutsideHosts();
      } catch (IOException e) {
        throw new IllegalStateException(e);
      }
    }
    return server;
  }
}
