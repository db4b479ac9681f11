/*
 * Dagger factory that builds ProductRatingRepository objects from three providers. get pulls one
 * ApiService, one ProductRatingMapper and one ErrorMappingRequest for
 * ProductRatingState.ProductRating, then passes them to createPresenter, which calls the
 * repository constructor in that argument order. Nothing is cached here, so each get call yields a
 * new repository. Whether the dependencies themselves are shared depends on the providers passed
 * in.
 */
package org.fenvanix.screens.product.rating;

import dagger.internal.Factory;

import javax.inject.Provider;

import api.request.ErrorMappingRequest;

import org.fenvanix.api.communication.ApiService;

public final class ProductRatingFactory
    implements Factory<ProductRatingRepository> {

  private final Provider<ApiService> apiService;

  private final Provider<ProductRatingMapper> converter;

  private final Provider<ErrorMappingRequest<ProductRatingState.ProductRating>>
      singleUseCase;

  public ProductRatingFactory(
      Provider<ApiService> apiService,
      Provider<ProductRatingMapper> converter,
      Provider<ErrorMappingRequest<ProductRatingState.ProductRating>> singleUseCase) {
    this.apiService = apiService;
    this.converter = converter;
    this.singleUseCase = singleUseCase;
  }

  public static ProductRatingFactory create(
      Provider<ApiService> apiService,
      Provider<ProductRatingMapper> converter,
      Provider<ErrorMappingRequest<ProductRatingState.ProductRating>>
          singleUseCase) {
    return new ProductRatingFactory(apiService, converter, singleUseCase);
  }

  /**
   * Builds a repository directly from ready dependencies, for callers that already hold them
   * rather than providers.
   */
  public static ProductRatingRepository createPresenter(
      ApiService apiService,
      ProductRatingMapper converter,
      ErrorMappingRequest<ProductRatingState.ProductRating> singleUseCase) {
    return new ProductRatingRepository(apiService, converter, singleUseCase);
  }

  @Override
  public ProductRatingRepository get() {
    return createPresenter(apiService.get(), converter.get(), singleUseCase.get());
  }
}
