/*
 * Constructs BrandImpressionTracker directly through its constructor, with no module involved,
 * from a CompositeEventTracker and a CarouselItemTracker taken from providers. Each get() resolves
 * both providers and returns a new tracker, so nothing is shared unless the providers themselves
 * return shared instances.
 */
package app.mainfeed.tracking;

import analytics2.CompositeEventTracker;
import app.prilador.CarouselItemTracker;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BrandImpressionTrackerFactory implements Factory<BrandImpressionTracker> {
  private final Provider<CompositeEventTracker> eventTrackerProvider;

  private final Provider<CarouselItemTracker> carouselItemTrackerProvider;

  public BrandImpressionTrackerFactory(Provider<CompositeEventTracker> eventTrackerProvider, Provider<CarouselItemTracker> carouselItemTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.carouselItemTrackerProvider = carouselItemTrackerProvider;
  }

  public static BrandImpressionTrackerFactory create(Provider<CompositeEventTracker> eventTrackerProvider,
      Provider<CarouselItemTracker> carouselItemTrackerProvider) {
    return new BrandImpressionTrackerFactory(eventTrackerProvider, carouselItemTrackerProvider);
  }

  /**
   * This is a plain constructor call, which cannot return null, so no null check is applied.
   */
  public static BrandImpressionTracker newInstance(CompositeEventTracker eventTracker, CarouselItemTracker carouselItemTracker) {
    return new BrandImpressionTracker(eventTracker, carouselItemTracker);
  }

  @Override
  public BrandImpressionTracker get() {
    return newInstance(eventTrackerProvider.get(), carouselItemTrackerProvider.get());
  }
}
