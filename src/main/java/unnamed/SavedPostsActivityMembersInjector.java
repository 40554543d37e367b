/*
 * A Dagger members injector that holds eight providers, one for each injected field. injectMembers
 * casts its argument and calls injectFields, which pulls one value from each provider and writes
 * it in. Whether a get returns a shared object or a new one depends on the provider's binding, not
 * on this class.
 */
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
public final class SavedPostsActivityMembersInjector implements MembersInjector {
  /**
   * Providers are kept instead of values, so nothing is obtained until injectFields runs.
   */
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<FirebaseAnalytics> analyticsProvider;

  private Provider<Cache> cacheProvider;

  private Provider<RedditClient> redditClientProvider;

  private Provider<Bus> busProvider;

  private Provider<AuthManager> authManagerProvider;

  private Provider<Context> contextProvider;

  /**
   * All eight providers are stored without null checks; a null one fails only later, with a
   * NullPointerException in injectFields.
   */
  public SavedPostsActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<Cache> cacheProvider,
      Provider<RedditClient> redditClientProvider,
      Provider<Bus> busProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<Context> contextProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.cacheProvider = cacheProvider;
    this.redditClientProvider = redditClientProvider;
    this.busProvider = busProvider;
    this.authManagerProvider = authManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // MembersInjector is used raw, so the argument arrives as Object and this cast is the only
    // run-time type check.
    injectFields((SavedPostsActivity) instance);
  }

  /**
   * Base fields go first and context last. Every provider is read exactly once per call. The cast
   * in injectMembers rejects other types.
   */
  public void injectFields(SavedPostsActivity instance) {
    // Each of the seven base-class values is written through a static setter on
    // BaseActivityMembersInjector, which keeps the code that writes base fields in one place.
    BaseActivityMembersInjector.setFragmentInjector(instance, fragmentInjectorProvider.get());
    BaseActivityMembersInjector.setFactory(instance, viewModelFactoryProvider.get());
    BaseActivityMembersInjector.setAnalytics(instance, analyticsProvider.get());
    BaseActivityMembersInjector.setCache(instance, cacheProvider.get());
    BaseActivityMembersInjector.setClient(instance, redditClientProvider.get());
    BaseActivityMembersInjector.setBus(instance, busProvider.get());
    BaseActivityMembersInjector.setAuthManager(instance, authManagerProvider.get());
    setContext(instance, contextProvider.get());
  }

  /**
   * Sets only the field declared on SavedPostsActivity itself.
   */
  public static void setContext(SavedPostsActivity instance, Context context) {
    // A direct field write: SavedPostsActivity is imported from another package, so context must
    // be public for this line to compile.
    instance.context = context;
  }
}
