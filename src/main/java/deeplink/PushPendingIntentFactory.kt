/*
 * Builds the PendingIntent fired when a push notification is tapped. It uses a deeplink intent
 * when the message data carries a deeplink, and otherwise an intent for the main activity.
 */
package deeplink

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import deeplinks.DeepLinkIntentCreator as DeeplinkIntentCreator
import org.fenvanix.screens.main.MainActivity

class PushPendingIntentFactory(private val deeplinkResolver: DeeplinkResolver, private val intentCreator: DeeplinkIntentCreator) {
    private fun createMainActivityIntent(context: Context): Intent {
        return MainActivity.Launcher.createIntent(context)
    }

    private fun createDeeplinkIntent(data: Map<String, String>): Intent? {
        val deeplink = deeplinkResolver.getDeeplink(data)
        return deeplink?.let { deep ->
            intentCreator.createIntent(deep)
        }
    }

    private fun getPendingIntentFlags(): Int {
        // From Android 12 (S) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
        // added there. FLAG_ONE_SHOT allows the intent to be sent only once.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_ONE_SHOT
        }
    }

    fun createPendingIntent(context: Context, data: Map<String, String>): PendingIntent {
        val dataIntent = createDeeplinkIntent(data)
        val pendingIntentFlags = getPendingIntentFlags()
        // The main activity is also used when a deeplink exists but the intent creator returns
        // null for it.
        val intent = dataIntent ?: createMainActivityIntent(context)
        return PendingIntent.getActivity(context, 0, intent, pendingIntentFlags)
    }
}
