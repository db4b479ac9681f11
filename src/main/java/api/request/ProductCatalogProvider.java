package api.request;

import utils.SchedulerProvider;

/**
 * Provides an instance of {@link CompletableRequest}.
 */
public final class ProductCatalogProvider implements S8.c_2<CompletableRequest> {
  /**
   * Each get() creates a new CompletableRequest using the scheduler provider that is current at
   * that moment.
   */
  private final t9.a_2<SchedulerProvider> provider;

  public ProductCatalogProvider(final t9.a_2<SchedulerProvider> provider) {
    this.provider = provider;
  }

  @Override
  public CompletableRequest get() {
    return newInstance(provider.get());
  }

  public static ProductCatalogProvider create(final t9.a_2<SchedulerProvider> provider) {
    return new ProductCatalogProvider(provider);
  }

  /**
   * This static path creates the request without a provider.
   */
  public static CompletableRequest newInstance(SchedulerProvider schedulerProvider) {
    return new CompletableRequest(schedulerProvider);
  }
}
