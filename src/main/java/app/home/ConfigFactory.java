package app.home;

import app.remoteconfig.CarouselRemoteConfig;

/**
 * Each get() builds a new ConfigValue from whatever provider.get() returns at that moment; nothing
 * is cached.
 */
public final class ConfigFactory implements S8.c_2<ConfigValue> {
  private final t9.a_2<CarouselRemoteConfig> provider;

  public ConfigFactory(t9.a_2<CarouselRemoteConfig> provider) {
    this.provider = provider;
  }

  public static ConfigFactory create(t9.a_2<CarouselRemoteConfig> provider) {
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
