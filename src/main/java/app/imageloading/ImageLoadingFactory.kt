/*
 * Builds the app's Coil image loader factory by handing the application and the HTTP creator to
 * HttpImageLoadingClient, which the return type shows is an ImageLoaderFactory.
 */
package app.imageloading

import android.app.Application
import app.imageloading.client.HttpImageLoadingClient
import app.http.ImageLoadingClientHttpCreator
import coil.ImageLoaderFactory

class ImageLoadingFactory {

    fun create(
            application: Application,
            imageLoadingClientHttpCreator: ImageLoadingClientHttpCreator
    ): ImageLoaderFactory {
        return HttpImageLoadingClient(application, imageLoadingClientHttpCreator)
    }
}
