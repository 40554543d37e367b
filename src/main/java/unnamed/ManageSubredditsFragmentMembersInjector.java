/*
 * Holds providers for the client, event bus, analytics and adapter. On each injection it writes
 * one freshly read value into each ManageSubredditsFragment field through static setters. Dagger
 * enters through injectMembers, which forwards to injectFields, and the static setters can also
 * set one field without an injector.
 */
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
public final class ManageSubredditsFragmentMembersInjector implements MembersInjector {
  /**
   * The providers are fixed at construction and read only during injectFields.
   */
  private Provider<RedditClient> redditClientProvider;

  private Provider<Bus> busProvider;

  private Provider<FirebaseAnalytics> analyticsProvider;

  private Provider<SubredditListAdapter> subredditsAdapterProvider;

  public ManageSubredditsFragmentMembersInjector(
      Provider<RedditClient> redditClientProvider,
      Provider<Bus> busProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<SubredditListAdapter> subredditsAdapterProvider) {
    this.redditClientProvider = redditClientProvider;
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.subredditsAdapterProvider = subredditsAdapterProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The raw interface type gives an Object parameter, so only this cast enforces the fragment
    // type, and only at run time.
    injectFields((ManageSubredditsFragment) instance);
  }

  /**
   * Four providers, each read once per call, in this order. No view model factory is injected
   * here.
   */
  public void injectFields(ManageSubredditsFragment instance) {
    setRedditClient(instance, redditClientProvider.get());
    setBus(instance, busProvider.get());
    setAnalytics(instance, analyticsProvider.get());
    setSubredditsAdapter(instance, subredditsAdapterProvider.get());
  }

  public static void setRedditClient(ManageSubredditsFragment instance, RedditClient redditClient) {
    instance.reddit = redditClient;
  }

  public static void setBus(ManageSubredditsFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void setAnalytics(ManageSubredditsFragment instance, FirebaseAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void setSubredditsAdapter(
      ManageSubredditsFragment instance, SubredditListAdapter subredditsAdapter) {
    // The adapter lands in the field manageSubredditsAdapter, whose name differs from this
    // setter's.
    instance.manageSubredditsAdapter = subredditsAdapter;
  }
}
