/*
 * Supplies ApiConfig from ApiModule.provideApiConfig. Both get() and the static provideApiConfig
 * pass through the null check, so a null from the module fails with an exception instead of being
 * handed out.
 */
package app.di2;

import app.api.ApiConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiConfigFactory implements Factory<ApiConfig> {
  private final ApiModule module;

  public ApiConfigFactory(ApiModule module) {
    this.module = module;
  }

  public static ApiConfigFactory create(ApiModule module) {
    return new ApiConfigFactory(module);
  }

  public static ApiConfig provideApiConfig(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiConfig());
  }

  @Override
  public ApiConfig get() {
    return provideApiConfig(module);
  }
}
