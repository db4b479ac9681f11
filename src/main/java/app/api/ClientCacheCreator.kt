package app.api

import android.app.Application
import java.io.File
import okhttp3.Cache

/**
 * The HTTP cache of the API clients, in the app's cache folder.
 */
class ClientCacheCreator(private val application: Application) {

    fun create(): Cache = Cache(File(application.cacheDir, "api"), 10L * 1024 * 1024)
}
