package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() returns a new MailViewModel, built from the InboxLoader the provider gives at that
 * moment.
 */
public final class HistoryPresenterFactory implements Factory {
  private final Provider<InboxLoader> dependencyProvider;

  @Override
  public Object get() {
    return provide();
  }

  public HistoryPresenterFactory(Provider<InboxLoader> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  public MailViewModel provide() {
    return provideFrom(dependencyProvider);
  }

  /**
   * Works without a factory instance. The loader is read once per call.
   */
  public static MailViewModel provideFrom(Provider<InboxLoader> dependencyProvider) {
    return new MailViewModel(dependencyProvider.get());
  }

  public static HistoryPresenterFactory create(Provider<InboxLoader> dependencyProvider) {
    return new HistoryPresenterFactory(dependencyProvider);
  }
}
