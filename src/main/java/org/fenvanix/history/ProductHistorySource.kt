/*
 * Closed set of seven history sources, each a parcelable singleton whose value is the string the
 * history worker puts under SOURCE and sends in its server request.
 */
package org.fenvanix.history

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class ProductHistorySource(val  value: String) : Parcelable {
  @Parcelize data object Search : ProductHistorySource("SEARCH")
  @Parcelize data object Scan : ProductHistorySource("SCAN")
  @Parcelize data object Alternatives : ProductHistorySource("ALTERNATIVES")
  @Parcelize data object DynamicContent : ProductHistorySource("DYNAMIC_CONTENT")
  @Parcelize data object Article : ProductHistorySource("ARTICLE")
  @Parcelize data object Other : ProductHistorySource("OTHER")
  @Parcelize data object None : ProductHistorySource("NONE")
}
