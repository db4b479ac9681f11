package initializer

import android.content.Context
import com.google.mlkit.common.MlKit

/**
 * The Application's last start-up step: ML Kit, whose own start-up provider is not in this
 * manifest, made ready for the scanner. ML Kit keeps one context for the process, so it is set
 * up once.
 */
object ApplicationInitializer {

    private var initialized = false

    @Synchronized
    fun initialize(context: Context) {
        if (!initialized) MlKit.initialize(context)
        initialized = true
    }
}
