package api.request;

import utils.SchedulerProvider;

/**
 * Provides an instance of {@link MaybeRequest}.
 */
public final class ProductListStoreProvider<T> implements S8.c_2<MaybeRequest<T>> {
  /**
   * T is fixed when create() is called. Every get() returns a new MaybeRequest of that type.
   */
  private final t9.a_2<SchedulerProvider> provider;

  public ProductListStoreProvider(final t9.a_2<SchedulerProvider> provider) {
    this.provider = provider;
  }

  @Override
  public MaybeRequest<T> get() {
    return newInstance(provider.get());
  }

  public static <T> ProductListStoreProvider<T> create(final t9.a_2<SchedulerProvider> provider) {
    return new ProductListStoreProvider<>(provider);
  }

  /**
   * Only the scheduler provider is needed, whatever T is.
   */
  public static <T> MaybeRequest<T> newInstance(SchedulerProvider schedulers) {
    return new MaybeRequest<>(schedulers);
  }
}
