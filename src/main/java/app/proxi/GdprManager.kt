package app.proxi

import android.app.Application
import cloud.priravo.sdk.services.SetAdvertisingIdentifierService

/**
 * Hands the user's GDPR decision to the location SDK as it is made: with consent the SDK takes the
 * advertising identifier, without it the identifier is cleared.
 */
class GdprManager(application: Application, isGdprApproved: Boolean) {

    init {
        SetAdvertisingIdentifierService.enqueueAdvertisingIdentifier(application, isGdprApproved)
    }
}
