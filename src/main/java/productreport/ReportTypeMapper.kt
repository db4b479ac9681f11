/*
 * Converts API report types into the SelectionStep list offered to the user, keeping input order.
 * Photos types become PhotosStep, with one PhotoStep per take-photo step and a SendStep built from
 * the submit step. Dummy types keep only title, subtitle, image URL and type id. Null entries are
 * dropped, so three inputs with one null give two steps.
 */
package productreport

import app.categories.ui.SelectionStep
import org.fenvanix.api.model.addproduct.ProductReportTypeApiModel
import org.fenvanix.api.model.addproduct.TakePhotoStep
import org.fenvanix.screens.productcategoryselection.PhotoStep
import org.fenvanix.screens.productcategoryselection.SendStep

class ReportTypeMapper {

    /**
     * Keeps the API order of photo steps and carries over only the short forms of the take and
     * crop tooltips.
     */
    private fun mapPhotoSteps(takePhotoSteps: List<TakePhotoStep>) = takePhotoSteps.map {
        PhotoStep(
            title = it.title,
            submitStepField = it.submitStepField,
            takePhotoTooltip = it.tooltip.takePhotoShort,
            editPhotoTooltip = it.tooltip.cropPhotoShort,
            skipLabel = it.skipLabel,
            imageUploadUrl = it.imageUploadUrl,
            crop = it.crop,
        )
    }

    // Null entries are skipped.
    fun mapReportTypes(categories: List<ProductReportTypeApiModel?>): List<SelectionStep> = categories.mapNotNull {
        // The when is exhaustive over Photos, Dummy and null with no else branch, so a new API
        // subtype needs its own branch here.
        when (it) {
            is ProductReportTypeApiModel.Photos -> {
                // The submit step's submitCopy becomes the SendStep title and its url becomes the
                // submit URL.
                SelectionStep.PhotosStep(
                    title = it.title,
                    subtitle = it.subtitle,
                    imageUrl = it.image.url,
                    reportCategoryTypeId = it.type,
                    photoSteps = mapPhotoSteps(it.photosFlow.takePhotoSteps),
                    sendStep = SendStep(
                        title = it.photosFlow.submitStep.submitCopy,
                        submitUrl = it.photosFlow.submitStep.url,
                    ),
                )
            }

            is ProductReportTypeApiModel.Dummy -> {
                SelectionStep.DummyStep(
                    title = it.title,
                    subtitle = it.subtitle,
                    imageUrl = it.image.url,
                    reportCategoryTypeId = it.type,
                )
            }

            // Returning null here is what lets mapNotNull drop the entry.
            null -> null
        }
    }
}
