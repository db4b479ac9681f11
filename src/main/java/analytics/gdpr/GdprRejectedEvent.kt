package analytics.gdpr

import analytics3.ProductQuery
import eventparams.IntParameter

/**
 * Tracked when the user answers the GDPR consent with "not now".
 */
data class GdprRejectedEvent(private val daysSincePromptSeen: Int) : ProductQuery {
    override val name = "gdpr_rejected"

    override val parameters = listOf(IntParameter("days_since_prompt_seen", daysSincePromptSeen))
}
