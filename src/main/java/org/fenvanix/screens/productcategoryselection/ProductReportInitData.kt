/*
 * Parcelable start data for the report flow, in two forms. Adding a product defaults to ADD mode
 * with the category unconfirmed. Improving one defaults to IMPROVE mode, must state whether the
 * category is confirmed and gives a report category type id.
 */
package org.fenvanix.screens.productcategoryselection

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ProductReportInitData : Parcelable {

    abstract val productCode: String
    abstract val productModifyMode: ProductModifyMode
    abstract val categoryConfirmed: Boolean

    @Parcelize
    data class ProductAdd(
        override val productCode: String,
        override val productModifyMode: ProductModifyMode = ProductModifyMode.ADD,
        override val categoryConfirmed: Boolean = false
    ) : ProductReportInitData()

    @Parcelize
    data class ProductImprove(
        override val productCode: String,
        override val productModifyMode: ProductModifyMode = ProductModifyMode.IMPROVE,
        override val categoryConfirmed: Boolean,
        val reportCategoryTypeId: Int
    ) : ProductReportInitData()
}
