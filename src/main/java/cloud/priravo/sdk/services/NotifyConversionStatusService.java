/*
 * Carries a conversion for one action instance through the job queue. enqueueConversionStatus
 * packs the instance UUID and the conversion value into intent extras. onHandleWork reads them
 * back, wraps them in an ActionConversion and passes it to the SDK controller injected in
 * onCreate.
 */
package cloud.priravo.sdk.services;

import jobqueue.JobServiceEnqueuer;
import jobqueue.QueuedJobService;
import cloud.priravo.ProxiSdk;
import core.ConversionData;
import core.SdkController;

import android.content.Context;
import android.content.Intent;

import cloud.priravo.analytics.model.ActionConversion;

public class NotifyConversionStatusService extends QueuedJobService {

  private static final String ACTION_INSTANCE_UUID = "ACTION_INSTANCE_UUID";
  private static final String CONVERSION_VALUE = "CONVERSION_VALUE";

  SdkController sdkController;

  public static void enqueueConversionStatus(Context context, String actionInstanceUuid, ConversionData conversionData) {
    Intent intent = new Intent();
    intent.putExtra(ACTION_INSTANCE_UUID, actionInstanceUuid);
    // conversionData must be non-null, and only its value travels in the intent, not the object
    // itself.
    intent.putExtra(CONVERSION_VALUE, conversionData.getValue());

    JobServiceEnqueuer.enqueueWork(context, NotifyConversionStatusService.class, NotifyConversionStatusService.class.getName().hashCode(), intent);
  }

  @Override protected void onHandleWork(Intent intent) {
    // A missing UUID extra yields null, which is passed on unchanged.
    String actionInstanceUuid = intent.getStringExtra(ACTION_INSTANCE_UUID);
    // If the value extra is absent, -2 is used in its place.
    int conversionValue = intent.getIntExtra(CONVERSION_VALUE, -2);
    sdkController.notifyConversion(new ActionConversion(actionInstanceUuid, conversionValue));
  }

  @Override public void onCreate() {
    super.onCreate();
    ProxiSdk.init(getApplicationContext());
    ProxiSdk.getComponent().inject(this);
  }
}
