/*
 * Dagger factory for MailViewModel: get and provide both reach provideFrom, which takes an
 * InboxLoader from the held provider and builds a new view model on each call.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailViewModelFactory implements Factory<MailViewModel> {
  private final Provider<InboxLoader> inboxLoaderProvider;

  @Override
  public MailViewModel get() {
    return provide();
  }

  public MailViewModelFactory(Provider<InboxLoader> inboxLoaderProvider) {
    this.inboxLoaderProvider = inboxLoaderProvider;
  }

  public MailViewModel provide() {
    return provideFrom(inboxLoaderProvider);
  }

  /**
   * The loader is taken when this is called, not when the factory is created.
   */
  public static MailViewModel provideFrom(Provider<InboxLoader> inboxLoaderProvider) {
    return new MailViewModel(inboxLoaderProvider.get());
  }

  public static MailViewModelFactory create(Provider<InboxLoader> inboxLoaderProvider) {
    return new MailViewModelFactory(inboxLoaderProvider);
  }
}
