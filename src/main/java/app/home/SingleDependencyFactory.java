package app.home;

import mainfeed.converters.MainFeedSectionsConverter;

/**
 * This factory produces a SectionState. Each get() asks for the converter again and wraps it in a
 * new instance.
 */
public final class SingleDependencyFactory implements S8.c_2<SectionState> {
  private final t9.a_2<MainFeedSectionsConverter> provider;

  public SingleDependencyFactory(t9.a_2<MainFeedSectionsConverter> provider) {
    this.provider = provider;
  }

  @Override
  public SectionState get() {
    return newInstance(provider.get());
  }

  public static SingleDependencyFactory create(t9.a_2<MainFeedSectionsConverter> provider) {
    return new SingleDependencyFactory(provider);
  }

  public static SectionState newInstance(MainFeedSectionsConverter mainFeedSectionsConverter) {
    return new SectionState(mainFeedSectionsConverter);
  }
}
