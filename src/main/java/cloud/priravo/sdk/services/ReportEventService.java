/*
 * Reports a custom event shaped as a scan result. enqueueReport stores a pid and a message as
 * extras. onHandleWork builds a ScanEvent around a BeaconId made from that pid, adds the current
 * time and session, and hands it to the injected event reporter.
 */
package cloud.priravo.sdk.services;

import jobqueue.JobServiceEnqueuer;
import jobqueue.QueuedJobService;
import cloud.priravo.ProxiSdk;
import reporting.EventReporter;
import session.SessionProvider;

import android.content.Context;
import android.content.Intent;

import cloud.priravo.sdk.model.BeaconId;
import cloud.priravo.sdk.scanner.ScanEvent;

public class ReportEventService extends QueuedJobService {

  private static final String PID = "PID";
  private static final String MESSAGE = "MESSAGE";

  EventReporter eventReporter;
  SessionProvider sessionProvider;

  public static void enqueueReport(Context context, String pid, String message) {
    Intent intent = new Intent();
    intent.putExtra(PID, pid);
    intent.putExtra(MESSAGE, message);

    JobServiceEnqueuer.enqueueWork(context, ReportEventService.class, ReportEventService.class.getName().hashCode(), intent);
  }

  @Override protected void onHandleWork(Intent intent) {
    // A missing pid or message extra yields null, and that null goes into the event.
    String pid = intent.getStringExtra(PID);
    String message = intent.getStringExtra(MESSAGE);
    // Reported events carry a zeroed proximity UUID and a placeholder hardware address
    BeaconId beaconId = new BeaconId("0000000000000000000000000000000000000000", pid);
    // The timestamp is taken when the job runs, not when it was enqueued, and the session is the
    // one current at that moment.
    ScanEvent event = new ScanEvent(beaconId, System.currentTimeMillis(), true, "00:00:00:00:00:00", -127, 0, sessionProvider.getSession(), message);
    eventReporter.reportEvent(event);
  }

  @Override public void onCreate() {
    super.onCreate();
    // Init runs before injection, so the component is there when the job starts the process.
    ProxiSdk.init(getApplicationContext());
    ProxiSdk.getComponent().inject(this);
  }
}
