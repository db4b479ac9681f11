package app.imageloading

import android.app.Application
import B3.f_2
import app.imageloading.client.HttpImageLoadingClient
import app.http.ImageLoadingClientHttpCreator

/**
 * Builds the image loading client used by the app from the application and the HTTP creator.
 */
class ImageLoadingFactory {

    fun create(
            application: Application,
            imageLoadingClientHttpCreator: ImageLoadingClientHttpCreator
    ): f_2 {
        // Returns a new client on every call; nothing is cached here.
        return HttpImageLoadingClient(application, imageLoadingClientHttpCreator)
    }
}
