/*
 * Dagger factory producing TagsRepository objects. get resolves the ApiService, TagsApiConverter
 * and ErrorMappingRequest for TagsState.TagsContainer providers once each and hands them to
 * createPresenter, which calls the TagsRepository constructor with them in that order. Nothing is
 * cached here, so every get call constructs a new repository. Sharing of the three dependencies is
 * decided by the providers passed in.
 */
package org.fenvanix.screens.product.tags;

import dagger.internal.Factory;

import javax.inject.Provider;

import api.request.ErrorMappingRequest;

import org.fenvanix.api.communication.ApiService;

public final class TagsFactory implements Factory<TagsRepository> {

  private final Provider<ApiService> apiService;

  private final Provider<TagsApiConverter> converter;

  private final Provider<ErrorMappingRequest<TagsState.TagsContainer>> singleUseCase;

  public TagsFactory(
      Provider<ApiService> apiService,
      Provider<TagsApiConverter> converter,
      Provider<ErrorMappingRequest<TagsState.TagsContainer>>
          singleUseCase) {
    this.apiService = apiService;
    this.converter = converter;
    this.singleUseCase = singleUseCase;
  }

  /**
   * Static counterpart to the constructor; it stores the providers without calling them.
   */
  public static TagsFactory create(
      Provider<ApiService> apiService,
      Provider<TagsApiConverter> converter,
      Provider<ErrorMappingRequest<TagsState.TagsContainer>> singleUseCase) {
    return new TagsFactory(apiService, converter, singleUseCase);
  }

  public static TagsRepository createPresenter(
      ApiService apiService,
      TagsApiConverter converter,
      ErrorMappingRequest<TagsState.TagsContainer> singleUseCase) {
    return new TagsRepository(apiService, converter, singleUseCase);
  }

  @Override
  public TagsRepository get() {
    return createPresenter(apiService.get(), converter.get(), singleUseCase.get());
  }
}
