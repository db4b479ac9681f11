/*
 * Dagger factory that builds a CleverTapDynamicScannerTracker from the CleverTap client and the
 * DynamicScannerFeatureFlag, taking both from injected providers each time get() is called and
 * forwarding them through createInstance in that order.
 */
package app.scanner;

import app.remoteconfig.DynamicScannerFeatureFlag;

public final class AnalyticsEventsFactory implements dagger.internal.Factory<CleverTapDynamicScannerTracker> {
  /**
   * Source of the CleverTapAPI client, the tracker's first constructor argument.
   */
  private final javax.inject.Provider<com.clevertap.android.sdk.CleverTapAPI> cleverTapDefaultClientProvider;

  /**
   * Source of the feature flag, passed second.
   */
  private final javax.inject.Provider<DynamicScannerFeatureFlag> dynamicScannerFeatureFlagProvider;

  public AnalyticsEventsFactory(
      javax.inject.Provider<com.clevertap.android.sdk.CleverTapAPI> cleverTapDefaultClientProvider,
      javax.inject.Provider<DynamicScannerFeatureFlag> dynamicScannerFeatureFlagProvider) {
    this.cleverTapDefaultClientProvider = cleverTapDefaultClientProvider;
    this.dynamicScannerFeatureFlagProvider = dynamicScannerFeatureFlagProvider;
  }

  public static AnalyticsEventsFactory create(
      javax.inject.Provider<com.clevertap.android.sdk.CleverTapAPI> cleverTapDefaultClientProvider,
      javax.inject.Provider<DynamicScannerFeatureFlag> dynamicScannerFeatureFlagProvider) {
    return new AnalyticsEventsFactory(cleverTapDefaultClientProvider, dynamicScannerFeatureFlagProvider);
  }

  public static CleverTapDynamicScannerTracker createInstance(
      com.clevertap.android.sdk.CleverTapAPI cleverTapDefaultClient,
      DynamicScannerFeatureFlag dynamicScannerFeatureFlag) {
    return new CleverTapDynamicScannerTracker(cleverTapDefaultClient, dynamicScannerFeatureFlag);
  }

  @Override
  public CleverTapDynamicScannerTracker get() {
    // Nothing is cached, so each call constructs a separate tracker.
    return createInstance(cleverTapDefaultClientProvider.get(), dynamicScannerFeatureFlagProvider.get());
  }
}
