package unnamed;

import com.squareup.otto.Bus;
import dagger.MembersInjector;

import javax.inject.Provider;

import net.zenvora.jraw.legacy.RedditClient;

/**
 * Fills the injected fields of a HistoryFragment. injectMembers casts its argument, so any other
 * type throws ClassCastException.
 */
public final class SessionMembersInjector implements MembersInjector {
  private Provider<ViewModelFactory> settingsProvider;

  private Provider<RedditClient> redditClientProvider;

  private Provider<Bus> sessionProvider;

  private Provider<HistoryPresenter> presenterProvider;

  public SessionMembersInjector(
      Provider<ViewModelFactory> settingsProvider,
      Provider<RedditClient> redditClientProvider,
      Provider<Bus> sessionProvider,
      Provider<HistoryPresenter> presenterProvider) {
    this.settingsProvider = settingsProvider;
    this.redditClientProvider = redditClientProvider;
    this.sessionProvider = sessionProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectFields((HistoryFragment) instance);
  }

  /**
   * Each provider is read once per call, in this order.
   */
  public void injectFields(HistoryFragment instance) {
    setViewModelFactory(instance, settingsProvider.get());
    setRedditClient(instance, redditClientProvider.get());
    setSession(instance, sessionProvider.get());
    setPresenter(instance, presenterProvider.get());
  }

  public static void setViewModelFactory(
      HistoryFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void setRedditClient(HistoryFragment instance, RedditClient redditClient) {
    instance.reddit = redditClient;
  }

  public static void setSession(HistoryFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void setPresenter(HistoryFragment instance, HistoryPresenter presenter) {
    // The presenter ends up in the fragment field named historyViewModel.
    instance.historyViewModel = presenter;
  }
}
