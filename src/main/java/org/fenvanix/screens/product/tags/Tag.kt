/*
 * Parcelable tag shown in the product tags section; deeplink may be null.
 */
package org.fenvanix.screens.product.tags

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Tag(
    val id: String,
    val name: String,
    val imageUrl: String,
    val deeplink: String?
) : Parcelable
