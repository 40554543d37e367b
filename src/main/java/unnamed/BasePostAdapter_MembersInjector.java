/*
 * Injects the four dependencies of an existing BasePostAdapter. injectMembers pulls one value from
 * each provider per call. The context goes through ContributionAdapterMembersInjector and the
 * other three through this class's static setters. These setters write the package-visible fields
 * directly and are also used by DefaultPostAdapter_Factory.
 */
package unnamed;

import com.squareup.otto.Bus;
import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.zenvora.jraw.legacy.RedditClient;

public final class BasePostAdapter_MembersInjector implements MembersInjector<BasePostAdapter> {
  private Provider<Context> contextProvider;

  private Provider<RedditClient> redditClientProvider;

  private Provider<Bus> busProvider;

  private Provider<HistoryStore> historyStoreProvider;

  public BasePostAdapter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<RedditClient> redditClientProvider,
      Provider<Bus> busProvider,
      Provider<HistoryStore> historyStoreProvider) {
    this.contextProvider = contextProvider;
    this.redditClientProvider = redditClientProvider;
    this.busProvider = busProvider;
    this.historyStoreProvider = historyStoreProvider;
  }

  /**
   * Every provider is asked again on each call, so what gets injected depends on each provider's
   * scope.
   */
  @Override
  public void injectMembers(BasePostAdapter instance) {
    ContributionAdapterMembersInjector.injectContext(instance, contextProvider.get());
    injectRedditClient(instance, redditClientProvider.get());
    injectBus(instance, busProvider.get());
    injectHistoryStore(instance, historyStoreProvider.get());
  }

  public static void injectRedditClient(
      BasePostAdapter instance, RedditClient redditClient) {
    instance.redditClient = redditClient;
  }

  public static void injectBus(
      BasePostAdapter instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectHistoryStore(
      BasePostAdapter instance, HistoryStore historyStore) {
    instance.historyStore = historyStore;
  }
}
