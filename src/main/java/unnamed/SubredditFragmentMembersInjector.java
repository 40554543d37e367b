/*
 * Field injection for SubredditFragment. The constructor stores six providers. injectMembers casts
 * the instance and calls injectFields, which takes one value from each provider and writes it
 * straight to the fragment's fields through static setters, in a fixed order: analytics, client,
 * bus, presenter, table manager, adapter. Those fields therefore have to be accessible from this
 * package.
 */
package unnamed;

import com.squareup.otto.Bus;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorvevan.buddha.riptide.features.subreddit.SubredditFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.zenvora.jraw.legacy.RedditClient;

public final class SubredditFragmentMembersInjector
    implements MembersInjector {
  private Provider<FirebaseAnalytics> analyticsProvider;

  private Provider<RedditClient> redditClientProvider;

  private Provider<Bus> busProvider;

  private Provider<SubmissionListPresenter> subredditPresenterProvider;

  private Provider<SubredditTableManager> subredditTableManagerProvider;

  private Provider<DefaultPostAdapter> adapterProvider;

  /**
   * The providers are stored as given; a null provider fails only later, when injectFields calls
   * it.
   */
  public SubredditFragmentMembersInjector(
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<RedditClient> redditClientProvider,
      Provider<Bus> busProvider,
      Provider<SubmissionListPresenter> subredditPresenterProvider,
      Provider<SubredditTableManager> subredditTableManagerProvider,
      Provider<DefaultPostAdapter> adapterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.redditClientProvider = redditClientProvider;
    this.busProvider = busProvider;
    this.subredditPresenterProvider = subredditPresenterProvider;
    this.subredditTableManagerProvider = subredditTableManagerProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Passing anything other than a SubredditFragment throws ClassCastException.
    injectFields((SubredditFragment) instance);
  }

  /**
   * Each injection calls get again, so shared or fresh instances depend on each provider's scope.
   * If a provider throws partway through, the fields assigned before it keep their new values.
   */
  public void injectFields(SubredditFragment instance) {
    setAnalytics(instance, analyticsProvider.get());
    setRedditClient(instance, redditClientProvider.get());
    setBus(instance, busProvider.get());
    setSubredditPresenter(instance, subredditPresenterProvider.get());
    setSubredditTableManager(instance, subredditTableManagerProvider.get());
    setAdapter(instance, adapterProvider.get());
  }

  /**
   * The setters are static so that a field can be assigned without an injector instance.
   */
  public static void setAnalytics(SubredditFragment instance, FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  public static void setRedditClient(SubredditFragment instance, RedditClient reddit) {
    instance.reddit = reddit;
  }

  public static void setBus(SubredditFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void setSubredditPresenter(
      SubredditFragment instance, SubmissionListPresenter subredditPresenter) {
    instance.subredditPresenter = subredditPresenter;
  }

  public static void setSubredditTableManager(
      SubredditFragment instance, SubredditTableManager subredditTableManager) {
    instance.subredditTableManager = subredditTableManager;
  }

  public static void setAdapter(SubredditFragment instance, DefaultPostAdapter adapter) {
    instance.adapter = adapter;
  }
}
