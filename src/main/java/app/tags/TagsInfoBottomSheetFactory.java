/*
 * Builds TagsInfoBottomSheetViewModel instances that combine init data from the caller with a
 * StringResourcesBuilder and a CompositeEventTracker drawn from providers. create wraps the two
 * providers, and createBottomSheet fetches both dependencies and passes them to newInstance, which
 * calls the constructor directly.
 */
package app.tags;

import analytics2.CompositeEventTracker;
import app.personalization.StringResourcesBuilder;

import javax.inject.Provider;

import org.fenvanix.screens.product.tags.bottomsheet.TagsInfoBottomSheetInitData;

public final class TagsInfoBottomSheetFactory {
  private final Provider<StringResourcesBuilder> repositoryProvider;

  private final Provider<CompositeEventTracker> dependencyProvider;

  public TagsInfoBottomSheetFactory(Provider<StringResourcesBuilder> repositoryProvider,
      Provider<CompositeEventTracker> dependencyProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static TagsInfoBottomSheetFactory create(
      Provider<StringResourcesBuilder> repositoryProvider,
      Provider<CompositeEventTracker> dependencyProvider) {
    return new TagsInfoBottomSheetFactory(repositoryProvider, dependencyProvider);
  }

  public static TagsInfoBottomSheetViewModel newInstance(TagsInfoBottomSheetInitData initData,
      StringResourcesBuilder repository, CompositeEventTracker dependency) {
    return new TagsInfoBottomSheetViewModel(initData, repository, dependency);
  }

  /**
   * Both providers are queried on every call and the init data passes through unchanged, so each
   * call yields a new view model.
   */
  public TagsInfoBottomSheetViewModel createBottomSheet(TagsInfoBottomSheetInitData initData) {
    return newInstance(initData, repositoryProvider.get(), dependencyProvider.get());
  }
}
