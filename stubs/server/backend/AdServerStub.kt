package backend

import com.squareup.moshi.Moshi
import java.io.File
import java.util.UUID
import okhttp3.mockwebserver.MockResponse

/**
 * Stand-in for the ad server, which can't be had: at the ad server's address (the setting
 * "adserver.baseUrl", by default http://localhost:8480/ads/) it registers ad users (GET init), and
 * answers the main screen's ads and dynamic ads of stubs/backend/ads.json to a registered user, with
 * their tracking URLs and images pointing back at it (each image is the app's placeholder); each
 * tracking pixel it is called at is kept.
 */
object AdServerStub {

    private val json = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()

    @Suppress("UNCHECKED_CAST")
    private val data = json.fromJson(File(BackendStub.files, "ads.json").readText()) as Map<String, Any?>

    private val placeholder = File(BackendStub.files, "../../src/main/res/drawable/ic_placeholder.png").readBytes()

    private val users = HashSet<String>()

    /** Each tracking URL called, as path and query; read and written under the stub's lock. */
    val tracked = ArrayList<String>()

    init {
        BackendStub.routes += listOf(
            BackendStub.Route("GET", "/ads/init") {
                ok(mapOf("userId" to UUID.randomUUID().toString().also { users += it }))
            },
            BackendStub.Route("GET", "/ads/mainScreen") { call ->
                registered(call) { ok(data["mainScreen"], "http://${call.request.getHeader("Host")}") }
            },
            BackendStub.Route("GET", "/ads/dynamic/{id}") { call ->
                registered(call) {
                    (data["dynamic"] as Map<*, *>)[call.param("id")]?.let { ok(it, "http://${call.request.getHeader("Host")}") }
                        ?: MockResponse().setResponseCode(404)
                }
            },
            BackendStub.Route("GET", "/ads/media/{name}") {
                MockResponse().setHeader("Content-Type", "image/png").setBody(okio.Buffer().write(placeholder))
            },
            BackendStub.Route("GET", "/ads/track/{id}/{kind}") { call ->
                synchronized(AdServerStub) { tracked += call.request.path!! }
                MockResponse().setResponseCode(204)
            },
        )
    }

    fun start() = BackendStub.start()

    private fun registered(call: BackendStub.Call, answer: () -> MockResponse) =
        if (call.request.getHeader("X-User-Id") in users) answer() else MockResponse().setResponseCode(401)

    /** Tracking and image URLs are kept as paths in the data; they go out on this server's address. */
    private fun ok(body: Any?, origin: String = "") = MockResponse()
        .setHeader("Content-Type", "application/json")
        .setBody(json.toJson(absolute(body, origin)))

    private fun absolute(value: Any?, origin: String): Any? = when (value) {
        is Double -> if (value % 1.0 == 0.0) value.toLong() else value
        is String -> if (value.startsWith("/ads/")) origin + value else value
        is Map<*, *> -> value.mapValues { absolute(it.value, origin) }
        is List<*> -> value.map { absolute(it, origin) }
        else -> value
    }
}
