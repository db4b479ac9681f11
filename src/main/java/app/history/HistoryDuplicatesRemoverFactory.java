/*
 * Dagger factory that builds a HistoryDuplicatesRemover from a SearchedProductsDao and a
 * DuplicatesFinder. get asks both providers, DAO first, and passes the results to newInstance,
 * producing a new remover on each call.
 */
package app.history;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.search.SearchedProductsDao;

public final class HistoryDuplicatesRemoverFactory implements Factory<HistoryDuplicatesRemover> {
  /**
   * Both providers are only stored here, so building the factory resolves no dependency until get.
   */
  private final Provider<SearchedProductsDao> searchedProductsDaoProvider;

  private final Provider<DuplicatesFinder> duplicatesFinderProvider;

  public HistoryDuplicatesRemoverFactory(Provider<SearchedProductsDao> searchedProductsDaoProvider,
      Provider<DuplicatesFinder> duplicatesFinderProvider) {
    this.searchedProductsDaoProvider = searchedProductsDaoProvider;
    this.duplicatesFinderProvider = duplicatesFinderProvider;
  }

  @Override
  public HistoryDuplicatesRemover get() {
    return newInstance(searchedProductsDaoProvider.get(), duplicatesFinderProvider.get());
  }

  public static HistoryDuplicatesRemoverFactory create(Provider<SearchedProductsDao> searchedProductsDaoProvider,
      Provider<DuplicatesFinder> duplicatesFinderProvider) {
    return new HistoryDuplicatesRemoverFactory(searchedProductsDaoProvider, duplicatesFinderProvider);
  }

  public static HistoryDuplicatesRemover newInstance(SearchedProductsDao searchedProductsDao,
      DuplicatesFinder duplicatesFinder) {
    return new HistoryDuplicatesRemover(searchedProductsDao, duplicatesFinder);
  }
}
