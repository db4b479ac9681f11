package app.home;

import app.remoteconfig.CarouselRemoteConfig;

/**
 * Each get() builds a new ConfigValue from whatever provider.get() returns at that moment; nothing
 * is cached.
 */
public final class ConfigFactory implements dagger.internal.Factory<ConfigValue> {
  private final javax.inject.Provider<CarouselRemoteConfig> provider;

  public ConfigFactory(javax.inject.Provider<CarouselRemoteConfig> provider) {
    this.provider = provider;
  }

  public static ConfigFactory create(javax.inject.Provider<CarouselRemoteConfig> provider) {
    return new ConfigFactory(provider);
  }

  /**
   * Static path for callers that already hold the remote config.
   */
  public static ConfigValue newInstance(CarouselRemoteConfig carouselRemoteConfig) {
    return new ConfigValue(carouselRemoteConfig);
  }

  @Override
  public ConfigValue get() {
    return newInstance(provider.get());
  }
}
