// Part of the stand-in for the embedded location SDK: its state (kept in its own preferences), its
// queue of events, and what it sends to its server (a setting, "proxi.baseUrl", names the server;
// without one, its stand-in on this machine: stubs/server).
package shared

import android.content.SharedPreferences
import cloud.priravo.sdk.internal.interfaces.PlatformIdentifier
import java.io.IOException
import java.util.UUID
import model.GeoLocation
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

class PcShared(
    private val state: SharedPreferences,
    private val httpClient: OkHttpClient,
) : PlatformIdentifier {

    private val baseUrl = System.getProperty("proxi.baseUrl") ?: "http://localhost:8480/proxi/"
    private var layout: JSONObject? = null
    private val installationId = state.getString(INSTALLATION_ID, null)
        ?: UUID.randomUUID().toString().also { state.edit().putString(INSTALLATION_ID, it).apply() }

    fun isEnabled() = state.getBoolean(ENABLED, false)

    fun setEnabled() = state.edit().putBoolean(ENABLED, true).apply()

    var isScanning: Boolean
        get() = state.getBoolean(SCANNING, false)
        set(scanning) = state.edit().putBoolean(SCANNING, scanning).apply()

    var lifecycleState: Int
        get() = state.getInt(LIFECYCLE, 0)
        set(id) = state.edit().putInt(LIFECYCLE, id).apply()

    var isLoggingEnabled: Boolean
        get() = state.getBoolean(LOGGING, false)
        set(enabled) = state.edit().putBoolean(LOGGING, enabled).apply()

    override fun setAdvertisingIdentifier(advertisingIdentifier: String?) =
        state.edit().putString(ADVERTISING_ID, advertisingIdentifier).apply()

    /** Events wait here until sendAnalytics sends them; the queue outlives the process. */
    @Synchronized
    fun queueEvent(event: JSONObject) {
        state.edit().putString(EVENTS, events().put(event).toString()).apply()
    }

    /** Sends the queued events; those queued meanwhile stay for the next time. */
    fun sendAnalytics() {
        val events = events()
        if (events.length() == 0) return
        post("events", JSONObject().put("events", events))
        synchronized(this) {
            val left = events()
            state.edit().putString(EVENTS, JSONArray((events.length() until left.length()).map(left::get)).toString()).apply()
        }
    }

    /** The layout: the SDK's state as its server keeps it for this installation. */
    fun loadLayout() {
        layout = JSONObject().put("enabled", isEnabled()).put("scanning", isScanning)
            .put("lifecycle", lifecycleState).put("logging", isLoggingEnabled)
    }

    fun sendLayout() {
        post("layout", checkNotNull(layout) { "No layout loaded" })
    }

    fun reportTargetGroupEvents(filter: GeoLocation?, lifecycleEnum: Int, locationEnum: Int) {
        val body = JSONObject().put("lifecycle", lifecycleEnum).put("location", locationEnum)
        filter?.let {
            body.put("filter", JSONObject().put("latitude", it.latitude).put("longitude", it.longitude).put("accuracy", it.accuracy.toDouble()))
        }
        post("targetGroups/events", body)
    }

    private fun events() = JSONArray(state.getString(EVENTS, "[]"))

    private fun post(path: String, body: JSONObject) {
        body.put("installationId", installationId).put("advertisingId", state.getString(ADVERTISING_ID, null) ?: JSONObject.NULL)
        val request = Request.Builder().url(baseUrl + path)
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()
        httpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("$path: HTTP ${response.code}")
        }
    }

    private companion object {
        const val INSTALLATION_ID = "installationId"
        const val ENABLED = "enabled"
        const val SCANNING = "scanning"
        const val LIFECYCLE = "lifecycle"
        const val LOGGING = "logging"
        const val ADVERTISING_ID = "advertisingId"
        const val EVENTS = "events"
    }
}
