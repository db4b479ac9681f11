package app.http

import okhttp3.OkHttpClient

/**
 * Builds the HTTP client that the image loader fetches images with.
 */
class ImageLoadingClientHttpCreator {

    fun create(): OkHttpClient = OkHttpClient.Builder().build()
}
