// Part of the stand-in for the embedded location SDK: its job services, which handle each queued
// intent in turn on a thread of their own, and stop when the last is done (as JobIntentService,
// whose jobs run through JobScheduler, which doesn't run them under Robolectric).
package jobqueue;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class QueuedJobService extends Service {

  private ExecutorService executor;

  protected abstract void onHandleWork(Intent intent);

  @Override public void onCreate() {
    super.onCreate();
    executor = Executors.newSingleThreadExecutor();
  }

  @Override public int onStartCommand(final Intent intent, int flags, final int startId) {
    executor.execute(() -> {
      try {
        onHandleWork(intent);
      } finally {
        stopSelf(startId);
      }
    });
    return START_REDELIVER_INTENT;
  }

  @Override public IBinder onBind(Intent intent) {
    return null;
  }

  @Override public void onDestroy() {
    executor.shutdown();
    super.onDestroy();
  }
}
