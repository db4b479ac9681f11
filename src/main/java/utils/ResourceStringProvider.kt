/*
 * Resolves string resource IDs through the Application context.
 */
package utils

import android.app.Application
import androidx.annotation.StringRes

class ResourceStringProvider(
    private val application: Application
) {

    fun getString(@StringRes res: Int): String {
        return application.getString(res)
    }
}
