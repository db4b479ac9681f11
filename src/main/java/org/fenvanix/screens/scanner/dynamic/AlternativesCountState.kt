/*
 * Parcelable count of product alternatives: either a loaded number or a placeholder.
 */
package org.fenvanix.screens.scanner.dynamic

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class AlternativesCountState : Parcelable {

    @Parcelize
    data class Loaded(val count: Int) : AlternativesCountState()

    @Parcelize
    data object PlaceHolder : AlternativesCountState()
}
