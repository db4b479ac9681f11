package api.request;

import api.errors.ApiErrorResolver;

/**
 * Provides an instance of {@link ApiErrorMapper}.
 */
public final class ProductMapperProvider implements S8.c_2<ApiErrorMapper> {
  /**
   * Each get() creates a new ApiErrorMapper around the resolver the provider returns.
   */
  private final t9.a_2<ApiErrorResolver> provider;

  public ProductMapperProvider(final t9.a_2<ApiErrorResolver> provider) {
    this.provider = provider;
  }

  @Override
  public ApiErrorMapper get() {
    return newInstance(provider.get());
  }

  public static ProductMapperProvider create(final t9.a_2<ApiErrorResolver> provider) {
    return new ProductMapperProvider(provider);
  }

  /**
   * Builds the mapper from an already-resolved resolver.
   */
  public static ApiErrorMapper newInstance(ApiErrorResolver apiErrorParser) {
    return new ApiErrorMapper(apiErrorParser);
  }
}
