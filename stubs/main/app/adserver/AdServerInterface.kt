// Part of the stand-in for the ad service's client library: what the app gets of it.
package app.adserver

import app.adserver.api.UserCreator
import app.adserver.api.ZZAdRepository
import app.urls.ExternalUrlTracker

interface AdServerInterface {
    fun userCreator(): UserCreator
    fun adRepository(): ZZAdRepository
    fun urlTracker(): ExternalUrlTracker
}
