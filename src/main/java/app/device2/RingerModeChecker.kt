/*
 * Reports whether the ringer is in normal mode. Silent, vibrate and any other mode value all count
 * as not normal.
 */
package app.device2

import android.content.Context
import android.media.AudioManager

class RingerModeChecker(
    private val context: Context,
) {
    fun isRingerNormal(): Boolean {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return when (audioManager.ringerMode) {
            AudioManager.RINGER_MODE_SILENT -> false
            AudioManager.RINGER_MODE_VIBRATE -> false
            AudioManager.RINGER_MODE_NORMAL -> true
            else -> false
        }
    }
}
