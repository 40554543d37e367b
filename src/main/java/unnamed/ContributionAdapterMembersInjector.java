/*
 * Dagger members injector that fills a ContributionAdapter's context field. injectMembers calls
 * injectFields, which takes a Context from the Provider on every call and passes it to
 * injectContext.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContributionAdapterMembersInjector<T extends RecyclerView.ViewHolder>
    implements MembersInjector<ContributionAdapter<T>> {
  private Provider<Context> contextProvider;

  public ContributionAdapterMembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(ContributionAdapter<T> instance) {
    injectFields(instance);
  }

  public void injectFields(ContributionAdapter<T> instance) {
    injectContext(instance, contextProvider.get());
  }

  /**
   * Writes the package-private context field directly, which compiles only because this class is
   * in the same package as ContributionAdapter.
   */
  public static <T extends RecyclerView.ViewHolder> void injectContext(
      ContributionAdapter<T> instance, Context context) {
    instance.context = context;
  }
}
