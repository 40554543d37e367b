/*
 * Fills a SavedPostsFragment from five providers given at construction: injectFields reads each
 * provider and passes the value to a static setter. The setters can also be called on their own to
 * set a single field.
 */
package unnamed;

import com.squareup.otto.Bus;
import dagger.MembersInjector;

import javax.inject.Provider;

import net.zenvora.jraw.legacy.RedditClient;

/**
 * Fills the injected fields of a SavedPostsFragment. injectMembers casts its argument, so any
 * other type throws ClassCastException.
 */
public final class SavedPostsFragmentMembersInjector implements MembersInjector {
  /**
   * Providers are read only inside injectFields, so each injection gets whatever the binding
   * supplies at that moment.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<RedditClient> redditClientProvider;

  private Provider<Bus> busProvider;

  private Provider<SavedPostsViewModel> viewModelProvider;

  private Provider<DefaultPostAdapter> postsAdapterProvider;

  /**
   * The five providers are stored as given, with no null checks.
   */
  public SavedPostsFragmentMembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<RedditClient> redditClientProvider,
      Provider<Bus> busProvider,
      Provider<SavedPostsViewModel> viewModelProvider,
      Provider<DefaultPostAdapter> postsAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.redditClientProvider = redditClientProvider;
    this.busProvider = busProvider;
    this.viewModelProvider = viewModelProvider;
    this.postsAdapterProvider = postsAdapterProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The raw MembersInjector interface passes Object, so the type is checked only at run time.
    injectFields((SavedPostsFragment) instance);
  }

  /**
   * The five providers are each read once per call, in this order, with the adapter last.
   */
  public void injectFields(SavedPostsFragment instance) {
    setViewModelFactory(instance, viewModelFactoryProvider.get());
    setRedditClient(instance, redditClientProvider.get());
    setBus(instance, busProvider.get());
    setViewModel(instance, viewModelProvider.get());
    setPostsAdapter(instance, postsAdapterProvider.get());
  }

  public static void setViewModelFactory(
      SavedPostsFragment instance, ViewModelFactory viewModelFactory) {
    // SavedPostsFragment is referenced without an import, so it lives in this package; its fields
    // need only be non-private for these direct writes.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void setRedditClient(SavedPostsFragment instance, RedditClient redditClient) {
    // SavedPostsFragment keeps the client in a field named reddit.
    instance.reddit = redditClient;
  }

  public static void setBus(SavedPostsFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void setViewModel(
      SavedPostsFragment instance, SavedPostsViewModel savedPostsViewModel) {
    instance.savedPostsViewModel = savedPostsViewModel;
  }

  public static void setPostsAdapter(SavedPostsFragment instance, DefaultPostAdapter postsAdapter) {
    // This runs last in injectFields, so the other four fields are already set when the adapter is
    // assigned.
    instance.postsAdapter = postsAdapter;
  }
}
