/*
 * Queued job that tells the SDK controller the host application has come to the foreground:
 * enqueueInForeground schedules it with an empty intent, and onCreate sets up the SDK and injects
 * the controller before onHandleWork can use it.
 */
package cloud.priravo.sdk.services;

import jobqueue.JobServiceEnqueuer;
import jobqueue.QueuedJobService;
import cloud.priravo.ProxiSdk;
import core.SdkController;

import android.content.Context;
import android.content.Intent;

public class HostApplicationInForegroundService extends QueuedJobService {

  SdkController sdkController;

  public static void enqueueInForeground(Context context) {
    // The job id is the class name's hashCode, so every call from this class passes the same id.
    JobServiceEnqueuer.enqueueWork(context, HostApplicationInForegroundService.class, HostApplicationInForegroundService.class.getName().hashCode(), new Intent());
  }

  @Override protected void onHandleWork(Intent intent) {
    sdkController.onHostApplicationInForeground();
  }

  @Override public void onCreate() {
    super.onCreate();
    ProxiSdk.init(getApplicationContext());
    ProxiSdk.getComponent().inject(this);
  }
}
