/*
 * Supplies CompletableRequest objects through the dagger.internal.Factory contract. get() fetches
 * a SchedulerProvider from the held provider on every call and passes it to newInstance, so each
 * call builds a separate request; create only wraps a provider.
 */
package api.request;

import utils.SchedulerProvider;

/**
 * Provides an instance of {@link CompletableRequest}.
 */
public final class ProductCatalogProvider implements dagger.internal.Factory<CompletableRequest> {
  private final javax.inject.Provider<SchedulerProvider> provider;

  public ProductCatalogProvider(final javax.inject.Provider<SchedulerProvider> provider) {
    this.provider = provider;
  }

  @Override
  public CompletableRequest get() {
    return newInstance(provider.get());
  }

  public static ProductCatalogProvider create(final javax.inject.Provider<SchedulerProvider> provider) {
    return new ProductCatalogProvider(provider);
  }

  public static CompletableRequest newInstance(SchedulerProvider schedulerProvider) {
    return new CompletableRequest(schedulerProvider);
  }
}
