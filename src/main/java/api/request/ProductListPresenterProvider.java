/*
 * Builds ErrorMappingRequest<T> objects from two injected dependencies, a SchedulerProvider and an
 * ApiErrorMapper. Both dependencies arrive as providers, so their instances are resolved when
 * get() runs rather than when the factory is created. create wraps the providers, and newInstance
 * builds a request directly from ready values.
 */
package api.request;

import utils.SchedulerProvider;

/**
 * Provides an instance of {@link ErrorMappingRequest}.
 */
public final class ProductListPresenterProvider<T> implements dagger.internal.Factory<ErrorMappingRequest<T>> {
  private final javax.inject.Provider<SchedulerProvider> catalogProvider;

  private final javax.inject.Provider<ApiErrorMapper> mapperProvider;

  public ProductListPresenterProvider(final javax.inject.Provider<SchedulerProvider> catalogProvider,
      final javax.inject.Provider<ApiErrorMapper> mapperProvider) {
    this.catalogProvider = catalogProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ErrorMappingRequest<T> get() {
    // Both providers are queried on every call, schedulers first and then the mapper. No instance
    // is cached here.
    return newInstance(catalogProvider.get(), mapperProvider.get());
  }

  public static <T> ProductListPresenterProvider<T> create(
      final javax.inject.Provider<SchedulerProvider> catalogProvider,
      final javax.inject.Provider<ApiErrorMapper> mapperProvider) {
    return new ProductListPresenterProvider<>(catalogProvider, mapperProvider);
  }

  public static <T> ErrorMappingRequest<T> newInstance(SchedulerProvider schedulers,
      ApiErrorMapper errorMapper) {
    return new ErrorMappingRequest<>(schedulers, errorMapper);
  }
}
