/*
 * Turns a chosen product category into the event that opens the matching report screen. It looks
 * up the configured SelectionStep whose category id equals the category code and builds a photos
 * or dummy screen event from it. When no step matches, or the step is the wrong kind, it logs a
 * non-fatal exception and falls back to a dummy screen event.
 */
package productreport

import app.categories.ui.ProductCategory2
import app.categories.ui.SelectionStep
import app.crashlytics.ExceptionLogger
import org.fenvanix.screens.productcategoryselection.ProductCategorySelectionEvent
import org.fenvanix.screens.productcategoryselection.ProductReportInitData

class ReportFlowFactory constructor(
    private val nonFatalLogger: ExceptionLogger
) {

    fun resolveFlowEvent(
        reportCategoryType: ProductCategory2,
        productReportInitData: ProductReportInitData,
        reportTypes: List<SelectionStep>,
        entryPoint: String?
    ): ProductCategorySelectionEvent {
        // The return inside run exits resolveFlowEvent with the fallback. For example, FOOD whose
        // matching step is a DummyStep yields null, which leads to a logged fallback carrying the
        // product code and modify mode.
        return buildFlowEvent(reportCategoryType, productReportInitData, reportTypes, entryPoint)
            ?: run {
                val fallbackEvent = ProductCategorySelectionEvent.OpenAddProductDummyScreenEvent(
                    "Dodawanie produktu",
                    productReportInitData.productCode,
                    productReportInitData.productModifyMode
                )
                val exception = IllegalStateException("ReportFlowEvent not found for $reportCategoryType")
                nonFatalLogger.log(exception)
                return fallbackEvent
            }
    }

    private fun findReportType(productCategory2: ProductCategory2, reportTypes: List<SelectionStep>): SelectionStep? {
        // The first step with a matching id wins when the list holds duplicates, and an empty list
        // gives null.
        return reportTypes.firstOrNull { it.reportCategoryTypeId == productCategory2.code }
    }

    private fun buildFlowEvent(
        reportCategoryType: ProductCategory2,
        productReportInitData: ProductReportInitData,
        reportTypes: List<SelectionStep>,
        entryPoint: String?
    ): ProductCategorySelectionEvent? {
        val reportType = findReportType(reportCategoryType, reportTypes) ?: return null
        // The when has no else branch, so a new ProductCategory2 value needs its own branch here;
        // FOOD and COSMETICS require a PhotosStep, and OTHER requires a DummyStep.
        return when (reportCategoryType) {
            ProductCategory2.FOOD, ProductCategory2.COSMETICS -> {
                val step = reportType as? SelectionStep.PhotosStep ?: return null
                ProductCategorySelectionEvent.OpenAddProductPhotosScreenEvent(
                    step.photoSteps,
                    step.sendStep,
                    step.title,
                    productReportInitData.productCode,
                    productReportInitData.productModifyMode,
                    entryPoint
                )
            }

            ProductCategory2.OTHER -> {
                val step = reportType as? SelectionStep.DummyStep ?: return null
                ProductCategorySelectionEvent.OpenAddProductDummyScreenEvent(
                    step.title, productReportInitData.productCode,
                    productReportInitData.productModifyMode
                )
            }
        }
    }

    companion object
}
