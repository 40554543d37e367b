/*
 * Runs the navigation drawer: the user header, the menu list and the account dialogs. setUp, which
 * ManageSubredditsFragment calls from its onCreateView, connects the fragment to a DrawerLayout
 * through an ActionBarDrawerToggle. onResume builds a fresh NavigationMenuAdapter over mainMenu
 * each time. The bus handlers for login, logout, account deletion, closing the drawer and opening
 * the login dialog act on that adapter, on userNameView and on drawerLayout, so they expect
 * onCreateView, setUp and onResume to have run. The active account shown in the header always
 * comes from accountStore.
 */
package com.lorvevan.buddha.mvp.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorvevan.buddha.R;
import com.lorvevan.buddha.dialogs.LoginDialog;
import com.lorvevan.buddha.mvp.base.fragment.BaseFragment;

import javax.inject.Inject;

import unnamed.Account;
import unnamed.AccountStore;
import unnamed.AsyncExecutor;
import unnamed.AvatarClickListener;
import unnamed.CircleImageDrawable;
import unnamed.CloseDrawerEvent;
import unnamed.DeleteAccountEvent;
import unnamed.LoginEvent;
import unnamed.LogoutEvent;
import unnamed.NavigationMenuAdapter;
import unnamed.OpenLoginDialogEvent;
import unnamed.SwitchAccountEvent;
import unnamed.UserContextFactory;
import com.squareup.otto.Subscribe;

/**
 * Fragment used for managing interactions for and presentation of a navigation drawer.
 */
public class NavigationDrawerFragment extends BaseFragment
{

    /**
     * Set in setUp; closeDrawer and the toggle both rely on it.
     */
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    private TextView userNameView;
    /**
     * Holds the host activity after the check in onAttach and is cleared in onDetach. The
     * interface declares no methods, so that check is the field's only use.
     */
    private NavigationDrawerCallbacks callbacks;
    private NavigationMenuAdapter menuAdapter;
    private View drawerContainer;

    @Bind(R.id.main_menu)
    RecyclerView mainMenu;

    @Inject
    public AccountStore accountStore;

    /**
     * Callbacks interface that all activities using this fragment must implement.
     */
    public interface NavigationDrawerCallbacks
    {
    }

    public void setUp(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar)
    {
        drawerContainer = getActivity().findViewById(fragmentId);
        this.drawerLayout = drawerLayout;

        this.drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);

        drawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // The drawer can finish closing after the fragment is detached, when getActivity()
                // would return null; the isAdded check returns early in that case.
                if (!isAdded()) {
                    return;
                }
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                getActivity().invalidateOptionsMenu();
            }
        };

        // Posting defers syncState until the layout's queued work has run, so the indicator
        // matches the drawer's settled open or closed state.
        this.drawerLayout.post(new Runnable() {
            @Override
            public void run() {
                drawerToggle.syncState();
            }
        });
        // The toggle is registered as the drawer listener, which is how onDrawerOpened and
        // onDrawerClosed above get called.
        this.drawerLayout.setDrawerListener(drawerToggle);
    }

    @Subscribe
    public void closeDrawer(CloseDrawerEvent e) {
        drawerLayout.closeDrawers();
    }

    /**
     * Asks for confirmation before removing an account. The username is wrapped in bold HTML and
     * followed by "?", so the dialog shows the name in bold under the question. Cancel does
     * nothing.
     */
    @Subscribe
    public void deleteAccountEvent(final DeleteAccountEvent event) {

            LayoutInflater inflater = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.dialog_delete_account, null);
            TextView messageView = (TextView) dialogView.findViewById(R.id.message);
            String messageText = "<p>Are you sure you want to remove user:</p>";
            messageView.setText(Html.fromHtml(messageText));

            TextView userNameView = (TextView) dialogView.findViewById(R.id.username);
            String nameText = "<b>" + event.getUsername() + "</b>?";



            userNameView.setText(Html.fromHtml(nameText));

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Delete account");
            builder.setView(dialogView);

            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // The result of removeAccount is used directly, so the event's username must
                    // exist in the store. The menu row at the event's position is then removed,
                    // the account header is rebuilt and the menu is refreshed.
                    Account removedAccount = accountStore.removeAccount(event.getUsername());
                    removedAccount.delete();

                    menuAdapter.removeItem(event.getMenuPosition());

                    menuAdapter.createAccountHeader();
                    menuAdapter.refresh();

                    // Switch to another account when the removed one was the active user
                    if (redditClient.hasActiveUserContext() && removedAccount.getUsername().equals(redditClient.getAuthenticatedUser())) {
                        AsyncExecutor.execute(new SwitchAccountEvent(getActivity(), bus, new UserContextFactory(getActivity(), redditClient, accountStore)));
                    }


                }
            });

            builder.setNegativeButton("Cancel", null);
            builder.show();
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Lets the fragment take part in the options menu that the toggle invalidates when the
        // drawer opens or closes.
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        try {
            // The cast is the check that the host implements NavigationDrawerCallbacks; a failure
            // is rethrown with a message naming the interface.
            callbacks = (NavigationDrawerCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view =  inflater.inflate(R.layout.navdrawer, container, false);

        ButterKnife.bind(this, view);
        // Injection supplies accountStore, which onResume and the event handlers read.
        component.inject(this);

        ImageView profileImage = (ImageView) view.findViewById(R.id.profile_image);
        userNameView = (TextView)view.findViewById(R.id.user_name);
        profileImage.setImageDrawable(
                new CircleImageDrawable(
                        BitmapFactory.decodeResource(getResources(), R.drawable.blank_profile_image)));
        profileImage.setOnClickListener(new AvatarClickListener(bus));



        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = null;
    }

    /**
     * Does nothing when there is no active account. Otherwise the header shows the account's name.
     * Item 0 is replaced by a new account header when the adapter does not yet contain the
     * account. Missing user items are appended after the main section and reported from there, so
     * a 5-item main section plus 3 added items gives notifyItemsInserted(5, 3).
     */
    @Subscribe
    public void onLogin(LoginEvent e) {
        Account defaultAccount = accountStore.getActiveAccount();
        if (defaultAccount != null) {
            userNameView.setText(defaultAccount.getUsername());
            userNameView.invalidate();

            if (!menuAdapter.containsAccount(defaultAccount)) {
                menuAdapter.getItems().set(0, menuAdapter.createAccountHeader());
                menuAdapter.updateHeader();
            }
            if (!menuAdapter.hasUserItems()) {
                int menuStart = menuAdapter.getMainSection().getItems().size();
                int addedItems = menuAdapter.addUserItems();
                menuAdapter.notifyItemsInserted(menuStart, addedItems);
            }


        }
    }

    @Subscribe
    public void onLogout(LogoutEvent e) {
        // Clears the name and the user items but leaves the account header as it is.
        userNameView.setText("");
        menuAdapter.removeUserItems();
    }

    @Override
    public void onResume() {
        super.onResume();
        Account defaultAccount  = accountStore.getActiveAccount();
        if (defaultAccount != null) {
            userNameView.setText(defaultAccount.getUsername());
        } else {
            userNameView.setText("");
        }
        // A new adapter is built on every resume and replaces the previous one, so handlers that
        // run afterwards act on it. It is handed mainMenu, so binding must already have happened,
        // and initialize must follow construction.
        menuAdapter = new NavigationMenuAdapter(getActivity(), redditClient, bus, mainMenu, accountStore);
        menuAdapter.initialize();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Always stores 0, whatever the drawer is showing.
        outState.putInt("selected_navigation_drawer_position", 0);
    }

    @Subscribe
    public void openLoginDialog(OpenLoginDialogEvent e) {

        // As with the subscribe button, any earlier "loginDialog" is removed in the same
        // transaction that shows the new one, so the new dialog takes its place.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        Fragment loginDialog = fm.findFragmentByTag("loginDialog");
        if (loginDialog != null) {
            ft.remove(loginDialog);
        }
        LoginDialog.newInstance().show(ft, "loginDialog");
    }
}
