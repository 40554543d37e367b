package unnamed;

import com.squareup.otto.Bus;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorvevan.buddha.riptide.features.profile.saved.SavedPostsActivity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import net.zenvora.jraw.legacy.RedditClient;

/**
 * Injects a SavedPostsActivity. Fields shared with the base activity are set through
 * BaseActivityMembersInjector, then the one field declared here.
 */
public final class SavedPostsMembersInjector implements MembersInjector {
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private Provider<ViewModelFactory> settingsProvider;

  private Provider<FirebaseAnalytics> analyticsProvider;

  private Provider<Cache> loggerProvider;

  private Provider<RedditClient> redditClientProvider;

  private Provider<Bus> sessionProvider;

  private Provider<AuthManager> storeProvider;

  private Provider<Context> contextProvider;

  public SavedPostsMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ViewModelFactory> settingsProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<Cache> loggerProvider,
      Provider<RedditClient> redditClientProvider,
      Provider<Bus> sessionProvider,
      Provider<AuthManager> storeProvider,
      Provider<Context> contextProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.loggerProvider = loggerProvider;
    this.redditClientProvider = redditClientProvider;
    this.sessionProvider = sessionProvider;
    this.storeProvider = storeProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectFields((SavedPostsActivity) instance);
  }

  /**
   * Base fields go first and context last. Every provider is read exactly once per call. The cast
   * in injectMembers rejects other types.
   */
  public void injectFields(SavedPostsActivity instance) {
    BaseActivityMembersInjector.setFragmentInjector(instance, fragmentInjectorProvider.get());
    BaseActivityMembersInjector.setFactory(instance, settingsProvider.get());
    BaseActivityMembersInjector.setAnalytics(instance, analyticsProvider.get());
    BaseActivityMembersInjector.setCache(instance, loggerProvider.get());
    BaseActivityMembersInjector.setClient(instance, redditClientProvider.get());
    BaseActivityMembersInjector.setBus(instance, sessionProvider.get());
    BaseActivityMembersInjector.setAuthManager(instance, storeProvider.get());
    setContext(instance, contextProvider.get());
  }

  /**
   * Sets only the field declared on SavedPostsActivity itself.
   */
  public static void setContext(SavedPostsActivity instance, Context context) {
    instance.context = context;
  }
}
