/*
 * Base dialog whose public fields (context, reddit client, event bus and analytics) are filled in
 * by Dagger in onAttach. Injection runs before the superclass attach, so subclasses can use the
 * fields from their own onAttach onward.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.otto.Bus;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

import net.zenvora.jraw.legacy.RedditClient;

/**
 * Base of the app's dialogs. Its fields are injected when the dialog attaches.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    @Inject
    public Context context;
    @Inject
    public RedditClient client;
    @Inject
    public Bus bus;
    @Inject
    public FirebaseAnalytics analytics;

    @Override
    public void onAttach(Context context) {
        // Injecting before super.onAttach means the fields are already set for anything the
        // superclass attach triggers.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }
}
