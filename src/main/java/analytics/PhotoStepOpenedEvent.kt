/*
 * Analytics event for a photo wizard step that has opened. It adds the step number, the category
 * and the mode, in lower case, to the parameters of EanProductQuery.
 */
package analytics

import analytics3.EanProductQuery
import eventparams.EventParam
import eventparams.EventParameter
import eventparams.IntParameter
import org.fenvanix.screens.productcategoryselection.ProductModifyMode

/**
 * Tracked for each step of the photo wizard that opens; steps count from 1.
 */
data class PhotoStepOpenedEvent(
    private val stepNumber: Int,
    override val ean: String,
    private val category: String,
    private val mode: ProductModifyMode,
) : EanProductQuery {
    /**
     * The name under which the event is sent.
     */
    override val name = "product_photos_step_opened"

    override val parameters: List<EventParam<*>> =
        super.parameters + IntParameter("step_number", stepNumber) + EventParameter("category", category) +
            EventParameter("mode", mode.name.lowercase())
}
