package analytics.gdpr

import analytics3.ProductQuery
import eventparams.IntParameter

/**
 * Tracked when the user accepts the GDPR consent, with the whole days since the prompt was first
 * seen.
 */
data class GdprAcceptedEvent(private val daysSincePromptSeen: Int) : ProductQuery {
    override val name = "gdpr_accepted"

    override val parameters = listOf(IntParameter("days_since_prompt_seen", daysSincePromptSeen))
}
