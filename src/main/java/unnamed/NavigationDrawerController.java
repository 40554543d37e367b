/*
 * Builds and updates the navigation drawer's sections and binds them to a DrawerAdapter on the
 * given RecyclerView. setupRecyclerView must run first. It builds the default Accounts, Front Page
 * and Preferences sections, adds the user's sections when the client has a user context, and then
 * creates the adapter. The other methods then edit the shared sections list and tell the adapter
 * what changed. The Accounts section is expected at index 0 and Preferences last, because user
 * sections are inserted just before the last entry.
 */
package unnamed;

import com.squareup.otto.Bus;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import net.zenvora.jraw.android.SharedPreferencesTokenStore;
import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.oauth.AccountHelper;

public class NavigationDrawerController {

    private Context context;
    private Bus eventBus;
    private AccountHelper accountHelper;
    private SharedPreferencesTokenStore tokenStore;
    private AppCoroutineDispatchers host;
    private RedditClient client;
    private FirebaseAnalytics analytics;
    private AccountTableManager accountManager;
    private DrawerAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * True while the Saved, My Subreddits, Mail and Profile sections are in the list; this guards
     * against adding them twice.
     */
    private boolean userSectionsShown;
    private boolean initialized;
    private List<MenuSection> sections;

    public NavigationDrawerController(AppCoroutineDispatchers host, Context context, RedditClient client, AccountHelper accountHelper,
                                      SharedPreferencesTokenStore tokenStore, Bus eventBus, FirebaseAnalytics analytics,
                                      RecyclerView recyclerView, AccountTableManager accountManager) {
        this.host = host;
        this.context = context;
        this.client = client;
        this.accountHelper = accountHelper;
        this.tokenStore = tokenStore;
        this.eventBus = eventBus;
        this.analytics = analytics;
        this.recyclerView = recyclerView;
        this.accountManager = accountManager;
    }

    public void setupRecyclerView() {
        // Reset before building, so refreshUserSections adds the user sections instead of trying
        // to remove them through an adapter that does not exist yet.
        userSectionsShown = false;
        initialized = false;
        buildDefaultSections();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new DrawerAdapter(host, context, client, accountHelper, tokenStore, eventBus, analytics, accountManager, sections);
        recyclerView.setAdapter(adapter);
    }

    private void buildDefaultSections() {
        sections = new ArrayList<>();
        sections.add(buildAccountsSection());
        sections.add(new MenuSection("Front Page", R.attr.drawer_subreddit_icon, false, false));
        sections.add(new MenuSection("Preferences", R.attr.drawer_preferences_icon, false, false));

        refreshUserSections();
    }

    public MenuSection buildAccountsSection() {
        List<MenuItem> children = new ArrayList<>();
        List<AccountRecord> savedAccounts = accountManager.getAccounts();
        // Sorts the list returned by the manager in place before the rows are built.
        Collections.sort(savedAccounts, new AccountComparator());
        MenuSection accounts = new MenuSection("Accounts", R.attr.drawer_account_icon, true, false);
        // Items are Add Account first, then one row per saved account, then Logout; with two saved
        // accounts the section has four items.
        children.add(new MenuItem(SectionType.ACCOUNT, "Add Account", "add_account", -1));
        if (savedAccounts != null && !savedAccounts.isEmpty()) {
            for (AccountRecord account : savedAccounts) {
                children.add(new MenuItem(SectionType.ACCOUNT, account.getUsername(), "switch_account", -1));
            }
        }
        children.add(new MenuItem(SectionType.ACCOUNT, "Logout", "logout", -1));
        accounts.setItems(children);
        return accounts;
    }

    public void notifyAccountsChanged() {
        // These notifications refer to section 0, which is the Accounts section.
        adapter.notifyChildRangeRemoved(0, sections.get(0).getItems().size() - 1);
        for (MenuItem menuItem : sections.get(0).getItems()) {
            adapter.notifyChildChanged(0, sections.get(0).getItems().indexOf(menuItem));
        }
    }

    public void refreshUserSections() {
        // When signed out, the user sections are hidden if they are shown; otherwise there is
        // nothing to do.
        if (!client.hasActiveUserContext()) {
            if (userSectionsShown) {
                removeUserSections();
                userSectionsShown = false;
            }
            return;
        }
        // When signed in, the user sections are added only once.
        if (!userSectionsShown)
            addUserSections();
    }

    /**
     * Returns how many sections were added, which is four; the adapter is not notified here.
     */
    public int addUserSections() {
        userSectionsShown = true;
        List<MenuSection> toAdd = new ArrayList<>();
        toAdd.add(new MenuSection("Saved", R.attr.post_unsaved_icon, false, true));
        toAdd.add(new MenuSection("My Subreddits", R.attr.drawer_subreddit_icon, false, true));

        // Mail Section
        MenuSection mail = new MenuSection("Mail", R.attr.drawer_mail_icon, true, true);
        List<MenuItem> messageList = new ArrayList<>();
        messageList.add(new MenuItem(SectionType.MAIL, "Unread", "unread", -1));
        messageList.add(new MenuItem(SectionType.MAIL, "All", "inbox", -1));
        messageList.add(new MenuItem(SectionType.MAIL, "Messages", "messages", -1));
        messageList.add(new MenuItem(SectionType.MAIL, "Sent", "sent", -1));
        mail.setItems(messageList);
        toAdd.add(mail);

        // Profile Section
        MenuSection profile = new MenuSection("Profile", R.attr.drawer_account_icon, true, true);
        List<MenuItem> profileList = new ArrayList<>();
        profileList.add(new MenuItem(SectionType.PROFILE, "Comments", "comments", -1));
        profileList.add(new MenuItem(SectionType.PROFILE, "Submitted", "submitted", -1));
        profileList.add(new MenuItem(SectionType.PROFILE, "Upvoted", "upvoted", -1));
        profileList.add(new MenuItem(SectionType.PROFILE, "Downvoted", "downvoted", -1));
        profileList.add(new MenuItem(SectionType.PROFILE, "Hidden", "hidden", -1));
        profile.setItems(profileList);
        toAdd.add(profile);

        // Inserted before the last section, Preferences; for example, from three sections the list
        // becomes Accounts, Front Page, Saved, My Subreddits, Mail, Profile, Preferences.
        sections.addAll(sections.size() - 1, toAdd);
        return toAdd.size();
    }

    public void removeUserSections() {
        userSectionsShown = false;
        Iterator<MenuSection> iterator = sections.iterator();
        while (iterator.hasNext()) {
            MenuSection section = iterator.next();
            // Only sections built with the temporary flag, which are the four user sections, are
            // removed.
            if (section.isTemporary()) {
                // The index is taken before removal, so each notification names the position the
                // section held at that moment in the shrinking list.
                int pos = sections.indexOf(section);
                iterator.remove();
                adapter.notifySectionRemoved(pos);
            }
        }
    }

    public void onItemRangeChanged(int start, int range) {
        // The adapter is null until setupRecyclerView has run.
        if (adapter != null)
            adapter.notifyRangeChanged(start, range);
    }

    public boolean containsAccount(AccountRecord account) {
        for (MenuItem menuItem : sections.get(0).getItems()) {
            // Compares case-insensitively against every title in section 0, including the Add
            // Account and Logout rows.
            if (menuItem.getTitle().equalsIgnoreCase(account.getUsername())) {
                return true;
            }
        }
        return false;
    }

    public void removeAccount(int position) {
        for (MenuSection section : sections) {
            // The Accounts section is found by title rather than by index.
            if (section.getTitle().equals("Accounts")) {
                // position indexes the section's item list, where 0 is Add Account, so the first
                // saved account is at 1.
                section.getItems().remove(position);
                adapter.notifyChildRemoved(sections.indexOf(section), position);
            }
        }
    }

    public boolean isUserSectionsShown() {
        return userSectionsShown;
    }

    public List<MenuSection> getSections() {
        return sections;
    }

    public DrawerAdapter getAdapter() {
        return adapter;
    }
}
