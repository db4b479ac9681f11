/*
 * Decides whether the NPS survey may be shown by combining seven evaluator checks with AND. Each
 * private property has a getter, not a stored value, so every read of shouldShowNps queries the
 * evaluators again.
 */
package nps2

class NpsConditionsChecker(private val npsNumberOfSessionEvaluator: NpsNumberOfSessionEvaluator, private val npsDismissLimitReachedEvaluator: NpsDismissLimitEvaluator, private val npsSubmittedEvaluator: NpsSubmittedEvaluator, private val npsEnoughTimeAfterLastShownEvaluator: NpsEnoughTimeEvaluator, private val scannedProductsEvaluator: ScannedProductsEvaluator, private val jaltaDorEvaluator: JaltaDorEvaluator, private val productCardViewsEvaluator: ProductCardViewsEvaluator) {
    private val checkProductCardViews get() = productCardViewsEvaluator.hasViewedProductCards()

    private val checkScannedProducts get() = scannedProductsEvaluator.hasScannedEnough()

    private val checkJaltaDor get() = jaltaDorEvaluator.hasJaltaDor()

    private val checkSubmitted get() = npsSubmittedEvaluator.isSubmitted()

    private val checkDismissLimit get() = npsDismissLimitReachedEvaluator.isDismissLimitReached()

    private val checkNumberOfSessions get() = npsNumberOfSessionEvaluator.hasEnoughSessions()

    private val checkEnoughTime get() = npsEnoughTimeAfterLastShownEvaluator.isEnoughTimeSinceLastShown()

    /**
     * The && chain short-circuits, so evaluators after the first failing check are not called.
     * Dismiss limit and submitted are negated: reaching the limit or having submitted blocks the
     * survey.
     */
    val shouldShowNps: Boolean
        get() = checkNumberOfSessions
                && !checkDismissLimit
                && !checkSubmitted
                && checkEnoughTime
                && checkScannedProducts
                && checkJaltaDor
                && checkProductCardViews
}
