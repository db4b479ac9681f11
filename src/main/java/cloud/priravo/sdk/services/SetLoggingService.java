/*
 * Queues a change to the SDK's logging switch. enqueueLogging stores the flag as an extra, and
 * onHandleWork passes it to the SDK controller that onCreate injected.
 */
package cloud.priravo.sdk.services;

import jobqueue.JobServiceEnqueuer;
import jobqueue.QueuedJobService;
import cloud.priravo.ProxiSdk;
import core.SdkController;

import android.content.Context;
import android.content.Intent;

public class SetLoggingService extends QueuedJobService {

  private static final String LOGGING_ENABLED = "LOGGING_ENABLED";

  SdkController sdkController;

  public static void enqueueLogging(Context context, boolean loggingEnabled) {
    Intent intent = new Intent();
    intent.putExtra(LOGGING_ENABLED, loggingEnabled);

    JobServiceEnqueuer.enqueueWork(context, SetLoggingService.class, SetLoggingService.class.getName().hashCode(), intent);
  }

  @Override protected void onHandleWork(Intent intent) {
    // A missing extra reads as false, so logging is turned off.
    boolean loggingEnabled = intent.getBooleanExtra(LOGGING_ENABLED, false);
    sdkController.setLoggingEnabled(loggingEnabled);
  }

  @Override public void onCreate() {
    super.onCreate();
    ProxiSdk.init(getApplicationContext());
    ProxiSdk.getComponent().inject(this);
  }
}
