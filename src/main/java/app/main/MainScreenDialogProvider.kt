/*
 * Picks at most one main-screen dialog by testing conditions in a fixed priority order and
 * returning the first match. Because the checks are chained with else-if, a later check is not
 * evaluated once an earlier one matches. When nothing matches, it falls back to the rate-a-product
 * flow, which may itself be empty.
 */
package app.main

import app.notification.OnboardingVariantEvaluator
import io.reactivex.Maybe
import nps2.NpsConditionsChecker
import product.related.PendingEan
import rate.app.RateAppEvaluator

class MainScreenDialogProvider(
    private val rateUsShowEvaluator: RateAppEvaluator,
    private val npsShowEvaluator: NpsConditionsChecker,
    private val addedProductEanCache: PendingEan,
    private val notificationEvaluator: OnboardingVariantEvaluator,
    private val encourageToRateProductDialogTypeProvider: ProductToRateProvider
) {

    fun getDialog(): Maybe<MainScreenDialogType> {
        // consume() runs on every call before any condition is checked, including calls where the
        // RateUs branch wins and the EAN goes unused.
        val productAddedEan = addedProductEanCache.consume()


        return if (notificationEvaluator.isEligible()) {
            Maybe.just(MainScreenDialogType.RateUs)
        } else if (productAddedEan != null) {
            Maybe.just(MainScreenDialogType.ProductAdded(productAddedEan))
        } else if (rateUsShowEvaluator.shouldShowRateDialog()) {
            Maybe.just(MainScreenDialogType.Nps)
        } else if (npsShowEvaluator.shouldShowNps) {
            Maybe.just(MainScreenDialogType.RateProduct)
        } else {
            // Only reached when every check above fails; an empty Maybe here means no dialog at
            // all.
            encourageToRateProductDialogTypeProvider.getEncourageToRateDialog()
        }
    }
}
