package api.request;

import utils.SchedulerProvider;

/**
 * Provides an instance of {@link SingleRequest}.
 */
public final class ProductDetailStoreProvider<T> implements S8.c_2<SingleRequest<T>> {
  /**
   * T is fixed when create() is called. Every get() returns a new SingleRequest of that type.
   */
  private final t9.a_2<SchedulerProvider> provider;

  public ProductDetailStoreProvider(final t9.a_2<SchedulerProvider> provider) {
    this.provider = provider;
  }

  @Override
  public SingleRequest<T> get() {
    return newInstance(provider.get());
  }

  public static <T> ProductDetailStoreProvider<T> create(
      final t9.a_2<SchedulerProvider> provider) {
    return new ProductDetailStoreProvider<>(provider);
  }

  /**
   * Only the scheduler provider is needed, whatever T is.
   */
  public static <T> SingleRequest<T> newInstance(SchedulerProvider scheduler) {
    return new SingleRequest<>(scheduler);
  }
}
