/*
 * Attaches one throwable to another as suppressed, using the platform Throwable.addSuppressed only
 * when the reflectively read SDK level reaches KITKAT, and otherwise deferring to the
 * SuppressionHelper base.
 */
package app.exceptions

import android.os.Build
import suppression.SuppressionHelper

internal open class AddSuppressedStrategy : SuppressionHelper() {

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isApiAtLeast(Build.VERSION_CODES.KITKAT)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    // SDK level read reflectively; null when unavailable or not positive
    private object SdkVersion {
        val sdkInt: Int? = try {
            (Class.forName("android.os.Build\$VERSION")
                    .getField("SDK_INT")
                    .get(null) as? Int)?.takeIf { it > 0 }
        } catch (t: Throwable) {
            null
        }
    }

    /**
     * An unreadable SDK level counts as new enough, so the platform call is then used.
     */
    private fun isApiAtLeast(atLeastApi: Int) =
            SdkVersion.sdkInt?.let { it >= atLeastApi } ?: true
}
