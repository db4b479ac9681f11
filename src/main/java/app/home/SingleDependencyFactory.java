/*
 * Supplies SectionState for injection: each get() takes a MainFeedSectionsConverter from the
 * provider and wraps it in a new SectionState through newInstance(). Nothing is cached between
 * calls.
 */
package app.home;

import mainfeed.converters.MainFeedSectionsConverter;

public final class SingleDependencyFactory implements dagger.internal.Factory<SectionState> {
  private final javax.inject.Provider<MainFeedSectionsConverter> provider;

  public SingleDependencyFactory(javax.inject.Provider<MainFeedSectionsConverter> provider) {
    this.provider = provider;
  }

  @Override
  public SectionState get() {
    return newInstance(provider.get());
  }

  /**
   * Returns a fresh factory on every call, unlike the single shared factory that
   * StatelessFactory.create() returns.
   */
  public static SingleDependencyFactory create(javax.inject.Provider<MainFeedSectionsConverter> provider) {
    return new SingleDependencyFactory(provider);
  }

  public static SectionState newInstance(MainFeedSectionsConverter mainFeedSectionsConverter) {
    return new SectionState(mainFeedSectionsConverter);
  }
}
