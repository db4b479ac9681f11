/*
 * Dagger factory that builds a DuplicateSearchedProductsUseCase from a SearchedProductRepository,
 * a SchedulerProvider and a RemoveHistoryDuplicatesAction. get() reads all three from the injected
 * providers and forwards them through the static createInstance, in the order the use case
 * constructor takes them.
 */
package app.search2;

import app.history.RemoveHistoryDuplicatesAction;
import utils.SchedulerProvider;
import app.search.SearchedProductRepository;

public final class TrackerFactory implements dagger.internal.Factory<DuplicateSearchedProductsUseCase> {
  private final javax.inject.Provider<SearchedProductRepository> searchedProductRepositoryProvider;

  /**
   * Supplies the SchedulerProvider instance handed to the use case as its second argument.
   */
  private final javax.inject.Provider<SchedulerProvider> schedulerProvider;

  /**
   * Source of the RemoveHistoryDuplicatesAction, the use case's third argument.
   */
  private final javax.inject.Provider<RemoveHistoryDuplicatesAction> removeHistoryDuplicatesActionProvider;

  public TrackerFactory(
      javax.inject.Provider<SearchedProductRepository> searchedProductRepositoryProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<RemoveHistoryDuplicatesAction> removeHistoryDuplicatesActionProvider) {
    this.searchedProductRepositoryProvider = searchedProductRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.removeHistoryDuplicatesActionProvider = removeHistoryDuplicatesActionProvider;
  }

  public static TrackerFactory create(
      javax.inject.Provider<SearchedProductRepository> searchedProductRepositoryProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<RemoveHistoryDuplicatesAction> removeHistoryDuplicatesActionProvider) {
    return new TrackerFactory(searchedProductRepositoryProvider, schedulerProvider, removeHistoryDuplicatesActionProvider);
  }

  /**
   * Static, so the use case can be built from ready instances without any providers.
   */
  public static DuplicateSearchedProductsUseCase createInstance(
      SearchedProductRepository searchedProductRepository, SchedulerProvider schedulerProvider,
      RemoveHistoryDuplicatesAction removeHistoryDuplicatesAction) {
    return new DuplicateSearchedProductsUseCase(searchedProductRepository, schedulerProvider, removeHistoryDuplicatesAction);
  }

  @Override
  public DuplicateSearchedProductsUseCase get() {
    // Each call yields a new use case from fresh provider lookups; no instance is kept.
    return createInstance(searchedProductRepositoryProvider.get(), schedulerProvider.get(), removeHistoryDuplicatesActionProvider.get());
  }
}
