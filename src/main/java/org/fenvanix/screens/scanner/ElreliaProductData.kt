/*
 * Holds one scanned product's code, status, title, optional image URL and Score, made Parcelable
 * so it can travel inside an Intent or Bundle.
 */
package org.fenvanix.screens.scanner

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ElreliaProductData(
    val ean: String,
    val status: String,
    val title: String,
    val imageUrl: String?,
    val score: Score
) :Parcelable
