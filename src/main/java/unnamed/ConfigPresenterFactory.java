/*
 * Builds ConfigPresenter instances from a Config provider; get delegates to create, which goes
 * through newInstance.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigPresenterFactory implements Factory<ConfigPresenter> {
  private Provider<Config> configProvider;

  public ConfigPresenterFactory(Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public ConfigPresenter get() {
    return create();
  }

  public ConfigPresenter create() {
    return newInstance(configProvider);
  }

  public static ConfigPresenter newInstance(Provider<Config> configProvider) {
    // The constructor receives one Config from the provider, then the members injector sets the
    // field to a second provider result; createInstance skips that field step.
    ConfigPresenter configPresenter = new ConfigPresenter(configProvider.get());
    ConfigPresenterMembersInjector.setConfig(configPresenter, configProvider.get());
    return configPresenter;
  }

  public static ConfigPresenter createInstance(Config config) {
    return new ConfigPresenter(config);
  }
}
