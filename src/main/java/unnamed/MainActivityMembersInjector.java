/*
 * Populates a MainActivity's injected state. injectMembers forwards to injectMainActivity, which
 * resolves each of the eight providers once. Seven of the results go to
 * BaseActivityMembersInjector's static setters for the inherited fields. The eighth, the Context,
 * goes to the activity's own field through injectContext. Providers are resolved in declaration
 * order, so one that throws leaves the later fields unset.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import com.squareup.otto.Bus;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorvevan.buddha.riptide.app.MainActivity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import net.zenvora.jraw.legacy.RedditClient;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  /**
   * Providers are held rather than instances, so each injection asks the graph again, and scoping
   * decides whether activities share objects.
   */
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private Provider<FirebaseAnalytics> analyticsProvider;

  private Provider<Cache> cacheProvider;

  private Provider<RedditClient> redditClientProvider;

  private Provider<Bus> eventBusProvider;

  private Provider<AuthManager> authManagerProvider;

  private Provider<Context> contextProvider;

  public MainActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<Cache> cacheProvider,
      Provider<RedditClient> redditClientProvider,
      Provider<Bus> eventBusProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<Context> contextProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.cacheProvider = cacheProvider;
    this.redditClientProvider = redditClientProvider;
    this.eventBusProvider = eventBusProvider;
    this.authManagerProvider = authManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectMainActivity(instance);
  }

  public void injectMainActivity(MainActivity instance) {
    BaseActivityMembersInjector.setFragmentInjector(instance, fragmentInjectorProvider.get());
    BaseActivityMembersInjector.setFactory(instance, viewModelFactoryProvider.get());
    BaseActivityMembersInjector.setAnalytics(instance, analyticsProvider.get());
    BaseActivityMembersInjector.setCache(instance, cacheProvider.get());
    BaseActivityMembersInjector.setClient(instance, redditClientProvider.get());
    BaseActivityMembersInjector.setBus(instance, eventBusProvider.get());
    BaseActivityMembersInjector.setAuthManager(instance, authManagerProvider.get());
    injectContext(instance, contextProvider.get());
  }

  /**
   * Static, so a caller that already has a Context can set it without a provider; the context is
   * assigned directly.
   */
  public static void injectContext(MainActivity instance, Context context) {
    instance.context = context;
  }
}
