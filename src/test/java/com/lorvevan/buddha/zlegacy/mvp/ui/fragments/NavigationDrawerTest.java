/*
 * Robolectric tests for the navigation drawer. They cover its rows with and without a signed-in
 * user, signing in through the login page, a refused authorization code, switching accounts and
 * logging out, the screen each row opens, and changing the theme from the cover image. menu, rows
 * and click are public helpers that lay the drawer's list out and find rows by title text, so
 * other test classes can drive the drawer as a user would. Two tests read private fields of
 * NavigationDrawerLegacyRiptideFragment by reflection to call the drawer toggle and the navigation
 * controller directly.
 */
package com.lorvevan.buddha.zlegacy.mvp.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.lorvevan.buddha.Views;
import com.lorvevan.buddha.Await;
import com.lorvevan.buddha.R;
import com.lorvevan.buddha.SignIn;
import com.lorvevan.buddha.riptide.app.MainActivity;
import com.lorvevan.buddha.riptide.features.profile.history.HistoryActivity;
import com.lorvevan.buddha.riptide.features.profile.mail.MailActivity;
import com.lorvevan.buddha.riptide.features.profile.saved.SavedPostsActivity;
import com.lorvevan.buddha.riptide.features.profile.subreddits.ManageSubredditsActivity;
import com.lorvevan.buddha.zlegacy.mvp.base.activity.BaseActivity;
import com.lorvevan.buddha.zlegacy.mvp.ui.activities.PreferenceActivity;
import com.lorvevan.buddha.zlegacy.mvp.ui.dialogs.ThemeChangerDialog;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import unnamed.AccountRepository;
import unnamed.AccountTableManager;
import unnamed.AddAccountEvent;
import unnamed.LoginFragment2;
import unnamed.NavigationDrawerController;

@RunWith(RobolectricTestRunner.class)
public class NavigationDrawerTest {

  /**
   * Lays out the drawer's main_menu list at 800 by 5000 pixels so its rows are attached children.
   * Each call lays it out again, so titles read afterwards reflect the current items.
   */
  public static RecyclerView menu(BaseActivity activity) {
    Fragment drawer = activity.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
    return Views.laidOut(drawer.getView().<RecyclerView>findViewById(R.id.main_menu), 800, 5000);
  }

  /**
   * Returns titles in child order, so rows added when Accounts expands appear in their place
   * within the list.
   */
  public static List<String> rows(BaseActivity activity) {
    RecyclerView menu = menu(activity);
    List<String> titles = new ArrayList<>();
    for (int i = 0; i < menu.getChildCount(); i++) {
      titles.add(((TextView) menu.getChildAt(i).findViewById(R.id.drawer_item_title)).getText().toString());
    }
    return titles;
  }

  /** Clicks the drawer row with that title, as the user does. */
  public static void click(BaseActivity activity, String title) {
    // Matches the title exactly and clicks the row's container rather than the title text. If no
    // row matches, it throws and lists the current titles so the failure shows what the drawer
    // held.
    RecyclerView menu = menu(activity);
    for (int i = 0; i < menu.getChildCount(); i++) {
      View row = menu.getChildAt(i);
      if (title.equals(((TextView) row.findViewById(R.id.drawer_item_title)).getText().toString())) {
        row.findViewById(R.id.drawer_item_container).performClick();
        Await.until("the click's work", () -> true);
        return;
      }
    }
    throw new AssertionError("no drawer row " + title + " in " + rows(activity));
  }

  /**
   * Removes and returns the next intent started from this activity, or null when none is queued.
   */
  private static Intent nextStarted(BaseActivity activity) {
    return shadowOf(activity).getNextStartedActivity();
  }

  /**
   * The login page counts as shown while any top-level fragment is a LoginFragment2.
   */
  private static boolean loginPageShown(BaseActivity activity) {
    for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
      if (f instanceof LoginFragment2) return true;
    }
    return false;
  }

  @Test public void drawerShowsUserSectionsOnlyWithAUser() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // When signed out there are only three rows; pressing Accounts expands Add Account and Logout
    // beneath it.
    assertEquals(Arrays.asList("Accounts", "Front Page", "Preferences"), rows(activity));

    click(activity, "Accounts");
    assertEquals(Arrays.asList("Accounts", "Add Account", "Logout", "Front Page", "Preferences"), rows(activity));

    // the drawer reports that it has opened after its fragment has gone
    Fragment drawer = activity.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
    // The toggle is read by reflection before the fragment is removed and is then told that the
    // drawer opened. The test has no assertion after this, so it passes as long as that call does
    // not throw.
    java.lang.reflect.Field toggle = NavigationDrawerLegacyRiptideFragment.class.getDeclaredField("drawerToggle");
    toggle.setAccessible(true);
    activity.getSupportFragmentManager().beginTransaction().remove(drawer).commitNow();
    ((androidx.drawerlayout.widget.DrawerLayout.DrawerListener) toggle.get(drawer)).onDrawerOpened(activity.findViewById(R.id.navigation_drawer_layout));
  }

  @Test public void addAccountSignsInOnceAndTheDrawerShowsTheUser() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    SignIn.asUser(activity, "ember_finch");
    Await.until("the sign-in page closed", () -> !loginPageShown(activity));

    // An empty back stack and exactly one toast after the login page closes show that sign-in ran
    // once.
    assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    assertEquals(1, ShadowToast.shownToastCount());
    assertEquals("Login successful.", ShadowToast.getTextOfLatestToast());
    TextView name = activity.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer)
        .getView().findViewById(R.id.user_name);
    assertEquals("ember_finch", name.getText().toString());
    click(activity, "Accounts");
    // A signed-in user adds their name under Add Account, plus Saved, My Subreddits, Mail and
    // Profile between Front Page and Preferences.
    assertEquals(Arrays.asList("Accounts", "Add Account", "ember_finch", "Logout", "Front Page", "Saved",
        "My Subreddits", "Mail", "Profile", "Preferences"), rows(activity));
  }

  @Test public void aBadAuthorizationCodeIsRefusedAndNothingIsStored() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Opens the login page through an AddAccountEvent on the bus instead of through SignIn.
    activity.getBus().post(new AddAccountEvent());
    Await.until("the sign-in page", () -> loginPageShown(activity));
    Fragment login = null;
    for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
      if (f instanceof LoginFragment2) login = f;
    }
    WebView web = login.getView().findViewById(R.id.login_web_view);
    // replaceFirst swaps the first code value for "forged": for example "...&code=abc&x=1" becomes
    // "...&code=forged&x=1". The altered URL is then reported to the WebViewClient as a page
    // start.
    String url = shadowOf(web).getLastLoadedUrl().replaceFirst("code=[^&]*", "code=forged");
    shadowOf(web).getWebViewClient().onPageStarted(web, url, null);

    Await.until("the error", () -> ShadowToast.getTextOfLatestToast() != null);
    assertEquals("There was a problem logging in. Please try again", ShadowToast.getTextOfLatestToast());
    // Nothing is stored: the account table stays empty, the client has no user context, and the
    // login page must still close.
    assertTrue(new AccountTableManager(activity, AccountRepository.getInstance(activity)).getAccounts().isEmpty());
    assertFalse(activity.getRedditClient().hasActiveUserContext());
    Await.until("the sign-in page closed", () -> !loginPageShown(activity));
  }

  @Test public void switchingAccountsAndLoggingOut() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    SignIn.asUser(activity, "ember_finch");
    Await.until("the sign-in page closed", () -> !loginPageShown(activity));
    SignIn.asUser(activity, "stone_heron");
    Await.until("the sign-in page closed", () -> !loginPageShown(activity));
    click(activity, "Accounts");
    // accounts listed by name
    List<String> rows = rows(activity);
    // Index 0 is Accounts; indexes 1 to 4 must be Add Account, the two signed-in accounts in this
    // order, and Logout.
    assertEquals(Arrays.asList("Add Account", "ember_finch", "stone_heron", "Logout"), rows.subList(1, 5));

    click(activity, "ember_finch");
    // Clicking an account row must make it the client's authenticated user again.
    Await.until("ember_finch again", () -> "ember_finch".equals(activity.getRedditClient().getAuthenticatedUser()));

    click(activity, "Logout");
    Await.until("logged out", () -> !activity.getRedditClient().hasActiveUserContext());
    Await.until("the user's sections gone", () -> !rows(activity).contains("Mail") && !rows(activity).contains("Profile"));
    // After logout both accounts stay listed, and only the user sections leave the drawer.
    assertEquals(Arrays.asList("Accounts", "Add Account", "ember_finch", "stone_heron", "Logout", "Front Page", "Preferences"),
        rows(activity));

    // removing an account's item takes its own row out of the open list
    java.lang.reflect.Field menu = NavigationDrawerLegacyRiptideFragment.class.getDeclaredField("navigationMenu");
    menu.setAccessible(true);
    menu(activity).setItemAnimator(null);
    ((NavigationDrawerController) menu.get(activity.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer))).removeAccount(1);
    assertEquals(Arrays.asList("Accounts", "Add Account", "stone_heron", "Logout", "Front Page", "Preferences"), rows(activity));
  }

  @Test public void eachDrawerItemOpensItsScreen() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    SignIn.asUser(activity, "ember_finch");
    Await.until("the sign-in page closed", () -> !loginPageShown(activity));
    // Clears the intents started during sign-in so that nextStarted returns only those from the
    // clicks below.
    shadowOf(activity).clearNextStartedActivities();

    click(activity, "Front Page");
    Intent front = nextStarted(activity);
    assertEquals(MainActivity.class.getName(), front.getComponent().getClassName());
    // Front Page restarts MainActivity with FLAG_ACTIVITY_CLEAR_TOP set. The bit mask check passes
    // whatever other flags are set.
    assertTrue((front.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    click(activity, "Saved");
    assertEquals(SavedPostsActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    click(activity, "My Subreddits");
    assertEquals(ManageSubredditsActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    click(activity, "Preferences");
    assertEquals(PreferenceActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

    // Mail and Profile work in two steps: the first click shows their sub-rows and the second
    // picks Sent or Upvoted. The started intent carries that choice as a lower-case extra, and for
    // history it also carries the username.
    click(activity, "Mail");
    click(activity, "Sent");
    Intent mail = nextStarted(activity);
    assertEquals(MailActivity.class.getName(), mail.getComponent().getClassName());
    assertEquals("sent", mail.getStringExtra("mail_type"));

    click(activity, "Profile");
    click(activity, "Upvoted");
    Intent history = nextStarted(activity);
    assertEquals(HistoryActivity.class.getName(), history.getComponent().getClassName());
    assertEquals("upvoted", history.getStringExtra("public_contribution_type"));
    assertEquals("ember_finch", history.getStringExtra("username"));

    // the drawer of a screen it opened works the same way
    BaseActivity mailScreen = Robolectric.buildActivity(MailActivity.class, mail).setup().get();
    click(mailScreen, "Saved");
    assertEquals(SavedPostsActivity.class.getName(), nextStarted(mailScreen).getComponent().getClassName());
  }

  @Test public void themeChangeStoresTheThemeAndRecreatesTheScreenDark() {
    // The controller is kept so that the activity can be fetched again after recreation replaces
    // it.
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = controller.get();
    activity.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer).getView()
        .findViewById(R.id.navdrawer_cover_image).performClick();
    Await.until("the theme dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("Themes") != null);
    ThemeChangerDialog dialog = (ThemeChangerDialog) activity.getSupportFragmentManager().findFragmentByTag("Themes");
    dialog.getView().findViewById(R.id.theme_dark).performClick();
    // The wait ends once the controller holds a new instance or the old activity is destroyed.
    Await.until("recreated", () -> controller.get() != activity || activity.isDestroyed());

    MainActivity recreated = controller.get();
    assertNotEquals(activity, recreated);
    TypedValue shown = new TypedValue();
    // colorPrimary resolved from the recreated activity's theme must equal the value AppTheme_Dark
    // declares. The TypedArray is recycled after it is read, as the platform expects.
    recreated.getTheme().resolveAttribute(R.attr.colorPrimary, shown, true);
    android.content.res.TypedArray dark = recreated.obtainStyledAttributes(R.style.AppTheme_Dark, new int[] {R.attr.colorPrimary});
    assertEquals(dark.getColor(0, 0), shown.data);
    dark.recycle();
    // card_background is resolved from the application's theme, so the stored dark theme must
    // reach beyond the recreated activity.
    recreated.getApplication().getTheme().resolveAttribute(R.attr.card_background, shown, true);
    assertEquals(R.color.dark_card_background, shown.resourceId);
  }
}
