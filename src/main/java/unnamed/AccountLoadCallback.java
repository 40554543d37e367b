package unnamed;

import net.zenvora.jraw.legacy.models.Account;

/**
 * View side of AccountPresenter: shows a user's account (karma and badges) once it is loaded.
 */
public interface AccountLoadCallback {
    void onAccountLoaded(Account account);

    void showProgress();

    void hideProgress();
}
