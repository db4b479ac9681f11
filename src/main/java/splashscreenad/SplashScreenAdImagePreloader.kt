package splashscreenad

import android.content.Context
import coil.Coil
import coil.request.ImageRequest

/**
 * Loads the splash screen ad's image into the image loader's caches, so a later start shows it at
 * once.
 */
class SplashScreenAdImagePreloader(private val context: Context) {

    fun preload(imageUrl: String) {
        Coil.imageLoader(context).enqueue(
            ImageRequest.Builder(context)
                .data(imageUrl)
                .build()
        )
    }
}
