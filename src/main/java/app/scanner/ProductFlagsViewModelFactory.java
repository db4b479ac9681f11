package app.scanner;

import org.fenvanix.screens.product.data.ProductWithUserFlags;

import app.product.ProductWithFlagsRepository;
import api.request.ErrorMappingRequest;

/**
 * Produces a ProductDetailsFetcher. Despite its name, stateFlowProvider supplies
 * ErrorMappingRequest<ProductWithUserFlags>.
 */
public final class ProductFlagsViewModelFactory implements S8.c_2<ProductDetailsFetcher> {
  private final t9.a_2<ProductWithFlagsRepository> productWithFlagsRepositoryProvider;

  private final t9.a_2<ErrorMappingRequest<ProductWithUserFlags>> stateFlowProvider;

  public ProductFlagsViewModelFactory(
      t9.a_2<ProductWithFlagsRepository> productWithFlagsRepositoryProvider,
      t9.a_2<ErrorMappingRequest<ProductWithUserFlags>> stateFlowProvider) {
    this.productWithFlagsRepositoryProvider = productWithFlagsRepositoryProvider;
    this.stateFlowProvider = stateFlowProvider;
  }

  public static ProductFlagsViewModelFactory create(
      t9.a_2<ProductWithFlagsRepository> productWithFlagsRepositoryProvider,
      t9.a_2<ErrorMappingRequest<ProductWithUserFlags>> stateFlowProvider) {
    return new ProductFlagsViewModelFactory(productWithFlagsRepositoryProvider, stateFlowProvider);
  }

  /**
   * The parameter order matches the ProductDetailsFetcher constructor.
   */
  public static ProductDetailsFetcher createInstance(
      ProductWithFlagsRepository productWithFlagsRepository,
      ErrorMappingRequest<ProductWithUserFlags> stateFlow) {
    return new ProductDetailsFetcher(productWithFlagsRepository, stateFlow);
  }

  @Override
  public ProductDetailsFetcher get() {
    // Each call reads both providers and returns a new fetcher.
    return createInstance(productWithFlagsRepositoryProvider.get(), stateFlowProvider.get());
  }
}
