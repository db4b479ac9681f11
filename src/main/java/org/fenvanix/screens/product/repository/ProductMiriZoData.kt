/*
 * Parcelable holder for one page of related products, plus a flag saying whether more exist.
 */
package org.fenvanix.screens.product.repository

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.fenvanix.api.model.ProductRelatedPage

@Parcelize
data class ProductMiriZoData(
    val hasMoreFlag: Boolean,
    val list: List<ProductRelatedPage>
) : Parcelable
