/*
 * Asks the account loader for a user and forwards the result to the attached view. The shared
 * observer gets values on the main thread, as the loader arranges, and drops them when no view is
 * attached; errors and completion are ignored.
 */
package unnamed;

import rx.Observer;
import javax.inject.Inject;

import net.zenvora.jraw.legacy.models.Account;

public class AccountPresenter extends BasePresenter<AccountLoadCallback> {
    private AccountLoader accountLoader;

    @Inject
    public AccountPresenter(AccountLoader accountLoader) {
        this.accountLoader = accountLoader;
    }

    public void loadAccount(String username) {
        accountLoader.fetchAccount(username).subscribe(accountSubscriber);
    }

    private Observer<Account> accountSubscriber = new Observer<Account>() {
        @Override
        public void onNext(Account account) {
            handleAccount(account);
        }

        public void handleAccount(Account account) {
            if (getView() != null) {
                getView().onAccountLoaded(account);
            }
        }

        @Override
        public void onError(Throwable throwable) {

        }

        @Override
        public void onCompleted() {

        }
    };
}
