package unnamed;

import com.squareup.otto.Bus;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.zenvora.jraw.legacy.RedditClient;

/**
 * Fills the injected fields of a ManageSubredditsFragment. injectMembers casts its argument, so
 * any other type throws ClassCastException.
 */
public final class ReplyMembersInjector implements MembersInjector {
  private Provider<RedditClient> redditClientProvider;

  private Provider<Bus> sessionProvider;

  private Provider<FirebaseAnalytics> analyticsProvider;

  private Provider<SubredditListAdapter> viewModelProvider;

  public ReplyMembersInjector(
      Provider<RedditClient> redditClientProvider,
      Provider<Bus> sessionProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<SubredditListAdapter> viewModelProvider) {
    this.redditClientProvider = redditClientProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectFields((ManageSubredditsFragment) instance);
  }

  /**
   * Four providers, each read once per call, in this order. No view model factory is injected
   * here.
   */
  public void injectFields(ManageSubredditsFragment instance) {
    setRedditClient(instance, redditClientProvider.get());
    setSession(instance, sessionProvider.get());
    setAnalytics(instance, analyticsProvider.get());
    setViewModel(instance, viewModelProvider.get());
  }

  public static void setRedditClient(ManageSubredditsFragment instance, RedditClient redditClient) {
    instance.reddit = redditClient;
  }

  public static void setSession(ManageSubredditsFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void setAnalytics(ManageSubredditsFragment instance, FirebaseAnalytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Despite the method name, this stores a SubredditListAdapter in subredditsAdapter.
   */
  public static void setViewModel(
      ManageSubredditsFragment instance, SubredditListAdapter subredditsAdapter) {
    instance.manageSubredditsAdapter = subredditsAdapter;
  }
}
