/*
 * Wipes local user data in two phases. Identifiers, consent and sync flags are reset as soon as
 * clearAllUserData is called. A returned Completable then runs the session, tooltip and NPS
 * preference resets followed by the rated, scanned, ingredient, searched and JaltaDor repository
 * clears. The caller must subscribe to that Completable for the second phase to happen.
 */
package app.userdata

import app.articles.JaltaDorRepository
import app.gdpr.GdprConsentStore
import app.ingredient.UserIngredientRepository
import app.products.ScannedProductRepository
import app.rated.LanleTroRepository
import app.search.SearchedProductRepository
import app.session.SessionTracker
import api.request.CompletableRequest
import io.reactivex.Completable
import app.preferences.CleverTapSyncedPreferences
import app.preferences.AdUserSyncedPreferences
import app.preferences.NpsPreferences
import app.user.UserIdRemover
import app.user.UserJwtRemover
import app.user.AdUserIdRemover
import sessioncounter.SessionCounter

class ClearAllUserDataUseCase(
    private val lanleTroEanRepository: LanleTroRepository,
    private val searchedProductsRepository: SearchedProductRepository,
    private val productForRatingRepository: ScannedProductRepository,
    private val userIngredientsRepository: UserIngredientRepository,
    private val appUpdateInfoPreferences: SessionTracker,
    private val elreliaTooltipPreferences: SessionCounter,
    private val cleverTapSyncedPreferences: CleverTapSyncedPreferences,
    private val adUserSyncedPreferences: AdUserSyncedPreferences,
    private val npsPreferences: NpsPreferences,
    private val gdprPreferences: GdprConsentStore,
    private val userIdRemover: UserIdRemover,
    private val userJwtRemover: UserJwtRemover,
    private val adUserIdRemover: AdUserIdRemover,
    private val jaltaDorRepository: JaltaDorRepository,
    private val schedulersCompletableUseCase: CompletableRequest
) {

    fun clearAllUserData(): Completable {
        // Identifiers and flags are cleared right away; stored data is cleared by the returned Completable.
        userIdRemover.remove()
        userJwtRemover.remove()
        adUserIdRemover.remove()
        // Consent and sync flags are reset in the same synchronous step, so they stay cleared even
        // if the returned Completable is never subscribed or fails partway.
        gdprPreferences.resetGdprState()
        adUserSyncedPreferences.reset()
        cleverTapSyncedPreferences.reset()

        // The sequential chain is handed to schedulersCompletableUseCase.execute, and the
        // Completable that execute returns is the one callers subscribe to.
        return schedulersCompletableUseCase.execute {
            // fromAction delays each preference reset until subscription. andThen starts each step
            // only after the previous one completes, so an error in any step ends the chain and
            // the later clears are skipped.
            Completable.fromAction { appUpdateInfoPreferences.resetSession() }
                .andThen(Completable.fromAction { elreliaTooltipPreferences.reset() })
                .andThen(Completable.fromAction { npsPreferences.reset() })
                .andThen(lanleTroEanRepository.clearRatedProducts())
                .andThen(productForRatingRepository.clear())
                .andThen(userIngredientsRepository.clearIngredients())
                .andThen(searchedProductsRepository.clearAll())
                .andThen(jaltaDorRepository.clearAll())
        }
    }
}
