package app.mainfeed;

import product.details.PendingProductDetailsHolder;
import app.producthistory.SendProductToHistoryHolder;

/**
 * Builds a ProductDeeplinkResolver from two holders. Both providers are queried on every get().
 */
public final class ProductStoreFactory implements S8.c_2<ProductDeeplinkResolver> {
  private final t9.a_2<PendingProductDetailsHolder> productStoreProvider;

  private final t9.a_2<SendProductToHistoryHolder> localSourceProvider;

  public ProductStoreFactory(final t9.a_2<PendingProductDetailsHolder> productStoreProvider,
      final t9.a_2<SendProductToHistoryHolder> localSourceProvider) {
    this.productStoreProvider = productStoreProvider;
    this.localSourceProvider = localSourceProvider;
  }

  @Override
  public ProductDeeplinkResolver get() {
    // The argument order must match newInstance: the pending details holder first, then the
    // history holder.
    return newInstance(productStoreProvider.get(), localSourceProvider.get());
  }

  public static ProductStoreFactory create(
      final t9.a_2<PendingProductDetailsHolder> productStoreProvider,
      final t9.a_2<SendProductToHistoryHolder> localSourceProvider) {
    return new ProductStoreFactory(productStoreProvider, localSourceProvider);
  }

  /**
   * Direct construction path that takes already-resolved holders instead of providers.
   */
  public static ProductDeeplinkResolver newInstance(PendingProductDetailsHolder productStore,
      SendProductToHistoryHolder localSource) {
    return new ProductDeeplinkResolver(productStore, localSource);
  }
}
