/*
 * Builds ProductDeeplinkResolver instances from a PendingProductDetailsHolder and a
 * SendProductToHistoryHolder, each obtained through its own provider. Its output feeds
 * ProductStoreProvider, which wraps the resolver in a MainFeedDeeplinkResolver, and that in turn
 * feeds ProductRepositoryProvider's MainFeedViewModel.
 */
package app.mainfeed;

import product.details.PendingProductDetailsHolder;
import app.producthistory.SendProductToHistoryHolder;

public final class ProductStoreFactory implements dagger.internal.Factory<ProductDeeplinkResolver> {
  private final javax.inject.Provider<PendingProductDetailsHolder> productStoreProvider;

  private final javax.inject.Provider<SendProductToHistoryHolder> localSourceProvider;

  public ProductStoreFactory(final javax.inject.Provider<PendingProductDetailsHolder> productStoreProvider,
      final javax.inject.Provider<SendProductToHistoryHolder> localSourceProvider) {
    this.productStoreProvider = productStoreProvider;
    this.localSourceProvider = localSourceProvider;
  }

  @Override
  public ProductDeeplinkResolver get() {
    // Each call queries both providers, pending-details holder first and then the history holder,
    // in the order the constructor expects its arguments.
    return newInstance(productStoreProvider.get(), localSourceProvider.get());
  }

  public static ProductStoreFactory create(
      final javax.inject.Provider<PendingProductDetailsHolder> productStoreProvider,
      final javax.inject.Provider<SendProductToHistoryHolder> localSourceProvider) {
    return new ProductStoreFactory(productStoreProvider, localSourceProvider);
  }

  public static ProductDeeplinkResolver newInstance(PendingProductDetailsHolder productStore,
      SendProductToHistoryHolder localSource) {
    return new ProductDeeplinkResolver(productStore, localSource);
  }
}
