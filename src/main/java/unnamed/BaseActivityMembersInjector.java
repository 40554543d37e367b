/*
 * Fills the injected fields of a BaseActivity from seven providers. injectMembers calls get() on
 * each provider once per injection and passes the value to a static setter that assigns one field
 * of the activity. The setters are public and static, so other code can set a single field without
 * going through a provider. Nothing is cached here, so whether two activities receive the same
 * object depends on each provider's scope.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import com.squareup.otto.Bus;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorvevan.buddha.zlegacy.mvp.base.activity.BaseActivity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import net.zenvora.jraw.legacy.RedditClient;

/**
 * Copies one value from each provider into BaseActivity. The setters write to fields with
 * different names: cache to defaultSubreddits, factory to viewModelFactory.
 */
public final class BaseActivityMembersInjector implements MembersInjector<BaseActivity> {
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
  private Provider<ViewModelProvider.Factory> factory;
  private Provider<FirebaseAnalytics> analytics;
  private Provider<Cache> cache;
  private Provider<RedditClient> client;
  private Provider<Bus> bus;
  private Provider<AuthManager> authManager;

  public BaseActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<ViewModelProvider.Factory> factory,
      Provider<FirebaseAnalytics> analytics,
      Provider<Cache> cache,
      Provider<RedditClient> client,
      Provider<Bus> bus,
      Provider<AuthManager> authManager) {
    this.fragmentInjector = fragmentInjector;
    this.factory = factory;
    this.analytics = analytics;
    this.cache = cache;
    this.client = client;
    this.bus = bus;
    this.authManager = authManager;
  }

  /**
   * Resolves and assigns in a fixed order. If a provider's get() throws, the fields assigned
   * before it keep their new values and the later fields are left untouched.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    setFragmentInjector(instance, fragmentInjector.get());
    setFactory(instance, factory.get());
    setAnalytics(instance, analytics.get());
    setCache(instance, cache.get());
    setClient(instance, client.get());
    setBus(instance, bus.get());
    setAuthManager(instance, authManager.get());
  }

  /**
   * Assigns with no null check, so a null argument simply leaves the field null.
   */
  public static void setFragmentInjector(
      BaseActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void setFactory(BaseActivity instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }

  /**
   * The target field is firebaseAnalytics, not analytics.
   */
  public static void setAnalytics(BaseActivity instance, FirebaseAnalytics analytics) {
    instance.firebaseAnalytics = analytics;
  }

  public static void setCache(BaseActivity instance, Cache cache) {
    instance.defaultSubreddits = cache;
  }

  /**
   * The target field is redditClient, not client.
   */
  public static void setClient(BaseActivity instance, RedditClient client) {
    instance.redditClient = client;
  }

  public static void setBus(BaseActivity instance, Bus bus) {
    instance.bus = bus;
  }

  public static void setAuthManager(BaseActivity instance, AuthManager authManager) {
    instance.authManager = authManager;
  }
}
