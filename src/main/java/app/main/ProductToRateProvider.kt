/*
 * Decides whether to offer the rate-a-product prompt. It first asks RatingPromptPolicy, and only
 * on a yes does it stream a product from ProductToRateSource and wrap it as EncourageToRate. A no,
 * or a source that completes empty, ends as an empty Maybe.
 */
package app.main

import app.rating.RatingPromptPolicy
import app.rating2.ProductToRateSource
import io.reactivex.Maybe
import io.reactivex.Single

class ProductToRateProvider(
    private val timeAndSessionsEvaluator: RatingPromptPolicy,
    private val scannedProductFromPreviousSessionsProvider: ProductToRateSource
) {

    fun getEncourageToRateDialog(): Maybe<MainScreenDialogType> {
        // fromCallable defers the policy check until subscription, so every subscriber evaluates
        // the policy again.
        return Single.fromCallable {
            timeAndSessionsEvaluator.shouldShowPrompt()
        }
            .flatMapMaybe { enoughTimeAndSessionsPassedToShowEncourage ->
                if (enoughTimeAndSessionsPassedToShowEncourage)
                    createProductToRateFlow()
                else
                    Maybe.empty()
            }
    }

    private fun createProductToRateFlow(): Maybe<MainScreenDialogType.EncourageToRate> {
        return scannedProductFromPreviousSessionsProvider.streamProductToRate()
            .flatMap {
                Maybe.just(MainScreenDialogType.EncourageToRate(it))
            }
    }
}
