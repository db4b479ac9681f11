/*
 * Turns scanning on or off from a queued job. enqueuePermission stores an int flag in the intent.
 * onHandleWork maps that flag to starting or stopping the scanner through the SDK controller and
 * the location controller, both injected in onCreate.
 */
package cloud.priravo.sdk.services;

import jobqueue.JobServiceEnqueuer;
import jobqueue.QueuedJobService;
import cloud.priravo.ProxiSdk;
import core.Logger;
import core.SdkController;
import location.LocationController;

import android.content.Context;
import android.content.Intent;

public class PermissionService extends QueuedJobService {

  private static final String FLAG_TYPE = "FLAG_TYPE";

  SdkController sdkController;
  LocationController locationController;

  public static void enqueuePermission(Context context, int flagType) {
    Intent intent = new Intent();
    intent.putExtra(FLAG_TYPE, flagType);

    JobServiceEnqueuer.enqueueWork(context, PermissionService.class, PermissionService.class.getName().hashCode(), intent);
  }

  private void stopScanning() {
    Logger.log.debug("Location Permission. Scanner should stop");
    sdkController.stopScanner();
  }

  /**
   * Enables the scanner before starting it, then starts location updates. stopScanning only stops
   * the scanner and does not touch location updates.
   */
  private void startScanning() {
    sdkController.enableScanner();
    sdkController.startScanner();
    locationController.startLocationUpdates();

    Logger.log.debug("Location Permission. Scanner should start");
  }

  @Override protected void onHandleWork(Intent intent) {
    int flagType = intent.getIntExtra(FLAG_TYPE, -1);
    // 107 starts scanning and 106 stops it. Any other value, including the -1 default for a
    // missing extra, only logs a warning.
    switch (flagType) {
      case 107: {
        startScanning();
        break;
      }
      case 106: {
        stopScanning();
        break;
      }
      default: {
        Logger.log.warn("Unknown flagType");
      }
    }
  }

  @Override public void onCreate() {
    super.onCreate();
    ProxiSdk.init(getApplicationContext());
    ProxiSdk.getComponent().inject(this);
  }
}
