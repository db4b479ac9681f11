/*
 * Enum of places a product view can be opened from, Parcelable for Bundles.
 */
package org.fenvanix.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ProductSource : Parcelable {
    OTHER,
    SCAN,
    ALTERNATIVES,
    WEBVIEW,
    MAIN_SCREEN
}
