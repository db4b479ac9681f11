/*
 * Supplies ApiErrorMapper instances. get() fetches an ApiErrorResolver from the held provider on
 * each call and passes it to newInstance, so every call yields a new mapper built around that
 * resolver.
 */
package api.request;

import api.errors.ApiErrorResolver;

/**
 * Provides an instance of {@link ApiErrorMapper}.
 */
public final class ProductMapperProvider implements dagger.internal.Factory<ApiErrorMapper> {
  private final javax.inject.Provider<ApiErrorResolver> provider;

  public ProductMapperProvider(final javax.inject.Provider<ApiErrorResolver> provider) {
    this.provider = provider;
  }

  @Override
  public ApiErrorMapper get() {
    return newInstance(provider.get());
  }

  public static ProductMapperProvider create(final javax.inject.Provider<ApiErrorResolver> provider) {
    return new ProductMapperProvider(provider);
  }

  public static ApiErrorMapper newInstance(ApiErrorResolver apiErrorParser) {
    return new ApiErrorMapper(apiErrorParser);
  }
}
