/*
 * Plays one bundled short sound at half volume as a Completable, with scheduling left to the
 * injected request helper. Each play builds a fresh MediaPlayer.
 */
package app.device2

import android.content.Context
import android.media.MediaPlayer
import api.request.CompletableRequest
import org.fenvanix.R
import io.reactivex.Completable

class SoundPlayer(
    private val context: Context,
    private val schedulersCompletableUseCase: CompletableRequest,
) {
    fun playSound(): Completable =
        schedulersCompletableUseCase.execute {
            Completable.fromCallable {
                val mediaPlayer = MediaPlayer.create(context, R.raw.short_safe_sound)
                mediaPlayer.setVolume(0.5F, 0.5F)
                // Nothing keeps the player once the callable returns, so it releases itself when
                // the clip ends.
                mediaPlayer.setOnCompletionListener { releasePlayer(it) }
                mediaPlayer.start()
                mediaPlayer
            }
        }

    private fun releasePlayer(mediaPlayer: MediaPlayer) {
        mediaPlayer.release()
    }

    companion object
}
