/*
 * Parcelable pair of a step title and its submit URL.
 */
package org.fenvanix.screens.productcategoryselection

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SendStep(val title: String, val submitUrl: String) : Parcelable
