/*
 * Requires getBuildNumber to be at least 4 before deferring to NotificationPromptEvaluator: 3
 * gives false without asking it, and 4 gives the evaluator's answer.
 */
package app.notification

import app.version.BuildNumberProvider

class VariantAEvaluator(
    private val provider: BuildNumberProvider,
    private val evaluator: NotificationPromptEvaluator
) {

    companion object

    fun isEligible(): Boolean {
        val buildNumber = provider.getBuildNumber()
        if (buildNumber < 4) {
            return false
        }

        val shouldShowPrompt = evaluator.shouldShowPrompt()
        return shouldShowPrompt
    }
}
