package app.mainfeed;

/**
 * Each get() builds a new view model. The type named in the class name is not the one produced.
 */
public final class ProductRepositoryProvider implements S8.c_2<MainFeedViewModel> {
  private final t9.a_2<MainFeedDeeplinkResolver> provider;

  public ProductRepositoryProvider(final t9.a_2<MainFeedDeeplinkResolver> provider) {
    this.provider = provider;
  }

  @Override
  public MainFeedViewModel get() {
    return newInstance(provider.get());
  }

  public static ProductRepositoryProvider create(
      final t9.a_2<MainFeedDeeplinkResolver> provider) {
    return new ProductRepositoryProvider(provider);
  }

  /**
   * The argument is a deeplink resolver even though the parameter is named productRepository.
   */
  public static MainFeedViewModel newInstance(MainFeedDeeplinkResolver productRepository) {
    return new MainFeedViewModel(productRepository);
  }
}
