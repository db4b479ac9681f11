/*
 * Binds the advertising identifier to a string preference stored under the key "advertisingId".
 */
package advertising

import app.preferences.PreferenceStore2
import app.preferences.StringPreference

class AdvertisingIdFields(modifier: PreferenceStore2) {
    companion object

    val advertisingId = StringPreference(modifier, "advertisingId")
}
