/*
 * Factory for SingleRequest<T>. Each get() asks the held provider for a SchedulerProvider and
 * hands it to newInstance, which constructs a new SingleRequest. T is only carried through the
 * signatures, and nothing here depends on it.
 */
package api.request;

import utils.SchedulerProvider;

/**
 * Provides an instance of {@link SingleRequest}.
 */
public final class ProductDetailStoreProvider<T> implements dagger.internal.Factory<SingleRequest<T>> {
  private final javax.inject.Provider<SchedulerProvider> provider;

  public ProductDetailStoreProvider(final javax.inject.Provider<SchedulerProvider> provider) {
    this.provider = provider;
  }

  @Override
  public SingleRequest<T> get() {
    return newInstance(provider.get());
  }

  public static <T> ProductDetailStoreProvider<T> create(
      final javax.inject.Provider<SchedulerProvider> provider) {
    return new ProductDetailStoreProvider<>(provider);
  }

  public static <T> SingleRequest<T> newInstance(SchedulerProvider scheduler) {
    return new SingleRequest<>(scheduler);
  }
}
