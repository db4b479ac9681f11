package app.onboarding

import B3.g_2
import M3.i_2
import android.content.Context

class OnboardingImagePreloader(private val context: Context) {

    private val imageLoader = g_2.a(context)

    /**
     * Requests are enqueued one per screen in list order; an empty list does nothing.
     */
    suspend fun preloadImages(screens: List<OnboardingScreen>) {
        screens.forEach {
            val request = i_2.a_2(context)
                .b(it.imageUrl)
                .a()

            imageLoader.c(request)
        }
    }

}
