/*
 * Opens the mail screen for the unread, inbox and sent folders and checks the messages each one
 * lists, with the unread icons and paging. It also covers the list after recreation, opening a
 * message, and the quick reply. Each screen is a MailActivity built from an intent whose mail_type
 * extra names the folder, after a MainActivity has signed in. The helpers read server state
 * through InboxPaginator, so assertions can compare the screen with what the client reports.
 */
package com.lorvevan.buddha.riptide.features.profile.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.lorvevan.buddha.Views;
import com.lorvevan.buddha.Await;
import com.lorvevan.buddha.Inserts;
import com.lorvevan.buddha.R;
import com.lorvevan.buddha.SignIn;
import com.lorvevan.buddha.riptide.app.MainActivity;
import com.lorvevan.buddha.zlegacy.mvp.ui.fragments.MessageDetailFragment;
import java.util.ArrayList;
import java.util.List;
import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.Message;
import net.zenvora.jraw.legacy.paginators.InboxPaginator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.MessageListAdapter;

@RunWith(RobolectricTestRunner.class)
public class MailActivityTest {

  private static MailActivity openMail(String user, String mailType) {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    SignIn.asUser(main, user);
    Intent intent = new Intent(main, MailActivity.class).putExtra("mail_type", mailType);
    return Robolectric.buildActivity(MailActivity.class, intent).setup().get();
  }

  private static RecyclerView list(MailActivity activity) {
    // RecyclerView only creates child views for rows that fit, so the 8000 height bounds which
    // messages the helpers below can see.
    return Views.laidOut(activity.<RecyclerView>findViewById(R.id.messages_list), 800, 8000);
  }

  /** The bodies shown in the mail list, in order. */
  private static List<String> shown(MailActivity activity) {
    RecyclerView list = list(activity);
    List<String> texts = new ArrayList<>();
    // Each laid-out row's whole text becomes one entry, in display order.
    for (int i = 0; i < list.getChildCount(); i++) {
      texts.add(Views.allText(list.getChildAt(i)));
    }
    return texts;
  }

  private static boolean anyContains(List<String> rows, String text) {
    // Matches a substring anywhere in a row, so a partial body or subject is enough.
    for (String row : rows) if (row.contains(text)) return true;
    return false;
  }

  @Test public void theMailFoldersListTheirMessages() throws Exception {
    // the first page is fetched before the screen has started, so it must still be listed once
    rx.plugins.RxJavaHooks.setOnIOScheduler(io -> rx.schedulers.Schedulers.immediate());
    MailActivity unread;
    try {
      unread = openMail("ember_finch", "unread");
    } finally {
      // The hook is reset in finally, even if setup throws, so later code runs on the real IO
      // scheduler again.
      rx.plugins.RxJavaHooks.reset();
    }
    Await.until("the unread mail", () -> !shown(unread).isEmpty());
    List<String> unreadRows = shown(unread);
    // A duplicated row makes the set smaller than the list. For example, rows [a, b, a] give a set
    // of 2 against a list of 3, and the row dump appears in the failure message.
    assertEquals(unreadRows.toString(), new java.util.HashSet<>(unreadRows).size(), unreadRows.size());
    // 5a0005 from pixel_tern was read in the seed; 5a0003 was not
    assertFalse(unreadRows.toString(), anyContains(unreadRows, "Thanks for the kind words"));
    assertTrue(unreadRows.toString(), anyContains(unreadRows, "re: Book club?"));
    // unread mail, a message and a comment reply, shows the unread icons
    RecyclerView unreadList = list(unread);
    for (int i = 0; i < unreadList.getChildCount(); i++) {
      // getCreatedFromResId gives the drawable resource the indicator was inflated from, so the
      // icon can be compared by id.
      int icon = shadowOf(((ImageView) unreadList.getChildAt(i).findViewById(R.id.unread_indicator)).getDrawable()).getCreatedFromResId();
      // Every unread row has to show either the closed-mail icon or the unread-reply icon.
      assertTrue(Views.allText(unreadList.getChildAt(i)), icon == R.drawable.ic_mail_closed || icon == R.drawable.ic_reply_unread);
    }

    // a second page joins the list after the first
    MessageListAdapter pages = new MessageListAdapter(unread, unread.getRedditClient(), new com.squareup.otto.Bus());
    // Reads the first inbox page from the server. The subLists below need at least three messages
    // on it.
    List<Message> inbox = new InboxPaginator(unread.getRedditClient(), "inbox").next().getChildren();
    pages.addMessages(inbox.subList(0, 1));
    // Recording starts after one message is already in the adapter. Adding two more must therefore
    // report an insertion that starts at position 1, right after that row.
    Inserts inserted = Inserts.of(pages);
    pages.addMessages(inbox.subList(1, 3));
    assertEquals(1, inserted.start);

    org.robolectric.android.controller.ActivityController<MailActivity> allScreen = Robolectric.buildActivity(MailActivity.class,
        new Intent(unread, MailActivity.class).putExtra("mail_type", "inbox")).setup();
    MailActivity all = allScreen.get();
    Await.until("all mail", () -> anyContains(shown(all), "Thanks for the kind words"));
    // The inbox holds read mail as well, so it has to list more rows than the unread folder did.
    assertTrue(shown(all).size() > unreadRows.size());
    // turned, the screen lists the same mail, and its list no longer holds the old screen
    List<String> allRows = shown(all);
    MailActivity turned = allScreen.recreate().get();
    assertEquals(allRows, shown(turned));
    // The adapter's private context field is read by reflection. The recreated screen's adapter
    // must hold the new activity itself, not the destroyed one.
    java.lang.reflect.Field context = unnamed.MessageListAdapter.class.getDeclaredField("context");
    context.setAccessible(true);
    assertSame(turned, context.get(list(turned).getAdapter()));

    MailActivity sent = Robolectric.buildActivity(MailActivity.class,
        new Intent(unread, MailActivity.class).putExtra("mail_type", "sent")).setup().get();
    Await.until("sent mail", () -> !shown(sent).isEmpty());
    // The sent folder lists the user's own outgoing message and none of the received ones.
    assertTrue(shown(sent).toString(), anyContains(shown(sent), "re: Book club?"));
    for (String row : shown(sent)) assertFalse(row, row.contains("Thanks for the kind words"));
  }

  @Test public void openingAMessageShowsItsThreadMarksItReadAndSendsAQuickReply() {
    // Signs in as a different user, whose unread mail holds the message opened below.
    MailActivity unread = openMail("stone_heron", "unread");
    Await.until("the unread mail", () -> anyContains(shown(unread), "Your sunbeam photo"));
    RecyclerView list = list(unread);
    View row = null;
    // Keeps the last laid-out row whose text contains the subject. The row stays null if none
    // matches.
    for (int i = 0; i < list.getChildCount(); i++) {
      if (Views.allText(list.getChildAt(i)).contains("Your sunbeam photo")) row = list.getChildAt(i);
    }
    row.findViewById(R.id.card_view).performClick();
    // The click adds the detail fragment asynchronously, so the test waits for both the fragment
    // and its view.
    Await.until("the message screen", () -> detail(unread) != null && detail(unread).getView() != null);
    View screen = detail(unread).getView();
    assertEquals("gridlock_otter", ((TextView) screen.findViewById(R.id.message_username)).getText().toString());
    assertTrue(Views.allText(screen).contains("Mind if I use your cat photo in a collage?"));
    // the message comes back from its saved state, as after its process has died
    Fragment restored = new MessageDetailFragment();
    // The copy gets the same arguments and the saved instance state of the shown fragment, so its
    // view is built from that state alone.
    restored.setArguments(detail(unread).getArguments());
    restored.setInitialSavedState(unread.getSupportFragmentManager().saveFragmentInstanceState(detail(unread)));
    unread.getSupportFragmentManager().beginTransaction().add(restored, "restored").commitNow();
    assertEquals("gridlock_otter", ((TextView) restored.getView().findViewById(R.id.message_username)).getText().toString());
    // Removing the copy keeps detail returning the original fragment, because detail takes the
    // first MessageDetailFragment it finds.
    unread.getSupportFragmentManager().beginTransaction().remove(restored).commitNow();

    RedditClient client = unread.getRedditClient();
    // Opening the message must clear it from the server's first unread page, where its id no
    // longer appears.
    Await.until("marked read", () -> !unreadIds(client).contains("5a0004"));

    int sentBefore = sentBodies(client).size();
    // Clicking send with the reply field empty must not add anything to the sent folder.
    screen.findViewById(R.id.quick_reply_send_button).performClick();
    Await.until("nothing sent", () -> true);
    assertEquals(sentBefore, sentBodies(client).size());

    // The nanoTime suffix makes the body unique, so the contains checks cannot match an earlier
    // reply.
    String reply = "Sure, go ahead " + System.nanoTime();
    ((EditText) screen.findViewById(R.id.quick_reply)).setText(reply);
    screen.findViewById(R.id.quick_reply_send_button).performClick();
    Await.until("the reply sent", () -> sentBodies(client).contains(reply));
    Await.until("the reply shown", () -> Views.allText(detail(unread).getView()).contains(reply));

    // the unread folder, opened again, no longer lists it
    MailActivity again = Robolectric.buildActivity(MailActivity.class,
        new Intent(unread, MailActivity.class).putExtra("mail_type", "unread")).setup().get();
    Await.until("the unread mail", () -> true);
    // An empty unread folder never shows rows, so the wait also ends once the server reports no
    // unread ids.
    Await.until("listed", () -> !shown(again).isEmpty() || unreadIds(client).isEmpty());
    assertFalse(anyContains(shown(again), "Your sunbeam photo"));
  }

  private static Fragment detail(MailActivity activity) {
    // Returns the first MessageDetailFragment the manager holds, or null when there is none.
    for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
      if (f instanceof MessageDetailFragment) return f;
    }
    return null;
  }

  private static List<String> unreadIds(RedditClient client) {
    List<String> ids = new ArrayList<>();
    // Only the first page of the unread folder is read, so ids beyond it are not included.
    for (Message m : new InboxPaginator(client, "unread").next().getChildren()) ids.add(m.getId());
    return ids;
  }

  private static List<String> sentBodies(RedditClient client) {
    List<String> bodies = new ArrayList<>();
    // Collects the bodies from the first page of the sent folder only.
    for (Message m : new InboxPaginator(client, "sent").next().getChildren()) bodies.add(m.getBody());
    return bodies;
  }
}
