/*
 * Wraps a ProductDeeplinkResolver from the held provider into a new MainFeedDeeplinkResolver on
 * every get(). This is the middle step between ProductStoreFactory and ProductRepositoryProvider.
 */
package app.mainfeed;

public final class ProductStoreProvider implements dagger.internal.Factory<MainFeedDeeplinkResolver> {
  private final javax.inject.Provider<ProductDeeplinkResolver> provider;

  public ProductStoreProvider(final javax.inject.Provider<ProductDeeplinkResolver> provider) {
    this.provider = provider;
  }

  @Override
  public MainFeedDeeplinkResolver get() {
    return newInstance(provider.get());
  }

  public static ProductStoreProvider create(final javax.inject.Provider<ProductDeeplinkResolver> provider) {
    return new ProductStoreProvider(provider);
  }

  public static MainFeedDeeplinkResolver newInstance(ProductDeeplinkResolver productStore) {
    return new MainFeedDeeplinkResolver(productStore);
  }
}
