/*
 * Reads one object from each of four providers and assigns it to the matching MailFragment field
 * through a static setter. Because the class is typed to MailFragment, injectMembers needs no
 * cast. The static setters can also set a single field without an injector instance.
 */
package unnamed;

import com.squareup.otto.Bus;
import dagger.MembersInjector;

import javax.inject.Provider;

import net.zenvora.jraw.legacy.RedditClient;

/**
 * Fills the injected fields of a MailFragment.
 */
public final class MailFragmentMembersInjector implements MembersInjector<MailFragment> {
  /**
   * Only providers are stored; the objects come from get() each time a fragment is injected.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<RedditClient> redditClientProvider;

  private Provider<Bus> busProvider;

  private Provider<MailViewModel> mailViewModelProvider;

  public MailFragmentMembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<RedditClient> redditClientProvider,
      Provider<Bus> busProvider,
      Provider<MailViewModel> mailViewModelProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.redditClientProvider = redditClientProvider;
    this.busProvider = busProvider;
    this.mailViewModelProvider = mailViewModelProvider;
  }

  @Override
  public void injectMembers(MailFragment instance) {
    // A null fragment fails with NullPointerException in the first setter's field write, after the
    // first provider has already been read.
    injectFields(instance);
  }

  /**
   * Each provider is read once per call, in this order.
   */
  public void injectFields(MailFragment instance) {
    setViewModelFactory(instance, viewModelFactoryProvider.get());
    setRedditClient(instance, redditClientProvider.get());
    setBus(instance, busProvider.get());
    setMailViewModel(instance, mailViewModelProvider.get());
  }

  public static void setViewModelFactory(
      MailFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void setRedditClient(MailFragment instance, RedditClient redditClient) {
    // MailFragment keeps the client in a field named reddit.
    instance.reddit = redditClient;
  }

  public static void setBus(MailFragment instance, Bus bus) {
    instance.bus = bus;
  }

  /**
   * The view model comes from its own provider, not through the injected ViewModelFactory.
   */
  public static void setMailViewModel(MailFragment instance, MailViewModel mailViewModel) {
    instance.mailViewModel = mailViewModel;
  }
}
