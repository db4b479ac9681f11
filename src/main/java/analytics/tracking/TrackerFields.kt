/*
 * Binds one Int and one Boolean preference on the given PreferenceStore2 under fixed keys;
 * ProductTracker reads and writes them through these fields.
 */
package analytics.tracking

import app.preferences.BooleanPreference
import app.preferences.IntPreference
import app.preferences.PreferenceStore2

public class TrackerFields(
    modifier: PreferenceStore2,
) {
    public val seenProducts: IntPreference = IntPreference(modifier, "numberOfSeenProducts")

    public val popupShown: BooleanPreference = BooleanPreference(modifier, "locationWasPopupShown")

    public companion object
}
