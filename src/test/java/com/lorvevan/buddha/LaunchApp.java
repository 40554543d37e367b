package com.lorvevan.buddha;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as Android would: Robolectric creates the manifest's Application, the launcher
 * activity is resolved from the manifest's MAIN/LAUNCHER intent and run to RESUMED; then the main
 * looper is idled, the texts on the screen are printed and the screen is written as a PNG.
 * Not a test: its name is outside surefire's includes; {@link Launch} runs it (README: the start command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
  @Test public void launch() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    assertNotNull("no launcher activity in the manifest", launch);
    String cls = launch.getComponent().getClassName();
    System.out.println("[launch] application " + app.getClass().getName() + ", launcher " + cls);

    @SuppressWarnings("unchecked")
    Class<? extends Activity> activityClass = (Class<? extends Activity>) Class.forName(cls);
    Activity activity = Robolectric.buildActivity(activityClass, launch).setup().get();
    ShadowLooper.idleMainLooper();

    View root = activity.getWindow().getDecorView().getRootView();
    printTexts(root, "");
    File out = new File(System.getProperty("launch.screenshot", "target/launch.png"));
    Screenshots.write(root, out);
    System.out.println("[launch] screenshot " + out.getAbsolutePath());
  }

  private static void printTexts(View v, String indent) {
    if (v.getVisibility() != View.VISIBLE) return;
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
      System.out.println("[launch] " + indent + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) printTexts(g.getChildAt(i), indent + " ");
    }
  }
}
