package app.search2;

import app.history.RemoveHistoryDuplicatesAction;
import utils.SchedulerProvider;
import app.search.SearchedProductRepository;

/**
 * Despite the class name, this produces a DuplicateSearchedProductsUseCase.
 */
public final class TrackerFactory implements S8.c_2<DuplicateSearchedProductsUseCase> {
  private final t9.a_2<SearchedProductRepository> searchedProductRepositoryProvider;

  private final t9.a_2<SchedulerProvider> schedulerProvider;

  private final t9.a_2<RemoveHistoryDuplicatesAction> removeHistoryDuplicatesActionProvider;

  public TrackerFactory(
      t9.a_2<SearchedProductRepository> searchedProductRepositoryProvider,
      t9.a_2<SchedulerProvider> schedulerProvider,
      t9.a_2<RemoveHistoryDuplicatesAction> removeHistoryDuplicatesActionProvider) {
    this.searchedProductRepositoryProvider = searchedProductRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.removeHistoryDuplicatesActionProvider = removeHistoryDuplicatesActionProvider;
  }

  public static TrackerFactory create(
      t9.a_2<SearchedProductRepository> searchedProductRepositoryProvider,
      t9.a_2<SchedulerProvider> schedulerProvider,
      t9.a_2<RemoveHistoryDuplicatesAction> removeHistoryDuplicatesActionProvider) {
    return new TrackerFactory(searchedProductRepositoryProvider, schedulerProvider, removeHistoryDuplicatesActionProvider);
  }

  /**
   * The arguments are passed in constructor order. Callers that already hold the dependencies can
   * use this and skip the providers.
   */
  public static DuplicateSearchedProductsUseCase createInstance(
      SearchedProductRepository searchedProductRepository, SchedulerProvider schedulerProvider,
      RemoveHistoryDuplicatesAction removeHistoryDuplicatesAction) {
    return new DuplicateSearchedProductsUseCase(searchedProductRepository, schedulerProvider, removeHistoryDuplicatesAction);
  }

  @Override
  public DuplicateSearchedProductsUseCase get() {
    // Every get() reads all three providers and builds a new use case. Instances are never cached
    // here.
    return createInstance(searchedProductRepositoryProvider.get(), schedulerProvider.get(), removeHistoryDuplicatesActionProvider.get());
  }
}
