/*
 * Builds ProductRatingViewModel objects that need one runtime value, the ProductToRate, on top of
 * six injected services. The constructor keeps only Providers. get(product) resolves each one and
 * passes product first to newInstance, which calls the view model constructor, so each call makes
 * a new view model. It does not implement Factory because get needs an argument.
 * RateProductFactoryImpl wraps it to expose the ProductRatingViewModelAssistedFactory interface.
 */
package app.rating3;

import analytics2.CompositeEventTracker;
import app.crashlytics.ExceptionLogger;
import encourage.LastSeenEncourageToRateProductUpdater;
import javax.inject.Provider;
import org.fenvanix.screens.product.data.ProductToRate;
import productrating.ProductUrlBuilder;
import lanletro.LanleTroEanManager;
import resource.text.StringResources;

public final class RateProductFactory {
  /**
   * Despite the name ratingConfig, this Provider supplies the
   * LastSeenEncourageToRateProductUpdater.
   */
  private final Provider<encourage.LastSeenEncourageToRateProductUpdater> ratingConfig;
  private final Provider<CompositeEventTracker> compositeEventTracker;
  private final Provider<LanleTroEanManager> lanleTroEanManager;
  private final Provider<ProductUrlBuilder> productUrlBuilder;
  private final Provider<StringResources> stringResources;
  private final Provider<app.crashlytics.ExceptionLogger> exceptionLogger;

  public RateProductFactory(Provider<LastSeenEncourageToRateProductUpdater> ratingConfig,
      Provider<CompositeEventTracker> compositeEventTracker,
      Provider<LanleTroEanManager> lanleTroEanManager,
      Provider<ProductUrlBuilder> productUrlBuilder,
      Provider<StringResources> stringResources,
      Provider<ExceptionLogger> exceptionLogger) {
    this.ratingConfig = ratingConfig;
    this.compositeEventTracker = compositeEventTracker;
    this.lanleTroEanManager = lanleTroEanManager;
    this.productUrlBuilder = productUrlBuilder;
    this.stringResources = stringResources;
    this.exceptionLogger = exceptionLogger;
  }

  public static RateProductFactory create(Provider<LastSeenEncourageToRateProductUpdater> ratingConfig,
      Provider<CompositeEventTracker> compositeEventTracker,
      Provider<LanleTroEanManager> lanleTroEanManager,
      Provider<ProductUrlBuilder> productUrlBuilder,
      Provider<StringResources> stringResources,
      Provider<ExceptionLogger> exceptionLogger) {
    return new RateProductFactory(ratingConfig, compositeEventTracker, lanleTroEanManager, productUrlBuilder, stringResources, exceptionLogger);
  }

  /**
   * product is the runtime argument and comes first; the remaining six follow the field order,
   * matching the view model constructor.
   */
  public static ProductRatingViewModel newInstance(ProductToRate product, LastSeenEncourageToRateProductUpdater ratingConfig,
      CompositeEventTracker compositeEventTracker, LanleTroEanManager lanleTroEanManager,
      ProductUrlBuilder productUrlBuilder, StringResources stringResources,
      app.crashlytics.ExceptionLogger exceptionLogger) {
    return new ProductRatingViewModel(product, ratingConfig, compositeEventTracker, lanleTroEanManager, productUrlBuilder, stringResources, exceptionLogger);
  }

  public ProductRatingViewModel get(ProductToRate product) {
    // Services are resolved at each call, not when the factory is built, so a view model gets
    // whatever each Provider returns at that moment. product is passed through unchecked here.
    return newInstance(product, ratingConfig.get(), compositeEventTracker.get(), lanleTroEanManager.get(), productUrlBuilder.get(), stringResources.get(), exceptionLogger.get());
  }
}
