/*
 * Assigns the controller UpdateSettingsService.onHandleWork calls; it must be set before any job
 * runs.
 */
package cloud.priravo.sdk.services;

import core.SdkController;

public final class UpdateSettingsServiceInjector {
  public static void injectSdkController(
      UpdateSettingsService instance, SdkController sdkController) {
    instance.sdkController = sdkController;
  }
}
