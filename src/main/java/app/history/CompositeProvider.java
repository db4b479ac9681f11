/*
 * Dagger factory that builds a RemoveHistoryDuplicatesAction from a DuplicatesRemovedFlag and a
 * HistoryDuplicatesRemover. get pulls one of each from its providers and passes them to
 * newInstance; nothing is cached, so each call makes a new action, and whether the two parts are
 * shared depends on their providers.
 */
package app.history;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CompositeProvider implements Factory<RemoveHistoryDuplicatesAction> {
  private final Provider<DuplicatesRemovedFlag> duplicatesRemovedFlagProvider;

  private final Provider<HistoryDuplicatesRemover> historyDuplicatesRemoverProvider;

  public CompositeProvider(Provider<DuplicatesRemovedFlag> duplicatesRemovedFlagProvider,
      Provider<HistoryDuplicatesRemover> historyDuplicatesRemoverProvider) {
    this.duplicatesRemovedFlagProvider = duplicatesRemovedFlagProvider;
    this.historyDuplicatesRemoverProvider = historyDuplicatesRemoverProvider;
  }

  @Override
  public RemoveHistoryDuplicatesAction get() {
    return newInstance(duplicatesRemovedFlagProvider.get(), historyDuplicatesRemoverProvider.get());
  }

  public static CompositeProvider create(
      Provider<DuplicatesRemovedFlag> duplicatesRemovedFlagProvider,
      Provider<HistoryDuplicatesRemover> historyDuplicatesRemoverProvider) {
    // Same as the constructor; newInstance below skips the providers for callers already holding
    // both parts.
    return new CompositeProvider(duplicatesRemovedFlagProvider, historyDuplicatesRemoverProvider);
  }

  public static RemoveHistoryDuplicatesAction newInstance(DuplicatesRemovedFlag duplicatesRemovedFlag,
      HistoryDuplicatesRemover historyDuplicatesRemover) {
    return new RemoveHistoryDuplicatesAction(duplicatesRemovedFlag, historyDuplicatesRemover);
  }
}
