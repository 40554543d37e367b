package unnamed;

import com.squareup.otto.Bus;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.zenvora.jraw.legacy.RedditClient;

/**
 * Fills the four injected fields of BaseDialogFragment from their providers.
 */
public final class BaseDialogFragmentMembersInjector implements MembersInjector<BaseDialogFragment> {
  private Provider<Context> context;
  private Provider<RedditClient> client;
  private Provider<Bus> bus;
  private Provider<FirebaseAnalytics> analytics;

  public BaseDialogFragmentMembersInjector(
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
  public void injectMembers(BaseDialogFragment instance) {
    setContext(instance, context.get());
    setClient(instance, client.get());
    setBus(instance, bus.get());
    setAnalytics(instance, analytics.get());
  }

  /**
   * Injects a value directly into the field used by Dagger.
   */
  public static void setContext(BaseDialogFragment instance, Context context) {
    instance.context = context;
  }

  /**
   * Injects a value directly into the field used by Dagger.
   */
  public static void setClient(BaseDialogFragment instance, RedditClient client) {
    instance.client = client;
  }

  /**
   * Injects a value directly into the field used by Dagger.
   */
  public static void setBus(BaseDialogFragment instance, Bus bus) {
    instance.bus = bus;
  }

  /**
   * Injects a value directly into the field used by Dagger.
   */
  public static void setAnalytics(BaseDialogFragment instance, FirebaseAnalytics analytics) {
    instance.analytics = analytics;
  }
}
