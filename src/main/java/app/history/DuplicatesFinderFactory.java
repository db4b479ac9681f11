/*
 * Dagger factory that makes a new DuplicatesFinder on every get, built around the TimeLabelCreator
 * its provider supplies at that call.
 */
package app.history;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DuplicatesFinderFactory implements Factory<DuplicatesFinder> {
  private final Provider<TimeLabelCreator> timeLabelCreatorProvider;

  public DuplicatesFinderFactory(Provider<TimeLabelCreator> timeLabelCreatorProvider) {
    this.timeLabelCreatorProvider = timeLabelCreatorProvider;
  }

  @Override
  public DuplicatesFinder get() {
    return newInstance(timeLabelCreatorProvider.get());
  }

  public static DuplicatesFinderFactory create(Provider<TimeLabelCreator> timeLabelCreatorProvider) {
    return new DuplicatesFinderFactory(timeLabelCreatorProvider);
  }

  /**
   * Builds directly from a given TimeLabelCreator for callers that bypass the provider.
   */
  public static DuplicatesFinder newInstance(TimeLabelCreator timeLabelCreator) {
    return new DuplicatesFinder(timeLabelCreator);
  }
}
