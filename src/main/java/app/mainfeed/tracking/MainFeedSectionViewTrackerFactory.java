/*
 * Builds MainFeedSectionViewTracker from a MainFeedSectionEventCreator and a
 * CompositeEventTracker, both resolved from providers each time get() runs. No module is involved,
 * and each call returns a new tracker.
 */
package app.mainfeed.tracking;

import analytics2.CompositeEventTracker;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MainFeedSectionViewTrackerFactory implements Factory<MainFeedSectionViewTracker> {
  /**
   * MainFeedSectionEventCreatorFactory.getInstance() returns a Factory of this type, so it can be
   * passed here.
   */
  private final Provider<MainFeedSectionEventCreator> eventCreatorProvider;

  private final Provider<CompositeEventTracker> eventTrackerProvider;

  public MainFeedSectionViewTrackerFactory(Provider<MainFeedSectionEventCreator> eventCreatorProvider,
      Provider<CompositeEventTracker> eventTrackerProvider) {
    this.eventCreatorProvider = eventCreatorProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static MainFeedSectionViewTrackerFactory create(Provider<MainFeedSectionEventCreator> eventCreatorProvider,
      Provider<CompositeEventTracker> eventTrackerProvider) {
    return new MainFeedSectionViewTrackerFactory(eventCreatorProvider, eventTrackerProvider);
  }

  public static MainFeedSectionViewTracker newInstance(MainFeedSectionEventCreator eventCreator,
      CompositeEventTracker eventTracker) {
    return new MainFeedSectionViewTracker(eventCreator, eventTracker);
  }

  @Override
  public MainFeedSectionViewTracker get() {
    // The creator is resolved before the event tracker.
    return newInstance(eventCreatorProvider.get(), eventTrackerProvider.get());
  }
}
