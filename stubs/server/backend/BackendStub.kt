package backend

import app.api.ApiConfig
import com.squareup.moshi.Moshi
import java.io.File
import java.net.BindException
import java.net.InetAddress
import java.net.URL
import java.net.URLDecoder
import java.util.Base64
import java.util.UUID
import java.util.zip.GZIPInputStream
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/**
 * Stand-in for the app's own REST backend (ApiService, NoAuthApiService, UserAuthorizedApiService),
 * which can't be had: a small HTTP server on this machine, at the address of the app's API base URL
 * (app.api.ApiConfig), answering from the data of stubs/backend/data.json and from what each request
 * sends, and serving the pictures of stubs/backend/images. Users, their tokens and properties, the
 * history and uploaded photos live in memory. More stand-ins add their paths to [routes].
 */
object BackendStub {

    /** One path of the server: a method and a path whose {names} match one segment each. */
    class Route(val method: String, path: String, val answer: (Call) -> MockResponse) {
        val pattern = Regex(path.replace(Regex("\\{(\\w+)}"), "(?<$1>[^/]+)"))
    }

    class Call(val request: RecordedRequest, private val match: MatchResult) {
        fun param(name: String): String = match.groups[name]!!.value
    }

    private val apiUrl = ApiConfig(true).baseUrl().toHttpUrl()
    private val api = apiUrl.encodedPath
    private val origin = "${apiUrl.scheme}://${apiUrl.host}:${apiUrl.port}"

    private val moshi = Moshi.Builder().build()
    private val json = moshi.adapter(Any::class.java)

    /** The stand-ins' folder, stubs/backend, found from the working directory up. */
    val files = generateSequence(File("").absoluteFile) { it.parentFile }
        .map { File(it, "stubs/backend") }.first { File(it, "data.json").exists() }

    @Suppress("UNCHECKED_CAST")
    private val data = json.fromJson(File(files, "data.json").readText()) as Map<String, Any?>

    private val products = data.getValue("products") as Map<String, Map<String, Any?>>

    private val secret = SecretKeySpec(UUID.randomUUID().toString().toByteArray(), "HmacSHA256")
    /** Each user, by its id, with the properties the app last sent for it. */
    val users = HashMap<String, MutableMap<String, Any?>>()

    /** Each product view the app reported: its code and source. */
    val history = ArrayList<Pair<String, String?>>()
    /** The uploaded photos by their uuid, and each submission of a product's photos: its code and fields. */
    val photos = HashMap<String, ByteArray>()
    val photoSubmissions = ArrayList<Pair<String, Map<*, *>>>()

    private const val ACCESS_SECONDS = 3600L
    private const val REFRESH_SECONDS = 30L * 24 * 3600

    val routes = ArrayList(listOf(
        Route("POST", "${api}user") { tokensOf(newUser(properties = json.fromJson(it.request.body.readUtf8()))) },
        Route("POST", "${api}user/migrate") { call ->
            val uuid = call.request.getHeader("ZZ-User-Uuid")
            if (uuid.isNullOrBlank()) error(400, 25005, "ZZ-User-Uuid is missing") else tokensOf(newUser(uuid))
        },
        Route("POST", "${api}user/token/refresh") { call ->
            val body = json.fromJson(call.request.body.readUtf8()) as Map<*, *>
            val claims = claimsOf(body["refreshToken"] as? String, "refresh")
            when {
                claims == null -> error(401, 25028, "Invalid refresh token")
                claims.user !in users -> error(404, 25009, "User not found")
                claims.expired -> error(401, 25011, "Refresh token expired")
                else -> tokensOf(claims.user)
            }
        },
        Route("PATCH", "${api}user/properties") { call ->
            authorized(call, required = true) { user ->
                @Suppress("UNCHECKED_CAST")
                users.getValue(user!!).putAll(json.fromJson(call.request.body.readUtf8()) as Map<String, Any?>)
                MockResponse().setResponseCode(204)
            }
        },
        Route("GET", "${api}product/report/categories") { call ->
            authorized(call, required = true) { ok(data["reportCategories"]) }
        },
        Route("GET", "${api}product/{ean}/report/flow") { call ->
            authorized(call, required = true) { code(call) { ean -> ok(reportFlow(ean)) } }
        },
        Route("POST", "${api}product/{ean}/photo") { call ->
            authorized(call, required = true) { code(call) { ok(mapOf("uuid" to storePhoto(call.request))) } }
        },
        Route("POST", "${api}product/{ean}/photos") { call ->
            authorized(call, required = true) {
                code(call) { ean ->
                    val fields = json.fromJson(call.request.body.readUtf8()) as Map<*, *>
                    val unknown = fields.filterKeys { it != "categoryUuid" }.values.filterNotNull().filter { it !in photos }
                    if (unknown.isEmpty()) MockResponse().setResponseCode(204).also { photoSubmissions += ean to fields }
                    else error(400, 25005, "Unknown photos $unknown")
                }
            }
        },
        Route("POST", "${api}products/compare") { call ->
            authorized(call, required = true) {
                val eans = (json.fromJson(call.request.body.readUtf8()) as Map<*, *>)["eans"] as List<*>
                val unknown = eans.filter { it !in products }
                if (unknown.isEmpty()) ok(mapOf("deeplink" to "$origin/compare?eans=${eans.joinToString(",")}"))
                else error(404, 25007, "Products not found: $unknown")
            }
        },
        Route("GET", "${api}product/{ean}") { call -> authorized(call) { product(call) { _, p -> ok(p["details"]) } } },
        Route("GET", "${api}product/{ean}/tags") { call ->
            authorized(call) {
                product(call) { _, p ->
                    val ids = (p.getValue("details") as Map<*, *>)["tags"] as List<*>
                    ok(mapOf("tags" to (data["tags"] as List<*>).filter { (it as Map<*, *>)["id"] in ids }))
                }
            }
        },
        Route("POST", "${api}product/{ean}/addToHistory") { call ->
            authorized(call) {
                product(call) { ean, _ ->
                    history += ean to (json.fromJson(call.request.body.readUtf8()) as Map<*, *>)["source"] as String?
                    MockResponse().setResponseCode(204)
                }
            }
        },
        Route("GET", "${api}product/{ean}/rate") { call ->
            authorized(call) { product(call) { ean, p -> ok(mapOf("deeplink" to "$origin/product/rate/$ean", "slim" to p["rating"])) } }
        },
        Route("GET", "${api}product/{ean}/miriZo") { call ->
            authorized(call) {
                product(call) { _, p ->
                    val pages = relatedPages(p)
                    ok(pages.take(2)).apply { if (pages.size > 2) setHeader("ZZ-Has-More", "true") }
                }
            }
        },
        Route("GET", "${api}product/{ean}/miriZo/more") { call ->
            authorized(call) { product(call) { _, p -> ok(relatedPages(p)) } }
        },
        Route("GET", "${api}product/{ean}/alternatives") { call ->
            authorized(call) {
                product(call) { _, p ->
                    val limit = call.request.requestUrl!!.queryParameter("limit")?.toInt() ?: Int.MAX_VALUE
                    ok((p["alternatives"] as List<*>).take(limit).map { ean ->
                        val details = products.getValue(ean as String).getValue("details") as Map<*, *>
                        details.filterKeys { it in setOf("ean", "name", "image", "score") }
                    })
                }
            }
        },
        Route("GET", "${api}product/{ean}/occurrences") { call ->
            authorized(call) {
                product(call) { _, p ->
                    val shops = p["shops"] as List<*>
                    ok(mapOf("numberOfUnrolled" to minOf(2, shops.size), "occurrences" to shops))
                }
            }
        },
        Route("GET", "${api}ingredient/{id}") { call -> authorized(call) { item("ingredients", call.param("id")) } },
        Route("GET", "${api}nutrient/{id}") { call -> authorized(call) { item("nutrients", call.param("id")) } },
        Route("GET", "${api}ingredients/allergens") { call -> authorized(call) { ok(data["allergens"]) } },
        Route("GET", "${api}updateApp") { call -> authorized(call) { ok(data["updateApp"]) } },
        Route("GET", "${api}mainScreen") { call -> authorized(call) { ok(data["mainScreen"]) } },
        Route("GET", "${api}navigations") { call -> authorized(call) { ok(data["navigations"]) } },
        // Pictures: the files of stubs/backend/images; any other is missing.
        Route("GET", "/images/{name}") { call ->
            File(files, "images/${call.param("name")}").takeIf { it.isFile }
                ?.let { MockResponse().setHeader("Content-Type", "image/png").setBody(okio.Buffer().write(it.readBytes())) }
                ?: MockResponse().setResponseCode(404)
        },
        // Ratings and feedback: the forms the feedback and NPS senders post (forms.GoogleFormsSender).
        Route("POST", "/forms/{formId}/formResponse") { call ->
            forms += call.param("formId") to call.request.body.readUtf8().split("&").filter { it.isNotEmpty() }
                .associate { field -> field.split("=", limit = 2).map { URLDecoder.decode(it, "UTF-8") }.let { it[0] to it[1] } }
            MockResponse().setResponseCode(200)
        },
        // Crash reports: the envelopes Sentry posts, gzipped, for its project 1 (startup.SentryWrapper's DSN).
        Route("POST", "/sentry/api/1/envelope/") { call ->
            envelopes += GZIPInputStream(call.request.body.inputStream()).reader().readText()
            MockResponse().setResponseCode(200)
        },
    ))

    /** Each request received: its method, path and query. */
    val requests = ArrayList<String>()

    /** Each form response received: the form's id and its fields. */
    val forms = ArrayList<Pair<String, Map<String, String>>>()

    /** Each envelope Sentry sent (its events, crashes among them), as text. */
    val envelopes = ArrayList<String>()

    private val dispatcher = object : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse {
            val path = request.requestUrl!!.encodedPath
            if (path == "/stub/stop") return MockResponse().also { Thread { stop() }.start() }
            synchronized(requests) { requests += "${request.method} ${request.requestUrl!!.encodedPath}?${request.requestUrl!!.encodedQuery}" }
            for (route in routes) {
                val match = route.pattern.matchEntire(path)
                if (match != null && route.method == request.method) {
                    return synchronized(this@BackendStub) { route.answer(Call(request, match)) }
                }
            }
            return error(404, 25004, "No such path: ${request.method} $path")
        }
    }
    private var server: MockWebServer? = null

    /**
     * Starts the server at the API base URL's port. Each Robolectric sandbox (one per test
     * configuration) holds its own copy of the stand-ins: a server that another sandbox of this
     * process runs there is asked to stop first, so that this copy's routes and records answer.
     */
    @Synchronized
    fun start() {
        if (server != null) return
        val host = InetAddress.getByName(apiUrl.host)
        for (attempt in 1..50) {
            try {
                server = MockWebServer().apply { dispatcher = this@BackendStub.dispatcher; start(host, apiUrl.port) }
                return
            } catch (served: BindException) {
                if (attempt == 50) throw served
                if (attempt == 1) runCatching { URL("${origin}/stub/stop").openStream().close() }
                Thread.sleep(100)
            }
        }
    }

    @Synchronized
    private fun stop() {
        server?.shutdown()
        server = null
    }

    private fun ok(body: Any?) = MockResponse()
        .setHeader("Content-Type", "application/json")
        .setBody(json.toJson(wholeNumbers(body)))

    /** Answers as the app reads its errors (ApiResponseError, api.errors.ApiErrorCode). */
    private fun error(status: Int, code: Int, message: String) = MockResponse()
        .setResponseCode(status)
        .setHeader("Content-Type", "application/json")
        .setBody(json.toJson(mapOf("status" to status, "code" to code, "message" to message)))

    /** JSON numbers are read as doubles; whole ones go back out as whole numbers. */
    private fun wholeNumbers(value: Any?): Any? = when (value) {
        is Double -> if (value % 1.0 == 0.0) value.toLong() else value
        is Map<*, *> -> value.mapValues { wholeNumbers(it.value) }
        is List<*> -> value.map(::wholeNumbers)
        else -> value
    }

    private fun item(kind: String, id: String) =
        (data[kind] as Map<*, *>)[id]?.let(::ok) ?: error(404, 25004, "No $kind $id")

    /** A code must be 8 or 13 digits; one the data doesn't hold is a product not found. */
    /** A product's code in the path, known or not (an unknown product is added with photos). */
    private fun code(call: Call, answer: (String) -> MockResponse): MockResponse {
        val ean = call.param("ean")
        return if (ean.matches(Regex("\\d{8}|\\d{13}"))) answer(ean) else error(400, 25008, "Invalid code format: $ean")
    }

    private fun product(call: Call, answer: (String, Map<String, Any?>) -> MockResponse): MockResponse {
        val ean = call.param("ean")
        if (!ean.matches(Regex("\\d{8}|\\d{13}"))) return error(400, 25008, "Invalid code format: $ean")
        val product = products[ean] ?: return error(404, 25007, "Product not found: $ean")
        return answer(ean, product)
    }

    private fun relatedPages(product: Map<String, Any?>): List<Any?> {
        val uuids = product["relatedPages"] as List<*>
        return (data["pages"] as List<*>).filter { (it as Map<*, *>)["uuid"] in uuids }
    }

    /** The report flow of a product, with the addresses its photos are uploaded and submitted to. */
    @Suppress("UNCHECKED_CAST")
    private fun reportFlow(ean: String) = (data["reportTypes"] as List<Map<String, Any?>>).map { type ->
        val flow = type["photosFlow"] as Map<String, Any?>? ?: return@map type
        type + ("photosFlow" to mapOf(
            "takePhotoSteps" to (flow["takePhotoSteps"] as List<Map<String, Any?>>)
                .map { it + ("imageUploadUrl" to "${apiUrl}product/$ean/photo") },
            "submitStep" to (flow["submitStep"] as Map<String, Any?>) + ("url" to "${apiUrl}product/$ean/photos"),
        ))
    }

    private fun storePhoto(request: RecordedRequest): String {
        val boundary = request.getHeader("Content-Type")!!.toMediaType().parameter("boundary")!!
        MultipartReader(request.body, boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                if (part.headers["Content-Disposition"]?.contains("name=\"image\"") == true) {
                    return UUID.randomUUID().toString().also { photos[it] = part.body.readByteArray() }
                }
            }
        }
        throw IllegalArgumentException("No image part")
    }

    // Tokens: header.claims.signature, base64url, signed with this run's key.

    private class Claims(val user: String, val expired: Boolean)

    @Suppress("UNCHECKED_CAST")
    private fun newUser(uuid: String = UUID.randomUUID().toString(), properties: Any? = null): String {
        users.getOrPut(uuid) { HashMap() }.putAll(properties as? Map<String, Any?> ?: emptyMap())
        return uuid
    }

    private fun tokensOf(user: String) = ok(mapOf(
        "accessToken" to token(user, "access", ACCESS_SECONDS),
        "refreshToken" to token(user, "refresh", REFRESH_SECONDS),
    ))

    private fun token(user: String, type: String, seconds: Long): String {
        val exp = System.currentTimeMillis() / 1000 + seconds
        val unsigned = base64("""{"alg":"HS256","typ":"JWT"}""".toByteArray()) + "." +
            base64("""{"sub":"$user","type":"$type","exp":$exp,"jti":"${UUID.randomUUID()}"}""".toByteArray())
        return unsigned + "." + base64(sign(unsigned))
    }

    private fun claimsOf(token: String?, type: String): Claims? {
        val parts = token?.split('.')?.takeIf { it.size == 3 } ?: return null
        if (base64(sign(parts[0] + "." + parts[1])) != parts[2]) return null
        val claims = json.fromJson(String(Base64.getUrlDecoder().decode(parts[1]))) as Map<*, *>
        if (claims["type"] != type) return null
        return Claims(claims["sub"] as String, (claims["exp"] as Double) * 1000 < System.currentTimeMillis())
    }

    /**
     * Checks the Bearer token where one is sent, or where the call needs a user: an expired, invalid
     * or missing one is refused with 401, one of a user this server doesn't know with 404.
     */
    private fun authorized(call: Call, required: Boolean = false, answer: (String?) -> MockResponse): MockResponse {
        val header = call.request.getHeader("Authorization")
        if (header == null) return if (required) error(401, 25029, "Missing JWT token") else answer(null)
        val claims = claimsOf(header.removePrefix("Bearer "), "access") ?: return error(401, 25028, "Invalid JWT token")
        return when {
            claims.user !in users -> error(404, 25009, "User not found")
            claims.expired -> error(401, 25027, "Expired JWT token")
            else -> answer(claims.user)
        }
    }

    private fun sign(text: String): ByteArray =
        Mac.getInstance("HmacSHA256").apply { init(secret) }.doFinal(text.toByteArray())

    private fun base64(bytes: ByteArray): String = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
}
