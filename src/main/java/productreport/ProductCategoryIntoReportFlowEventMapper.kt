/*
 * Turns a category the user picked into the event that starts its report flow. The category's
 * track name is resolved to a ProductCategory2 value. ReportFlowFactory then builds the event from
 * that value, the init data and the report types. The category uuid is passed as the entry point.
 */
package productreport

import app.categories.ui.ProductCategory
import app.categories.ui.ProductCategory2
import app.categories.ui.SelectionStep
import org.fenvanix.screens.productcategoryselection.ProductCategorySelectionEvent
import org.fenvanix.screens.productcategoryselection.ProductReportInitData

class ProductCategoryIntoReportFlowEventMapper(
    private val converter: ReportFlowFactory,
) {
    fun map(
        category: ProductCategory,
        productReportInitData: ProductReportInitData,
        reportTypes: List<SelectionStep>,
    ): ProductCategorySelectionEvent {
        // requireNotNull throws IllegalArgumentException when no ProductCategory2 matches the
        // track, so every category reaching here needs a known track.
        val productCategoryWithTrack = requireNotNull(ProductCategory2.findByTrackName(category.track))
        return converter.resolveFlowEvent(
            reportCategoryType = productCategoryWithTrack,
            productReportInitData = productReportInitData,
            reportTypes = reportTypes,
            entryPoint = category.uuid,
        )
    }
}
