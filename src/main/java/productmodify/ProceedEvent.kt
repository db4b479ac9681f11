package productmodify

import org.fenvanix.screens.productcategoryselection.ProductReportInitData

/**
 * Moves on from the encouragement to category selection with the same init data.
 */
data class ProceedEvent(val initData: ProductReportInitData)
