/*
 * Fetches each onboarding screen's image through Coil's shared image loader before the screens are
 * shown.
 */
package app.onboarding

import android.content.Context
import coil.Coil
import coil.request.ImageRequest

class OnboardingImagePreloader(private val context: Context) {

    private val imageLoader = Coil.imageLoader(context)

    suspend fun preloadImages(screens: List<OnboardingScreen>) {
        screens.forEach {
            val request = ImageRequest.Builder(context)
                .data(it.imageUrl)
                .build()

            // execute suspends until this request finishes, so images are fetched one after
            // another in list order.
            imageLoader.execute(request)
        }
    }

}
