package unnamed;

import com.squareup.otto.Bus;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.zenvora.jraw.legacy.RedditClient;

/**
 * Fills the four injected fields of InjectableFragment from their providers.
 */
public final class InjectableFragmentMembersInjector implements MembersInjector<InjectableFragment> {
  private Provider<Context> context;
  private Provider<RedditClient> client;
  private Provider<Bus> bus;
  private Provider<FirebaseAnalytics> analytics;

  public InjectableFragmentMembersInjector(
      Provider<Context> context,
      Provider<RedditClient> client,
      Provider<Bus> bus,
      Provider<FirebaseAnalytics> analytics) {
    this.context = context;
    this.client = client;
    this.bus = bus;
    this.analytics = analytics;
  }

  @Override
  public void injectMembers(InjectableFragment instance) {
    setContext(instance, context.get());
    setClient(instance, client.get());
    setBus(instance, bus.get());
    setAnalytics(instance, analytics.get());
  }

  /**
   * Injects a value directly into the field used by Dagger.
   */
  public static void setContext(InjectableFragment instance, Context context) {
    instance.context = context;
  }

  /**
   * Injects a value directly into the field used by Dagger.
   */
  public static void setAnalytics(InjectableFragment instance, FirebaseAnalytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Injects a value directly into the field used by Dagger.
   */
  public static void setClient(InjectableFragment instance, RedditClient client) {
    instance.client = client;
  }

  /**
   * Injects a value directly into the field used by Dagger.
   */
  public static void setBus(InjectableFragment instance, Bus bus) {
    instance.bus = bus;
  }
}
