package app.rating

import app.common.ConstantsHolder
import app.rating.encourage.RateProductEncourageStateProvider
import app.version.BuildNumberProvider
import time.TimeProvider

class RatingPromptPolicy(
    private val productRatingPropertiesProvider: ConstantsHolder,
    private val rateProductEncourageStateProvider: RateProductEncourageStateProvider,
    private val timeProvider: TimeProvider,
    private val sessionsProvider: BuildNumberProvider
) {
    /**
     * Returns false on every call, so the rating prompt is never shown.
     */
    fun shouldShowPrompt(): Boolean = false
}
