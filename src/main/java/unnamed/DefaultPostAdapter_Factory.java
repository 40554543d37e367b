/*
 * Builds DefaultPostAdapter instances for injection. get delegates to newInstance, which uses the
 * no-argument constructor and then sets context, client, bus and history store from the providers.
 * Each get therefore returns a new, fully injected adapter with its own empty submission list.
 */
package unnamed;

import com.squareup.otto.Bus;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.zenvora.jraw.legacy.RedditClient;

public final class DefaultPostAdapter_Factory implements Factory<DefaultPostAdapter> {
  /**
   * The providers are stored rather than their values, so the dependencies are fetched again for
   * each adapter built.
   */
  private Provider<Context> contextProvider;

  private Provider<RedditClient> redditClientProvider;

  private Provider<Bus> busProvider;

  private Provider<HistoryStore> historyStoreProvider;

  public DefaultPostAdapter_Factory(
      Provider<Context> contextProvider,
      Provider<RedditClient> redditClientProvider,
      Provider<Bus> busProvider,
      Provider<HistoryStore> historyStoreProvider) {
    this.contextProvider = contextProvider;
    this.redditClientProvider = redditClientProvider;
    this.busProvider = busProvider;
    this.historyStoreProvider = historyStoreProvider;
  }

  /** {@inheritDoc} */
  @Override
  public DefaultPostAdapter get() {
    DefaultPostAdapter result =
        newInstance(
            contextProvider, redditClientProvider, busProvider, historyStoreProvider);
    return result;
  }

  /**
   * Calls each provider once per adapter, in the same order as
   * BasePostAdapter_MembersInjector.injectMembers.
   */
  public static DefaultPostAdapter newInstance(
      Provider<Context> contextProvider,
      Provider<RedditClient> redditClientProvider,
      Provider<Bus> busProvider,
      Provider<HistoryStore> historyStoreProvider) {
    DefaultPostAdapter instance = new DefaultPostAdapter();
    // The context is injected through ContributionAdapterMembersInjector. The other three fields
    // are injected through BasePostAdapter_MembersInjector.
    ContributionAdapterMembersInjector.injectContext(instance, contextProvider.get());
    BasePostAdapter_MembersInjector.injectRedditClient(instance, redditClientProvider.get());
    BasePostAdapter_MembersInjector.injectBus(instance, busProvider.get());
    BasePostAdapter_MembersInjector.injectHistoryStore(instance, historyStoreProvider.get());
    return instance;
  }

  /**
   * Returns an adapter with no injection, so context, client, bus and history store stay
   * unset.
   */
  public static DefaultPostAdapter createInstance() {
    return new DefaultPostAdapter();
  }
}
