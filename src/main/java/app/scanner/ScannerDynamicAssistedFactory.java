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
 * This class does not implement S8.c_2, because the ean is known only at call time. All other
 * dependencies come from providers, and build(ean) combines them.
 */
public final class ScannerDynamicAssistedFactory {
  /**
   * Field names do not follow their types; for example, navigatorProvider holds
   * FoodOrCosmeticsChecker and analyticsProvider holds ErrorMapper. When rewiring, match by type
   * and position, not by name.
   */
  private final t9.a_2<ProductDetailsFetcher> screenFactoryProvider;

  private final t9.a_2<FoodOrCosmeticsChecker> navigatorProvider;

  private final t9.a_2<SaveOpenedProductUseCase> productRepositoryProvider;

  private final t9.a_2<TagsRepository> tagsProvider;

  private final t9.a_2<ProductRatingRepository> ratingProvider;

  private final t9.a_2<ErrorMapper> analyticsProvider;

  private final t9.a_2<ProductStateStore> scannerFactoryProvider;

  private final t9.a_2<CompositeEventTracker> userProvider;

  private final t9.a_2<ExceptionLogger> settingsProvider;

  private final t9.a_2<IngredientsStateResolver> searchProvider;

  private final t9.a_2<AlternativesCountRepository> countProvider;

  public ScannerDynamicAssistedFactory(
      t9.a_2<ProductDetailsFetcher> screenFactoryProvider,
      t9.a_2<FoodOrCosmeticsChecker> navigatorProvider,
      t9.a_2<SaveOpenedProductUseCase> productRepositoryProvider,
      t9.a_2<TagsRepository> tagsProvider, t9.a_2<ProductRatingRepository> ratingProvider,
      t9.a_2<ErrorMapper> analyticsProvider,
      t9.a_2<ProductStateStore> scannerFactoryProvider,
      t9.a_2<CompositeEventTracker> userProvider, t9.a_2<ExceptionLogger> settingsProvider,
      t9.a_2<IngredientsStateResolver> searchProvider,
      t9.a_2<AlternativesCountRepository> countProvider) {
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
      t9.a_2<ProductDetailsFetcher> screenFactoryProvider,
      t9.a_2<FoodOrCosmeticsChecker> navigatorProvider,
      t9.a_2<SaveOpenedProductUseCase> productRepositoryProvider,
      t9.a_2<TagsRepository> tagsProvider, t9.a_2<ProductRatingRepository> ratingProvider,
      t9.a_2<ErrorMapper> analyticsProvider,
      t9.a_2<ProductStateStore> scannerFactoryProvider,
      t9.a_2<CompositeEventTracker> userProvider, t9.a_2<ExceptionLogger> settingsProvider,
      t9.a_2<IngredientsStateResolver> searchProvider,
      t9.a_2<AlternativesCountRepository> countProvider) {
    return new ScannerDynamicAssistedFactory(screenFactoryProvider, navigatorProvider, productRepositoryProvider, tagsProvider, ratingProvider, analyticsProvider, scannerFactoryProvider, userProvider, settingsProvider, searchProvider, countProvider);
  }

  /**
   * The parameters must keep the DynamicScannerViewModel constructor order. Several are interfaces
   * or repositories of distinct types, so a wrong type fails to compile.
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
   * Each call reads all eleven providers and creates a new view model. The ean is passed through
   * as given, with no null or format check.
   */
  public DynamicScannerViewModel build(String ean) {
    return createInstance(ean, screenFactoryProvider.get(), navigatorProvider.get(), productRepositoryProvider.get(), tagsProvider.get(), ratingProvider.get(), analyticsProvider.get(), scannerFactoryProvider.get(), userProvider.get(), settingsProvider.get(), searchProvider.get(), countProvider.get());
  }
}
