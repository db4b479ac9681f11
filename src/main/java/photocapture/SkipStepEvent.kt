/*
 * Analytics event for skipping a step of the add-product flow, carrying the skip label as its only
 * parameter.
 */
package photocapture

import eventparams.EventParameter
import analytics3.ProductQuery

data class SkipStepEvent(private val skipLabel: String) : ProductQuery {

    override val name:
            String get() = "user_skipped_step_add_product_flow"

    override val parameters:
            List<EventParameter> = listOf(
        EventParameter(SKIP_LABEL_KEY, skipLabel)
    )

    companion object {
        private const val SKIP_LABEL_KEY = "skip_label"
    }
}
