/*
 * Dagger factory for ProductDetailsFetcher: get() takes a ProductWithFlagsRepository and an
 * ErrorMappingRequest of ProductWithUserFlags from their providers and hands them to
 * createInstance, which passes them on in that order.
 */
package app.scanner;

import org.fenvanix.screens.product.data.ProductWithUserFlags;

import app.product.ProductWithFlagsRepository;
import api.request.ErrorMappingRequest;

public final class ProductFlagsViewModelFactory implements dagger.internal.Factory<ProductDetailsFetcher> {
  private final javax.inject.Provider<ProductWithFlagsRepository> productWithFlagsRepositoryProvider;

  /**
   * Supplies the request wrapper typed to ProductWithUserFlags, given to the fetcher as its second
   * argument.
   */
  private final javax.inject.Provider<ErrorMappingRequest<ProductWithUserFlags>> stateFlowProvider;

  public ProductFlagsViewModelFactory(
      javax.inject.Provider<ProductWithFlagsRepository> productWithFlagsRepositoryProvider,
      javax.inject.Provider<ErrorMappingRequest<ProductWithUserFlags>> stateFlowProvider) {
    this.productWithFlagsRepositoryProvider = productWithFlagsRepositoryProvider;
    this.stateFlowProvider = stateFlowProvider;
  }

  public static ProductFlagsViewModelFactory create(
      javax.inject.Provider<ProductWithFlagsRepository> productWithFlagsRepositoryProvider,
      javax.inject.Provider<ErrorMappingRequest<ProductWithUserFlags>> stateFlowProvider) {
    return new ProductFlagsViewModelFactory(productWithFlagsRepositoryProvider, stateFlowProvider);
  }

  public static ProductDetailsFetcher createInstance(
      ProductWithFlagsRepository productWithFlagsRepository,
      ErrorMappingRequest<ProductWithUserFlags> stateFlow) {
    // Static, so callers can build a fetcher from ready instances without a factory.
    return new ProductDetailsFetcher(productWithFlagsRepository, stateFlow);
  }

  @Override
  public ProductDetailsFetcher get() {
    // A fresh fetcher per call, from fresh provider lookups.
    return createInstance(productWithFlagsRepositoryProvider.get(), stateFlowProvider.get());
  }
}
