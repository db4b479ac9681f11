package app.scanner;

import app.remoteconfig.DynamicScannerFeatureFlag;

/**
 * Produces a CleverTapDynamicScannerTracker from the CleverTap client and the scanner feature
 * flag.
 */
public final class AnalyticsEventsFactory implements S8.c_2<CleverTapDynamicScannerTracker> {
  private final t9.a_2<com.clevertap.android.sdk.h_2> cleverTapDefaultClientProvider;

  private final t9.a_2<DynamicScannerFeatureFlag> dynamicScannerFeatureFlagProvider;

  public AnalyticsEventsFactory(
      t9.a_2<com.clevertap.android.sdk.h_2> cleverTapDefaultClientProvider,
      t9.a_2<DynamicScannerFeatureFlag> dynamicScannerFeatureFlagProvider) {
    this.cleverTapDefaultClientProvider = cleverTapDefaultClientProvider;
    this.dynamicScannerFeatureFlagProvider = dynamicScannerFeatureFlagProvider;
  }

  public static AnalyticsEventsFactory create(
      t9.a_2<com.clevertap.android.sdk.h_2> cleverTapDefaultClientProvider,
      t9.a_2<DynamicScannerFeatureFlag> dynamicScannerFeatureFlagProvider) {
    return new AnalyticsEventsFactory(cleverTapDefaultClientProvider, dynamicScannerFeatureFlagProvider);
  }

  public static CleverTapDynamicScannerTracker createInstance(
      com.clevertap.android.sdk.h_2 cleverTapDefaultClient,
      DynamicScannerFeatureFlag dynamicScannerFeatureFlag) {
    return new CleverTapDynamicScannerTracker(cleverTapDefaultClient, dynamicScannerFeatureFlag);
  }

  @Override
  public CleverTapDynamicScannerTracker get() {
    // Each call builds a new tracker, reading both providers again.
    return createInstance(cleverTapDefaultClientProvider.get(), dynamicScannerFeatureFlagProvider.get());
  }
}
