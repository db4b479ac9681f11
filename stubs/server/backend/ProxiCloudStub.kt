package backend

import okhttp3.mockwebserver.MockResponse

/**
 * Stand-in for the server of the embedded location SDK, which can't be had: it accepts what the SDK
 * sends (its queued events, its layout, its target-group reports) at the SDK's server address
 * (the setting "proxi.baseUrl", by default http://localhost:8480/proxi/), and keeps each body, by path.
 */
object ProxiCloudStub {

    val received = ArrayList<Pair<String, String>>()

    init {
        BackendStub.routes += listOf("events", "layout", "targetGroups/events").map { path ->
            BackendStub.Route("POST", "/proxi/$path") { call ->
                received += path to call.request.body.readUtf8()
                MockResponse().setResponseCode(204)
            }
        }
    }

    fun start() = BackendStub.start()
}
