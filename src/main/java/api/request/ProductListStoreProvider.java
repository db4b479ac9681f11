/*
 * Factory for MaybeRequest<T>. get() pulls a SchedulerProvider from the held provider each time
 * and passes it to newInstance, which constructs a new MaybeRequest. create only wraps the
 * provider.
 */
package api.request;

import utils.SchedulerProvider;

/**
 * Provides an instance of {@link MaybeRequest}.
 */
public final class ProductListStoreProvider<T> implements dagger.internal.Factory<MaybeRequest<T>> {
  private final javax.inject.Provider<SchedulerProvider> provider;

  public ProductListStoreProvider(final javax.inject.Provider<SchedulerProvider> provider) {
    this.provider = provider;
  }

  @Override
  public MaybeRequest<T> get() {
    return newInstance(provider.get());
  }

  public static <T> ProductListStoreProvider<T> create(final javax.inject.Provider<SchedulerProvider> provider) {
    return new ProductListStoreProvider<>(provider);
  }

  public static <T> MaybeRequest<T> newInstance(SchedulerProvider schedulers) {
    return new MaybeRequest<>(schedulers);
  }
}
