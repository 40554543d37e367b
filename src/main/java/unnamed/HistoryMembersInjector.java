package unnamed;

import com.squareup.otto.Bus;
import dagger.MembersInjector;

import javax.inject.Provider;

import net.zenvora.jraw.legacy.RedditClient;

/**
 * Fills the injected fields of a MailFragment. injectMembers casts its argument, so any other type
 * throws ClassCastException.
 */
public final class HistoryMembersInjector implements MembersInjector {
  private Provider<ViewModelFactory> settingsProvider;

  private Provider<RedditClient> redditClientProvider;

  private Provider<Bus> sessionProvider;

  private Provider<MailViewModel> presenterProvider;

  public HistoryMembersInjector(
      Provider<ViewModelFactory> settingsProvider,
      Provider<RedditClient> redditClientProvider,
      Provider<Bus> sessionProvider,
      Provider<MailViewModel> presenterProvider) {
    this.settingsProvider = settingsProvider;
    this.redditClientProvider = redditClientProvider;
    this.sessionProvider = sessionProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectFields((MailFragment) instance);
  }

  /**
   * Each provider is read once per call, in this order.
   */
  public void injectFields(MailFragment instance) {
    setViewModelFactory(instance, settingsProvider.get());
    setRedditClient(instance, redditClientProvider.get());
    setSession(instance, sessionProvider.get());
    setPresenter(instance, presenterProvider.get());
  }

  public static void setViewModelFactory(
      MailFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void setRedditClient(MailFragment instance, RedditClient redditClient) {
    // MailFragment keeps the client in a field named reddit.
    instance.reddit = redditClient;
  }

  public static void setSession(MailFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void setPresenter(MailFragment instance, MailViewModel mailViewModel) {
    instance.mailViewModel = mailViewModel;
  }
}
