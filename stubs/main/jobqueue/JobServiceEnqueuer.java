// Part of the stand-in for the embedded location SDK: queues an intent for one of its job services.
package jobqueue;

import android.content.Context;
import android.content.Intent;

import core.Logger;

public final class JobServiceEnqueuer {

  /** jobId names the queue of the job; each service here has one. */
  public static void enqueueWork(Context context, Class<? extends QueuedJobService> service, int jobId, Intent work) {
    try {
      context.startService(new Intent(work).setClass(context, service));
    } catch (IllegalStateException notAllowedInBackground) {
      Logger.log.warn("Job " + jobId + " not queued: " + notAllowedInBackground.getMessage());
    }
  }
}
