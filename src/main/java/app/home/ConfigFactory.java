package app.home;

import app.remoteconfig.CarouselRemoteConfig;

/**
 * Each get() builds a new FeatureFlagValues from whatever provider.get() returns at that moment; nothing
 * is cached.
 */
public final class ConfigFactory implements dagger.internal.Factory<FeatureFlagValues> {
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
  public static FeatureFlagValues newInstance(CarouselRemoteConfig carouselRemoteConfig) {
    return new FeatureFlagValues(carouselRemoteConfig);
  }

  @Override
  public FeatureFlagValues get() {
    return newInstance(provider.get());
  }
}
