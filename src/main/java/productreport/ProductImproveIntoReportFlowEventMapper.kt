/*
 * Builds the report-flow event for the ProductImprove case, where the category arrives as a code
 * in the init data rather than as a picked ProductCategory. The code is resolved to a
 * ProductCategory2 value. That value goes to ReportFlowFactory with no entry point.
 */
package productreport

import app.categories.ui.ProductCategory2
import app.categories.ui.SelectionStep
import org.fenvanix.screens.productcategoryselection.ProductCategorySelectionEvent
import org.fenvanix.screens.productcategoryselection.ProductReportInitData

class ProductImproveIntoReportFlowEventMapper(
    private val converter: ReportFlowFactory,
) {
    fun map(
        productReportInitData: ProductReportInitData.ProductImprove,
        reportTypes: List<SelectionStep>,
    ): ProductCategorySelectionEvent {
        // Throws IllegalArgumentException if reportCategoryTypeId matches no ProductCategory2
        // code.
        val productCategoryWithTrack = requireNotNull(ProductCategory2.findByCode(productReportInitData.reportCategoryTypeId))

        return converter.resolveFlowEvent(
            reportCategoryType = productCategoryWithTrack,
            productReportInitData = productReportInitData,
            reportTypes = reportTypes,
            entryPoint = null,
        )
    }
}
