/*
 * Supplies MainFeedViewModel instances. Each get() pulls a MainFeedDeeplinkResolver from the held
 * provider and passes it to newInstance, which constructs a new view model around it.
 */
package app.mainfeed;

public final class ProductRepositoryProvider implements dagger.internal.Factory<MainFeedViewModel> {
  private final javax.inject.Provider<MainFeedDeeplinkResolver> provider;

  public ProductRepositoryProvider(final javax.inject.Provider<MainFeedDeeplinkResolver> provider) {
    this.provider = provider;
  }

  @Override
  public MainFeedViewModel get() {
    return newInstance(provider.get());
  }

  public static ProductRepositoryProvider create(
      final javax.inject.Provider<MainFeedDeeplinkResolver> provider) {
    return new ProductRepositoryProvider(provider);
  }

  public static MainFeedViewModel newInstance(MainFeedDeeplinkResolver productRepository) {
    return new MainFeedViewModel(productRepository);
  }
}
