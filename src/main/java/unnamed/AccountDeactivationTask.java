/*
 * Deactivates stored accounts on a background thread and reports the outcome on the event bus.
 * doInBackground records success and an error message in fields. onPostExecute runs on the main
 * thread and hands off to deliverResult, which posts an AccountDeactivatedEvent carrying both
 * values.
 */
package unnamed;

import com.squareup.otto.Bus;
import android.content.Context;
import android.os.AsyncTask;

public class AccountDeactivationTask extends AsyncTask<Void, Void, Void> {

    /**
     * Starts true, so the event reports success unless deactivateAccounts returns false;
     * errorMessage stays empty on success.
     */
    private boolean success = true;
    private String errorMessage = "";
    private Context context;
    private Bus bus;
    private AuthManager authManager;

    public AccountDeactivationTask(Context context, Bus bus,
                                   AuthManager authManager) {
        this.context = context;
        this.bus = bus;
        this.authManager = authManager;
    }



    @Override
    protected Void doInBackground(Void... params) {
        authManager.getClient();

        AccountTableManager tableManager =
                new AccountTableManager(context,
                        AccountRepository.getInstance(context));

        success = tableManager.deactivateAccounts();
        if (!success) {
            errorMessage = "Unable to deactivate accounts";
        }

        return null;
    }

    protected void deliverResult(Void result) {
        super.onPostExecute(result);
        bus.post(new AccountDeactivatedEvent(success, errorMessage));
    }

    @Override
    protected void onPostExecute(Void result) {
        deliverResult(result);
    }
}
