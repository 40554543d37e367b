package com.lorvevan.buddha;

import com.lorvevan.buddha.standin.LocalMediaServer;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command's main(): starts the local stand-in of Imgur and Streamable (stubs/), points the
 * app's media URLs at it, then runs {@link LaunchApp} under Robolectric, outside the test suite.
 */
public final class Launch {
  public static void main(String[] args) throws Exception {
    LocalMediaServer media = LocalMediaServer.start();
    media.redirectOutsideHosts();
    System.out.println("[launch] Imgur and Streamable stand-in at " + media.getBaseUrl());
    Result r = new JUnitCore().run(LaunchApp.class);
    for (Failure f : r.getFailures()) {
      System.err.println(f.getTestHeader());
      System.err.println(f.getTrace());
    }
    System.exit(r.wasSuccessful() ? 0 : 1);
  }
}
