package unnamed;

import com.squareup.otto.Bus;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Inject;

import net.zenvora.jraw.legacy.RedditClient;

/**
 * Base fragment whose injected fields must be set before onResume, because onResume and onPause
 * both read bus.
 */
public class InjectableFragment extends Fragment {

    @Inject protected Context context;
    @Inject public RedditClient client;
    @Inject public Bus bus;
    @Inject protected FirebaseAnalytics analytics;

    @Override public void onResume() {
        // register runs on every resume and unregister on every pause, so the two calls always
        // come in pairs.
        super.onResume();
        bus.register(this);
    }

    @Override public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

}
