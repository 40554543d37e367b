/*
 * Holds one provider for each injected HistoryFragment field. On injectMembers it reads every
 * provider and writes each result straight into the fragment's field through a static setter.
 * Because the setters are static, a caller can set a single field without building an injector.
 * The providers are fixed at construction, and nothing here checks them or their results for null.
 */
package unnamed;

import com.squareup.otto.Bus;
import dagger.MembersInjector;

import javax.inject.Provider;

import net.zenvora.jraw.legacy.RedditClient;

/**
 * Fills the injected fields of a HistoryFragment. injectMembers casts its argument, so any other
 * type throws ClassCastException.
 */
public final class HistoryFragmentMembersInjector implements MembersInjector {
  /**
   * The providers are kept rather than their values, so each injectFields call gets whatever
   * object the provider returns at that moment, whether new or shared.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<RedditClient> redditClientProvider;

  private Provider<Bus> busProvider;

  private Provider<HistoryPresenter> presenterProvider;

  public HistoryFragmentMembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<RedditClient> redditClientProvider,
      Provider<Bus> busProvider,
      Provider<HistoryPresenter> presenterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.redditClientProvider = redditClientProvider;
    this.busProvider = busProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The raw MembersInjector type gives this method an Object parameter, so the fragment type is
    // checked only by this cast at run time before delegating.
    injectFields((HistoryFragment) instance);
  }

  /**
   * Each provider is read once per call, in this order.
   */
  public void injectFields(HistoryFragment instance) {
    setViewModelFactory(instance, viewModelFactoryProvider.get());
    setRedditClient(instance, redditClientProvider.get());
    setBus(instance, busProvider.get());
    setPresenter(instance, presenterProvider.get());
  }

  public static void setViewModelFactory(
      HistoryFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void setRedditClient(HistoryFragment instance, RedditClient redditClient) {
    instance.reddit = redditClient;
  }

  public static void setBus(HistoryFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void setPresenter(HistoryFragment instance, HistoryPresenter presenter) {
    // The presenter ends up in the fragment field named historyViewModel.
    instance.historyViewModel = presenter;
  }
}
