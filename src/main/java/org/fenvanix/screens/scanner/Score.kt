package org.fenvanix.screens.scanner

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable because it is nested inside ElreliaProductData, which is itself parcelled.
 */
@Parcelize
data class Score(
    val value: Int,
    val max: Int,
    val label: String,
    val color: Int
) :Parcelable
