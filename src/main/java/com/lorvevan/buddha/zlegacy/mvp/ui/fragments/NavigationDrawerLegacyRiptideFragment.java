/*
 * Runs the app's navigation drawer: a header with the active account's name, a round profile
 * picture and a cover image that opens the theme dialog, above a menu list that
 * NavigationDrawerController builds and fills. The host activity must implement
 * NavigationDrawerCallbacks, or attaching fails. It must also call setUpDrawer to hand over its
 * DrawerLayout and toolbar. onResume creates a fresh menu controller, and the @Subscribe handlers
 * then keep header and menu in step with bus events for adding, logging into, logging out of and
 * deleting accounts.
 */
package com.lorvevan.buddha.zlegacy.mvp.ui.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevan.buddha.R;
import com.lorvevan.buddha.zlegacy.mvp.ui.dialogs.ThemeChangerDialog;

import javax.inject.Inject;

import net.zenvora.jraw.android.SharedPreferencesTokenStore;
import net.zenvora.jraw.oauth.AccountHelper;

import unnamed.AccountDeactivationTask;
import unnamed.AccountDeactivatedEvent;
import unnamed.AccountRecord;
import unnamed.AccountTableManager;
import androidx.appcompat.app.ActionBarDrawerToggle;
import unnamed.AddAccountEvent;
import unnamed.AsyncTaskUtils;
import unnamed.AuthManager;
import unnamed.CircleDrawable;
import unnamed.CloseDrawerEvent;
import unnamed.ComposeClickListener;
import unnamed.DeleteAccountEvent;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import unnamed.InjectableFragment;
import unnamed.Injectable;
import unnamed.AccountLoginEvent;
import unnamed.LoginFragment2;
import unnamed.NavigationDrawerController;
import com.squareup.otto.Subscribe;
import unnamed.AppCoroutineDispatchers;

public class NavigationDrawerLegacyRiptideFragment extends InjectableFragment implements Injectable {



    /**
     * Declares no methods; onAttach only checks that the host activity implements it.
     */
    public static interface NavigationDrawerCallbacks {
    }

    /**
     * Injected values that onResume and the delete dialog pass on to NavigationDrawerController
     * and AuthManager.
     */
    @Inject public AppCoroutineDispatchers dispatchers;
    @Inject public AccountTableManager accountStore;
    @Inject public AccountHelper accountHelper;
    @Inject public SharedPreferencesTokenStore tokenStore;

    /**
     * Replaced on every onResume; onLogin, onLogout and the delete dialog all use it, so they need
     * onResume to have run at least once.
     */
    private NavigationDrawerController navigationMenu;
    /** The last bus event one of the activity's drawers acted on: each drawer receives it. */
    private static Object handledEvent;

    private NavigationDrawerCallbacks callbacks;

    /**
     * drawerToggle, drawerLayout and drawerView stay null until setUpDrawer runs; closeDrawer
     * checks drawerLayout for that case.
     */
    private ActionBarDrawerToggle drawerToggle;
    private DrawerLayout drawerLayout;
    private View drawerView;

    @BindView(R.id.main_menu) RecyclerView mainMenu;

    @BindView(R.id.navdrawer_cover_image) ImageView themeChanger;
    @BindView(R.id.profile_image) ImageView profileImage;

    @BindView(R.id.user_name) TextView username;


    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Indicate that this fragment would like to influence the set of actions in the action bar.
        setHasOptionsMenu(true);

        profileImage.setOnClickListener(new ComposeClickListener(bus));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.navdrawer, container, false);
        ButterKnife.setDebug(true);
        ButterKnife.bind(this, view);

        username = view.findViewById(R.id.user_name);

        // The header always starts with the blank profile picture, decoded from resources and
        // wrapped in a CircleDrawable.
        CircleDrawable circleDrawable =
                new CircleDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.blank_profile_image));

        profileImage.setImageDrawable(circleDrawable);

        themeChanger.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                // The dialog is shown through a transaction on the activity's fragment manager,
                // tagged "Themes".
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                new ThemeChangerDialog().show(transaction, "Themes");

            }
        });

        return view;
    }

    /**
     * The host must call this after its views exist, since drawerView is looked up in the activity
     * by id. Each call builds a new toggle and sets it as the layout's drawer listener.
     */
    public void setUpDrawer(int drawerFragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
        drawerView = getActivity().findViewById(drawerFragmentId);
        this.drawerLayout = drawerLayout;

        this.drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);

        drawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.drawer_open,
                R.string.drawer_close) {


            @Override public void onDrawerClosed(View v) {
                super.onDrawerClosed(v);

                // Once the fragment is no longer added, getActivity() may be null, so the
                // options-menu refresh is skipped.
                if (!isAdded()) {
                    return;
                }

                getActivity().invalidateOptionsMenu();
            }

            @Override public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);

                // Guarded for the same reason as onDrawerClosed.
                if (!isAdded()) {
                    return;
                }

                getActivity().invalidateOptionsMenu();
            }
        };

        // Posted to the layout's queue so drawerToggle.syncState() runs after the current layout pass
        // rather than during setup.
        this.drawerLayout.post(new Runnable() {
            @Override public void run() {
                drawerToggle.syncState();
            }
        });

        // Registering the toggle as listener is what makes its open and close overrides above run
        // and keeps the toolbar icon in step with the drawer.
        this.drawerLayout.setDrawerListener(drawerToggle);
    }

    /**
     * Builds a new NavigationDrawerController on every resume, passing the recycler view and the
     * account store, and sets up its list; the previous controller is dropped.
     */
    @Override public void onResume() {
        super.onResume();

        //set the username on the navigation drawer
        AccountRecord accountRecord = accountStore.getActiveAccount();
        if (accountRecord != null) {
            username.setText(accountRecord.getUsername());
        } else {
            // With no active account the name is cleared, so a name left from an earlier account
            // is not shown.
            username.setText("");
        }

        //setup the navigation menu's recycler view
        navigationMenu = new NavigationDrawerController(dispatchers, getActivity(), client,
                accountHelper, tokenStore, bus, analytics, mainMenu, accountStore);

        //setupRecyclerView the navigation menu
        navigationMenu.setupRecyclerView();
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the interface fails here with a clearer message than
            // the default cast error.
            callbacks = (NavigationDrawerCallbacks)activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override public void onDetach() {
        super.onDetach();
        callbacks = null;
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Position 0 is written on every save, whatever the drawer shows.
        outState.putInt("selected_navigation_drawer_position", 0);


    }

    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Any LoginFragment2 already registered under its simple class name is passed to transaction.remove
     * before the new instance goes into the container. The transaction is tagged
     * "LoginFragmentLegacy", and the drawer is then told to close.
     */
    @Subscribe public void openLoginDialog(AddAccountEvent e) {
        // handledEvent is static and compared by identity: the same event object reaching a second
        // drawer is ignored, while a new event with equal content is handled again.
        if (e == handledEvent) return;
        handledEvent = e;

        // Needs the fragment attached for getActivity() and setUpDrawer already called for
        // drawerLayout.
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        Fragment alreadyAttached = manager.findFragmentByTag(LoginFragment2.class.getSimpleName());
        if (alreadyAttached != null) {
            transaction.remove(alreadyAttached);
        }

        transaction.replace(R.id.content_frame, LoginFragment2.Companion.newInstance());
        transaction.addToBackStack("LoginFragmentLegacy");
        transaction.commit();

        drawerLayout.closeDrawers();

    }

    @Subscribe public void onLogin(AccountLoginEvent e) {
        // The toast needs both a successful login and an event not seen before; the header and
        // menu updates below run for every login event, successful or not.
        if (e.isSuccessful() && e != handledEvent) {
            handledEvent = e;
            Toast.makeText(context, "Login successful.", Toast.LENGTH_SHORT).show();
        }


        //set the username
        AccountRecord activeAccount = accountStore.getActiveAccount();
        if (activeAccount != null) {
            username.setText(activeAccount.getUsername());
            username.invalidate();

            // The accounts section is the first entry of getSections(); it is rebuilt only when
            // the active account is missing from the menu.
            if (!navigationMenu.containsAccount(activeAccount)) {
                navigationMenu.getSections().set(0, navigationMenu.buildAccountsSection());
                navigationMenu.notifyAccountsChanged();
            }

            if (!navigationMenu.isUserSectionsShown()) {
                // start is taken before addUserSections adds rows: with 6 items and a return value
                // of 3 from addUserSections, onItemRangeChanged gets start 5 and count 3.
                int start = navigationMenu.getAdapter().getItems().size() - 1;
                int count = navigationMenu.addUserSections();
                navigationMenu.onItemRangeChanged(start, count);
            }
        }
    }

    /**
     * Only the header name and the user sections change; the accounts section stays as it is.
     */
    @Subscribe public void onLogout(AccountDeactivatedEvent e) {
        username.setText("");
        navigationMenu.removeUserSections();
    }

    @Subscribe public void closeDrawer(CloseDrawerEvent e) {
        // drawerLayout is null until setUpDrawer runs, so the event is ignored before then.
        if (drawerLayout != null) drawerLayout.closeDrawers();
    }

    /**
     * Asks for confirmation in a dialog naming the account from the event; only the OK button
     * changes anything.
     */
    @Subscribe public void deleteAccountEvent(final DeleteAccountEvent event) {
        final LayoutInflater inflater = (LayoutInflater)getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.dialog_delete_account, null);

        TextView message = view.findViewById(R.id.message);
        message.setText(Html.fromHtml("<p>Are you sure you want to remove user:</p>"));

        TextView username = view.findViewById(R.id.username);
        username.setText(Html.fromHtml("<b>" + event.getUsername() + "</b>?"));

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Delete account");
        builder.setView(view);
        final AlertDialog dialog = builder.create();

        Button yesButton = view.findViewById(R.id.button_ok);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                //Delete the account in the DB
                AccountRecord record = accountStore.getAccount(event.getUsername());
                // An account no longer in the store leaves everything as it is and only closes the
                // dialog.
                if (record != null) {
                    // The record goes first, then the row at the event's position is removed from
                    // both the controller and the adapter, so that position must match the row the
                    // user picked.
                    record.delete();

                    //delete the view from the recycler view
                    navigationMenu.removeAccount(event.getPosition());

                    //rebuild the account section
                    navigationMenu.buildAccountsSection();

                    //manually delete the view
                    navigationMenu.getAdapter().removeItem(event.getPosition());

                    // Deleting the account that is currently signed in also starts an
                    // AccountDeactivationTask through AsyncTaskUtils, with a new AuthManager.
                    if (client.hasActiveUserContext()) {
                        if (record.getUsername().equals(client.getAuthenticatedUser())) {
                            //logout
                            AsyncTaskUtils.execute(new AccountDeactivationTask(getActivity(), bus,
                                    new AuthManager(dispatchers, getActivity(), client, accountHelper, tokenStore,
                                            accountStore)));
                        }
                    }

                    //rebuild the recyclerview
                    navigationMenu.setupRecyclerView();
                }

                dialog.dismiss();
            }
        });

        Button noButton = view.findViewById(R.id.button_cancel);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
