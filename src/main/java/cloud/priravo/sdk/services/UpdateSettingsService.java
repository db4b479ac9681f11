/*
 * Job that asks the SDK controller to update settings each time it is handled. It ignores the
 * intent's contents and relies on onCreate having injected the controller first.
 */
package cloud.priravo.sdk.services;

import jobqueue.QueuedJobService;
import cloud.priravo.ProxiSdk;
import core.SdkController;

import android.content.Intent;

public class UpdateSettingsService extends QueuedJobService {

  SdkController sdkController;

  @Override protected void onHandleWork(Intent intent) {
    sdkController.updateSettings();
  }

  @Override public void onCreate() {
    super.onCreate();
    ProxiSdk.init(getApplicationContext());
    ProxiSdk.getComponent().inject(this);
  }
}
