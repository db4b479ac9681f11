/*
 * Reports whether the stored JaltaDor count is at least 2, so 1 gives false and 2 gives true.
 */
package nps2

import app.preferences.NpsPreferences

class JaltaDorEvaluator(private val npsPreferences: NpsPreferences) {

    fun hasJaltaDor() = npsPreferences.jaltaDorCount() >= 2

    companion object {
        const val WEIGHT = 8
    }
}
