/*
 * Sets the config field of an existing ConfigPresenter from a provider; injectMembers and inject
 * both end in the static setConfig, which the factory also calls directly.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfigPresenterMembersInjector implements MembersInjector<ConfigPresenter> {
  private Provider<Config> configProvider;

  public ConfigPresenterMembersInjector(Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public void injectMembers(ConfigPresenter instance) {
    inject(instance);
  }

  public void inject(ConfigPresenter instance) {
    setConfig(instance, configProvider.get());
  }

  public static void setConfig(ConfigPresenter configPresenter, Config config) {
    configPresenter.config = config;
  }
}
