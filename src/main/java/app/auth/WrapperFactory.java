package app.auth;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a ConfigProvider on top of a DetailsWrapper.
 */
public final class WrapperFactory implements Factory<ConfigProvider> {
  private final Provider<DetailsWrapper> provider;

  public WrapperFactory(Provider<DetailsWrapper> provider) {
    this.provider = provider;
  }

  public static WrapperFactory create(Provider<DetailsWrapper> provider) {
    return new WrapperFactory(provider);
  }

  public static app.auth.ConfigProvider newInstance(DetailsWrapper detailsWrapper) {
    return new app.auth.ConfigProvider(detailsWrapper);
  }

  @Override
  public app.auth.ConfigProvider get() {
    // A new ConfigProvider is made per call.
    return newInstance(provider.get());
  }
}
