/*
 * Dagger factory that assembles a ProductSearch from two TimestampProvider instances, a data
 * source and a config, reading all four from injected providers on each get(). The two timestamp
 * providers share a type, so only their position tells them apart.
 */
package app.obletra;

import searchdata.ProductSearchConfig;
import searchdata.ProductSearchDataSource;
import app.timestamp.TimestampProvider;

public final class ProductSearchFactory implements dagger.internal.Factory<ProductSearch> {
  /**
   * Feeds the first constructor argument, named searchThrottleTimestampProvider in createInstance.
   */
  private final javax.inject.Provider<TimestampProvider> timestampProvider;

  /**
   * Feeds the second argument, showingOptionsTimestampProvider; swapping it with the field above
   * would still compile but would mix up the two timestamps.
   */
  private final javax.inject.Provider<TimestampProvider> timestampProvider2;

  private final javax.inject.Provider<ProductSearchDataSource> dataSourceProvider;

  private final javax.inject.Provider<ProductSearchConfig> configProvider;

  public ProductSearchFactory(javax.inject.Provider<TimestampProvider> timestampProvider,
      javax.inject.Provider<TimestampProvider> timestampProvider2, javax.inject.Provider<ProductSearchDataSource> dataSourceProvider,
      javax.inject.Provider<ProductSearchConfig> configProvider) {
    this.timestampProvider = timestampProvider;
    this.timestampProvider2 = timestampProvider2;
    this.dataSourceProvider = dataSourceProvider;
    this.configProvider = configProvider;
  }

  public static ProductSearchFactory create(javax.inject.Provider<TimestampProvider> timestampProvider,
      javax.inject.Provider<TimestampProvider> timestampProvider2, javax.inject.Provider<ProductSearchDataSource> dataSourceProvider,
      javax.inject.Provider<ProductSearchConfig> configProvider) {
    return new ProductSearchFactory(timestampProvider, timestampProvider2, dataSourceProvider, configProvider);
  }

  public static ProductSearch createInstance(
      TimestampProvider searchThrottleTimestampProvider,
      TimestampProvider showingOptionsTimestampProvider, ProductSearchDataSource dataSource,
      ProductSearchConfig config) {
    return new ProductSearch(searchThrottleTimestampProvider, showingOptionsTimestampProvider, dataSource, config);
  }

  @Override
  public ProductSearch get() {
    // A new ProductSearch on every call, built from fresh provider lookups.
    return createInstance(timestampProvider.get(), timestampProvider2.get(), dataSourceProvider.get(), configProvider.get());
  }
}
