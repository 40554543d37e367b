package unnamed;

import com.squareup.otto.Bus;
import dagger.MembersInjector;

import javax.inject.Provider;

import net.zenvora.jraw.legacy.RedditClient;

/**
 * Fills the injected fields of a SavedPostsFragment. injectMembers casts its argument, so any
 * other type throws ClassCastException.
 */
public final class ThreadMembersInjector implements MembersInjector {
  private Provider<ViewModelFactory> settingsProvider;

  private Provider<RedditClient> redditClientProvider;

  private Provider<Bus> sessionProvider;

  private Provider<SavedPostsViewModel> viewModelProvider;

  private Provider<DefaultPostAdapter> inboxProvider;

  public ThreadMembersInjector(
      Provider<ViewModelFactory> settingsProvider,
      Provider<RedditClient> redditClientProvider,
      Provider<Bus> sessionProvider,
      Provider<SavedPostsViewModel> viewModelProvider,
      Provider<DefaultPostAdapter> inboxProvider) {
    this.settingsProvider = settingsProvider;
    this.redditClientProvider = redditClientProvider;
    this.sessionProvider = sessionProvider;
    this.viewModelProvider = viewModelProvider;
    this.inboxProvider = inboxProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectFields((SavedPostsFragment) instance);
  }

  /**
   * The five providers are each read once per call, in this order, with the adapter last.
   */
  public void injectFields(SavedPostsFragment instance) {
    setViewModelFactory(instance, settingsProvider.get());
    setRedditClient(instance, redditClientProvider.get());
    setSession(instance, sessionProvider.get());
    setViewModel(instance, viewModelProvider.get());
    setInbox(instance, inboxProvider.get());
  }

  public static void setViewModelFactory(
      SavedPostsFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void setRedditClient(SavedPostsFragment instance, RedditClient redditClient) {
    // SavedPostsFragment keeps the client in a field named reddit.
    instance.reddit = redditClient;
  }

  public static void setSession(SavedPostsFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void setViewModel(
      SavedPostsFragment instance, SavedPostsViewModel savedPostsViewModel) {
    instance.savedPostsViewModel = savedPostsViewModel;
  }

  /**
   * The DefaultPostAdapter is stored in the fragment's postsAdapter field.
   */
  public static void setInbox(SavedPostsFragment instance, DefaultPostAdapter postsAdapter) {
    instance.postsAdapter = postsAdapter;
  }
}
