/*
 * Assigns the controller that HostApplicationInForegroundService.onHandleWork calls; it must be
 * set before any job runs.
 */
package cloud.priravo.sdk.services;

import core.SdkController;

public final class HostApplicationInForegroundServiceInjector {
  public static void injectSdkController(
      HostApplicationInForegroundService instance, SdkController sdkController) {
    instance.sdkController = sdkController;
  }
}
