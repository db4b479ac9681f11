/*
 * Reports the API level of the device the app runs on.
 */
package utils

import android.os.Build

class SdkVersionProvider {

    fun sdkVersion(): Int {
        return Build.VERSION.SDK_INT
    }
}
