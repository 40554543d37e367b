/*
 * Handles taps on entries in the drawer's account list and picks the action from the tapped item's
 * key: adding an account, switching to a saved account, or logging out. Each tap builds a new
 * AccountTableManager and AuthManager from the stored dispatchers, client, account helper and
 * token store, so this listener keeps no account state between taps. Switching logs a "login"
 * analytics event and posts an AccountLoginEvent only when the repository reports the chosen
 * account as a new login.
 */
package unnamed;

import com.squareup.otto.Bus;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import net.zenvora.jraw.android.SharedPreferencesTokenStore;
import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.oauth.AccountHelper;

public class AccountMenuClickListener extends BaseItemClickListener {

    private AuthManager accountOperation;
    private AppCoroutineDispatchers dispatchers;
    private SharedPreferencesTokenStore tokenStore;
    private AccountHelper accountHelper;

    public AccountMenuClickListener(AppCoroutineDispatchers dispatchers, Context context, RedditClient client, AccountHelper accountHelper,
                                    SharedPreferencesTokenStore tokenStore, Bus eventBus,
                                    FirebaseAnalytics analytics, AccountTableManager accountManager, MenuItem item) {
        super(context, client, eventBus, analytics, accountManager, item);
        this.dispatchers = dispatchers;
        this.accountHelper = accountHelper;
        this.tokenStore = tokenStore;
    }

    @Override
    public void onClick(View v) {
        AccountTableManager repository = new AccountTableManager(context, AccountRepository.getInstance(context));
        accountOperation = new AuthManager(dispatchers, context, client, accountHelper, tokenStore, repository);
        AccountRecord account;
        // A key not listed in these cases does nothing.
        switch (item.getKey()) {
            case "add_account":
                eventBus.post(new AddAccountEvent());
                break;
            case "switch_account":
                account = repository.getAccount(item.getTitle());
                // This is read before loginWithAccount runs, so it reflects the repository as it
                // was before the switch.
                boolean accountChanged = repository.isNewLogin(account);
                try {
                    accountOperation.loginWithAccount(account);
                    if (accountChanged) {
                        Bundle bundle = new Bundle();
                        // If computing the user id fails, the error is only logged and the login
                        // event is still sent, without a user_id entry.
                        try {
                            String userId = Md5Utils.md5(repository.getActiveAccount().getUsername());
                            bundle.putString("user_id", userId);
                        } catch (Exception e) {
                            ErrorLogger.log(e);
                        }
                        analytics.logEvent("login", bundle);
                        eventBus.post(new AccountLoginEvent(accountChanged, account.getUsername()));
                    }
                } catch (Exception e) {
                    ErrorLogger.log(e);
                    Toast.makeText(context, "Failed to authenticate", Toast.LENGTH_LONG).show();
                }
                break;
            case "logout":
                AuthManager authManager = new AuthManager(dispatchers, context, client, accountHelper, tokenStore, repository);
                // Deactivation is handed to AsyncTaskUtils.executeAsync instead of running inline
                // in the click handler.
                AsyncTaskUtils.executeAsync(new AccountDeactivationTask(context, eventBus, authManager));
                break;
        }
    }
}
