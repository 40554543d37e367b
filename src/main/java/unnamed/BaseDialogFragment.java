package unnamed;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.otto.Bus;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

import net.zenvora.jraw.legacy.RedditClient;

/**
 * Base of the app's dialogs. Its fields are injected when the dialog attaches; the dialogs read
 * the client as client or redditClient, the bus as bus, eventBus or settings, and the analytics
 * as analytics or firebaseAnalytics.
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

    @Inject
    public RedditClient redditClient;
    @Inject
    public Bus eventBus;
    @Inject
    public Bus settings;
    @Inject
    public FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }
}
