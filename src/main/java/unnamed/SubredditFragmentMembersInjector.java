package unnamed;

import com.squareup.otto.Bus;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorvevan.buddha.riptide.features.subreddit.SubredditFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.zenvora.jraw.legacy.RedditClient;

/**
 * Fills the six injected fields of a SubredditFragment. injectMembers casts its argument, so any
 * other type throws ClassCastException.
 */
public final class SubredditFragmentMembersInjector
    implements MembersInjector {
  private Provider<FirebaseAnalytics> analyticsProvider;

  private Provider<RedditClient> redditClientProvider;

  private Provider<Bus> sessionProvider;

  private Provider<SubmissionListPresenter> fragmentStateProvider;

  private Provider<SubredditTableManager> filterProvider;

  private Provider<DefaultPostAdapter> inboxProvider;

  public SubredditFragmentMembersInjector(
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<RedditClient> redditClientProvider,
      Provider<Bus> sessionProvider,
      Provider<SubmissionListPresenter> fragmentStateProvider,
      Provider<SubredditTableManager> filterProvider,
      Provider<DefaultPostAdapter> inboxProvider) {
    this.analyticsProvider = analyticsProvider;
    this.redditClientProvider = redditClientProvider;
    this.sessionProvider = sessionProvider;
    this.fragmentStateProvider = fragmentStateProvider;
    this.filterProvider = filterProvider;
    this.inboxProvider = inboxProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectFields((SubredditFragment) instance);
  }

  /**
   * Each provider is read once per call, in this order, with the adapter last.
   */
  public void injectFields(SubredditFragment instance) {
    setAnalytics(instance, analyticsProvider.get());
    setRedditClient(instance, redditClientProvider.get());
    setSession(instance, sessionProvider.get());
    setFragmentState(instance, fragmentStateProvider.get());
    setFilter(instance, filterProvider.get());
    setInbox(instance, inboxProvider.get());
  }

  public static void setAnalytics(SubredditFragment instance, FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  public static void setRedditClient(SubredditFragment instance, RedditClient reddit) {
    instance.reddit = reddit;
  }

  public static void setSession(SubredditFragment instance, Bus bus) {
    instance.bus = bus;
  }

  /**
   * The SubmissionListPresenter is stored in the fragment field subredditPresenter.
   */
  public static void setFragmentState(
      SubredditFragment instance, SubmissionListPresenter subredditPresenter) {
    instance.subredditPresenter = subredditPresenter;
  }

  /**
   * The SubredditTableManager is stored in the fragment field subredditTableManager.
   */
  public static void setFilter(
      SubredditFragment instance, SubredditTableManager subredditTableManager) {
    instance.subredditTableManager = subredditTableManager;
  }

  /**
   * The DefaultPostAdapter is stored in the fragment field adapter.
   */
  public static void setInbox(SubredditFragment instance, DefaultPostAdapter adapter) {
    instance.adapter = adapter;
  }
}
