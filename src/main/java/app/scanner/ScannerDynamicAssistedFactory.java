/*
 * Assembles a DynamicScannerViewModel for a given ean from eleven other dependencies. The
 * constructor and the static create only store eleven providers; build reads each one and forwards
 * the results, in a fixed order, to the static createInstance, which calls the view model
 * constructor. Several field names differ from the types they supply, so the generic type, not the
 * name, shows which argument a provider feeds.
 */
package app.scanner;

import org.fenvanix.screens.product.rating.ProductRatingRepository;
import org.fenvanix.screens.product.tags.TagsRepository;
import org.fenvanix.screens.scanner.dynamic.AlternativesCountRepository;
import org.fenvanix.screens.scanner.dynamic.DynamicScannerViewModel;
import org.fenvanix.screens.scanner.dynamic.ProductStateStore;

import analytics2.CompositeEventTracker;
import app.crashlytics.ExceptionLogger;
import errors.ErrorMapper;
import product.details.FoodOrCosmeticsChecker;
import product.details.IngredientsStateResolver;
import app.product.SaveOpenedProductUseCase;

/**
 * This class does not implement Factory, because the ean is known only at call time. All other
 * dependencies come from providers, and build(ean) combines them.
 */
public final class ScannerDynamicAssistedFactory {
  /**
   * Supplies the ProductDetailsFetcher, the second argument of createInstance after the ean.
   */
  private final javax.inject.Provider<ProductDetailsFetcher> screenFactoryProvider;

  /**
   * Supplies the FoodOrCosmeticsChecker, passed as the view model's navigator argument, third.
   */
  private final javax.inject.Provider<FoodOrCosmeticsChecker> navigatorProvider;

  /**
   * Supplies the SaveOpenedProductUseCase, fourth argument.
   */
  private final javax.inject.Provider<SaveOpenedProductUseCase> productRepositoryProvider;

  /**
   * Supplies the TagsRepository, fifth argument.
   */
  private final javax.inject.Provider<TagsRepository> tagsProvider;

  /**
   * Supplies the ProductRatingRepository, sixth argument.
   */
  private final javax.inject.Provider<ProductRatingRepository> ratingProvider;

  /**
   * Supplies the ErrorMapper, seventh argument.
   */
  private final javax.inject.Provider<ErrorMapper> analyticsProvider;

  /**
   * Supplies the ProductStateStore, eighth argument.
   */
  private final javax.inject.Provider<ProductStateStore> scannerFactoryProvider;

  /**
   * Supplies the CompositeEventTracker, ninth argument.
   */
  private final javax.inject.Provider<CompositeEventTracker> userProvider;

  /**
   * Supplies the ExceptionLogger, tenth argument.
   */
  private final javax.inject.Provider<ExceptionLogger> settingsProvider;

  /**
   * Supplies the IngredientsStateResolver, eleventh argument.
   */
  private final javax.inject.Provider<IngredientsStateResolver> searchProvider;

  /**
   * Supplies the AlternativesCountRepository, twelfth and last argument.
   */
  private final javax.inject.Provider<AlternativesCountRepository> countProvider;

  public ScannerDynamicAssistedFactory(
      javax.inject.Provider<ProductDetailsFetcher> screenFactoryProvider,
      javax.inject.Provider<FoodOrCosmeticsChecker> navigatorProvider,
      javax.inject.Provider<SaveOpenedProductUseCase> productRepositoryProvider,
      javax.inject.Provider<TagsRepository> tagsProvider, javax.inject.Provider<ProductRatingRepository> ratingProvider,
      javax.inject.Provider<ErrorMapper> analyticsProvider,
      javax.inject.Provider<ProductStateStore> scannerFactoryProvider,
      javax.inject.Provider<CompositeEventTracker> userProvider, javax.inject.Provider<ExceptionLogger> settingsProvider,
      javax.inject.Provider<IngredientsStateResolver> searchProvider,
      javax.inject.Provider<AlternativesCountRepository> countProvider) {
    this.screenFactoryProvider = screenFactoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.tagsProvider = tagsProvider;
    this.ratingProvider = ratingProvider;
    this.analyticsProvider = analyticsProvider;
    this.scannerFactoryProvider = scannerFactoryProvider;
    this.userProvider = userProvider;
    this.settingsProvider = settingsProvider;
    this.searchProvider = searchProvider;
    this.countProvider = countProvider;
  }

  public static ScannerDynamicAssistedFactory create(
      javax.inject.Provider<ProductDetailsFetcher> screenFactoryProvider,
      javax.inject.Provider<FoodOrCosmeticsChecker> navigatorProvider,
      javax.inject.Provider<SaveOpenedProductUseCase> productRepositoryProvider,
      javax.inject.Provider<TagsRepository> tagsProvider, javax.inject.Provider<ProductRatingRepository> ratingProvider,
      javax.inject.Provider<ErrorMapper> analyticsProvider,
      javax.inject.Provider<ProductStateStore> scannerFactoryProvider,
      javax.inject.Provider<CompositeEventTracker> userProvider, javax.inject.Provider<ExceptionLogger> settingsProvider,
      javax.inject.Provider<IngredientsStateResolver> searchProvider,
      javax.inject.Provider<AlternativesCountRepository> countProvider) {
    return new ScannerDynamicAssistedFactory(screenFactoryProvider, navigatorProvider, productRepositoryProvider, tagsProvider, ratingProvider, analyticsProvider, scannerFactoryProvider, userProvider, settingsProvider, searchProvider, countProvider);
  }

  /**
   * Arguments go straight to the DynamicScannerViewModel constructor in the same order; ean is not
   * checked here and is passed through as given, null included.
   */
  public static DynamicScannerViewModel createInstance(String ean,
      ProductDetailsFetcher productDetailsFetcher, FoodOrCosmeticsChecker navigator,
      SaveOpenedProductUseCase saveOpenedProductUseCase, TagsRepository tagsRepository,
      ProductRatingRepository ratingRepository, ErrorMapper errorMapper,
      ProductStateStore productStateStore, CompositeEventTracker compositeEventTracker,
      ExceptionLogger exceptionLogger, IngredientsStateResolver ingredientsStateResolver,
      AlternativesCountRepository alternativesCountRepository) {
    return new DynamicScannerViewModel(ean, productDetailsFetcher, navigator, saveOpenedProductUseCase, tagsRepository, ratingRepository, errorMapper, productStateStore, compositeEventTracker, exceptionLogger, ingredientsStateResolver, alternativesCountRepository);
  }

  /**
   * Every call reads all eleven providers anew and returns a new view model, so two scans of the
   * same ean get separate instances with separately looked-up dependencies.
   */
  public DynamicScannerViewModel build(String ean) {
    return createInstance(ean, screenFactoryProvider.get(), navigatorProvider.get(), productRepositoryProvider.get(), tagsProvider.get(), ratingProvider.get(), analyticsProvider.get(), scannerFactoryProvider.get(), userProvider.get(), settingsProvider.get(), searchProvider.get(), countProvider.get());
  }
}
