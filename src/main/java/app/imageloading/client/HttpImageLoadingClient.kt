package app.imageloading.client

import android.app.Application
import app.http.ImageLoadingClientHttpCreator
import coil.ImageLoader
import coil.ImageLoaderFactory

/**
 * Makes the app's image loader, which fetches over the HTTP client of the creator.
 */
class HttpImageLoadingClient(
    private val application: Application,
    private val imageLoadingClientHttpCreator: ImageLoadingClientHttpCreator,
) : ImageLoaderFactory {

    override fun newImageLoader(): ImageLoader =
        ImageLoader.Builder(application)
            .okHttpClient { imageLoadingClientHttpCreator.create() }
            .build()
}
