/*
 * Assigns the controller UploadAnalyticsService.onHandleWork calls; it must be set before any job
 * runs.
 */
package cloud.priravo.sdk.services;

import core.SdkController;

public final class UploadAnalyticsServiceInjector {
  public static void injectSdkController(
      UploadAnalyticsService instance, SdkController sdkController) {
    instance.sdkController = sdkController;
  }
}
