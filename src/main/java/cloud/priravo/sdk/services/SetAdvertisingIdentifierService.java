/*
 * Sets or clears the advertising identifier held by PlatformIdentifier according to consent.
 * enqueueAdvertisingIdentifier queues only the consent flag. Unless a non-empty identifier extra
 * is present, onHandleWork clears the identifier when consent is withheld, or fetches it from the
 * ConsentProvider when consent is given.
 */
package cloud.priravo.sdk.services;

import jobqueue.JobServiceEnqueuer;
import jobqueue.QueuedJobService;
import cloud.priravo.ProxiSdk;
import consent.ConsentProvider;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cloud.priravo.sdk.internal.interfaces.PlatformIdentifier;

public class SetAdvertisingIdentifierService extends QueuedJobService {

  private static final String ADVERTISING_IDENTIFIER = "ADVERTISING_IDENTIFIER";
  private static final String GDPR_CONSENT_GIVEN = "GDPR_CONSENT_GIVEN";

  PlatformIdentifier platformIdentifier;
  ConsentProvider consentProvider;

  public static void enqueueAdvertisingIdentifier(Context context, boolean isGdprConsentGiven) {
    Intent intent = new Intent();
    intent.putExtra(GDPR_CONSENT_GIVEN, isGdprConsentGiven);

    JobServiceEnqueuer.enqueueWork(context, SetAdvertisingIdentifierService.class, SetAdvertisingIdentifierService.class.getName().hashCode(), intent);
  }

  @Deprecated private void applyIdentifier(String advertisingIdentifier) {
    platformIdentifier.setAdvertisingIdentifier(advertisingIdentifier);
  }

  /**
   * Without consent the identifier is set to null rather than left as it was. With consent it
   * becomes whatever the consent provider returns when the job runs.
   */
  private void applyConsent(boolean isGdprConsentGiven) {
    if (!isGdprConsentGiven) {
      platformIdentifier.setAdvertisingIdentifier(null);
    } else {
      String advertisingIdentifier = consentProvider.getAdvertisingIdentifier();
      platformIdentifier.setAdvertisingIdentifier(advertisingIdentifier);
    }
  }

  @Override protected void onHandleWork(Intent intent) {
    String advertisingIdentifier = intent.getStringExtra(ADVERTISING_IDENTIFIER);
    // A non-empty identifier extra takes precedence, and then the consent flag is not read at all.
    if (!TextUtils.isEmpty(advertisingIdentifier)) {
      applyIdentifier(advertisingIdentifier);
    } else {
      // A missing consent extra counts as no consent, so the identifier is cleared.
      boolean isGdprConsentGiven = intent.getBooleanExtra(GDPR_CONSENT_GIVEN, false);
      applyConsent(isGdprConsentGiven);
    }
  }

  @Override public void onCreate() {
    super.onCreate();
    ProxiSdk.init(getApplicationContext());
    ProxiSdk.getComponent().inject(this);
  }
}
