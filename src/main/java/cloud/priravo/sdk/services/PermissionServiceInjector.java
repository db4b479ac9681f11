/*
 * Assigns the two controllers PermissionService uses. startScanning calls both of them, while
 * stopScanning needs only the SDK controller.
 */
package cloud.priravo.sdk.services;

import core.SdkController;
import location.LocationController;

public final class PermissionServiceInjector {
  public static void injectSdkController(
      PermissionService instance, SdkController sdkController) {
    instance.sdkController = sdkController;
  }

  public static void injectLocationController(
      PermissionService instance, LocationController locationController) {
    instance.locationController = locationController;
  }
}
