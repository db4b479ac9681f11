/*
 * Robolectric tests of the API layer against BackendStub, which is restarted before each test.
 * Product details and a product-not-found error go through the component's apiService. Token
 * migration and refresh go through a no-auth service built here with this file's Moshi. A JWT's
 * exp claim is decoded locally, and an authorized call with no stored token is checked to leave
 * tokens and an ad user id behind.
 */
package app.api

import android.app.Application
import android.os.Looper
import android.util.Base64
import app.auth.ExpirationTimeDecoder
import api.errors.ApiErrorCode
import api.errors.ApiErrorResolver
import api.errors.ApiResponseErrorDeserializer
import backend.AdServerStub
import backend.BackendStub
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import di.DaggerApplicationComponent
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import jwt.JwtTokenExpirationChecker
import org.fenvanix.api.model.ApiResponseError
import org.fenvanix.api.model.CompareProductsParams
import org.fenvanix.api.model.ProductSource
import org.fenvanix.api.model.RefreshTokenRequestBody
import org.fenvanix.api.model.color.ColorAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.fenvanix.screens.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class ApiServicesTest {

    private val application = RuntimeEnvironment.getApplication()
    private val httpClientCreator = HttpClientCreator(application, false, ClientCacheCreator(application))
    /**
     * Reads dates as nullable RFC 3339 strings and adds ColorAdapter for color fields.
     */
    private val moshi = Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe()).add(ColorAdapter()).build()
    private val baseUrl = ApiConfig(true).baseUrl()

    @Before
    fun startBackend() = BackendStub.start()

    /**
     * Lazy, so the graph is built inside the test, after startBackend has run.
     */
    private val component by lazy { DaggerApplicationComponent.factory().create(application) as DaggerApplicationComponent }

    private fun apiService() = component.apiService

    @Test
    fun productOfTheDataIsRead() {
        val product = apiService().getProductDetails("5900000000017", ProductSource.SCAN).blockingGet()

        assertEquals("Oat crackers", product.name)
        assertEquals(3, product.ingredients.size)
        assertEquals(8, product.score.value)
        assertEquals(listOf("vegan", "whole-grain"), product.tagsIds)
        // unverifiedCell is nullable; !! makes the test fail with NullPointerException when it is
        // missing.
        assertEquals(0xFFF9A825.toInt(), product.unverifiedCell!!.color)
        assertEquals(listOf("New"), product.additionalTags.map { it.name })
        assertEquals(listOf("no added sugar"), product.ingredientPhrases.map { it.phrase })
    }

    @Test
    fun unknownCodeIsProductNotFound() {
        // runCatching keeps the thrown error so ApiErrorResolver can turn it into an API error; a
        // null result fails the assertion.
        val error = runCatching { apiService().getProductDetails("5900000009999", ProductSource.OTHER).blockingGet() }
        val apiError = ApiErrorResolver(ApiResponseErrorDeserializer(moshi.adapter(ApiResponseError::class.java)))
            .extractApiError(error.exceptionOrNull()!!)

        assertEquals(ApiErrorCode.PRODUCT_NOT_FOUND, apiError?.errorCode)
    }

    @Test
    fun migratedUsersTokenIsRefreshed() {
        val service = NoAuthApiServiceCreator(httpClientCreator, moshi).create(baseUrl)
        // migrateUser returns a token pair for the given user; body()!! fails the test on an empty
        // body.
        val tokens = service.migrateUser("legacy-user").execute().body()!!

        val refreshed = service.refreshJwtTokens(RefreshTokenRequestBody(tokens.refreshToken)).execute().body()!!
        assertNotEquals(tokens.accessToken, refreshed.accessToken)
        // An access token sent as the refresh token must be refused with 401.
        assertEquals(401, service.refreshJwtTokens(RefreshTokenRequestBody(tokens.accessToken)).execute().code())
        assertTrue(JwtTokenExpirationChecker(ExpirationTimeDecoder()).isValid(refreshed.accessToken))
    }

    @Test
    fun expiredOrUnreadableTokenIsNotValid() {
        val checker = JwtTokenExpirationChecker(ExpirationTimeDecoder())
        // The claims part is URL-safe Base64 without line breaks, claiming exp 1, one second after
        // the epoch.
        val claims = Base64.encodeToString("""{"exp":1}""".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)

        // exp counts seconds, so 1 decodes to 1000 ms.
        assertEquals(1000L, ExpirationTimeDecoder().decode("header.$claims.signature").getMillis())
        assertFalse(checker.isValid("header.$claims.signature"))
        // A string without dot-separated parts returns false instead of throwing.
        assertFalse(checker.isValid("not a token"))
    }

    @Test
    fun authorizedCallWithoutTokenRegistersTheUserFirst() {
        // The ad server runs too, since the authorized call also leads to the ad user id checked
        // at the end.
        AdServerStub.start()

        // Off the main thread, as the app calls it: the ad user is handed over on the main looper.
        val call = component.userAuthorizedApiService
            .createProductsComparison(CompareProductsParams(listOf("5900000000017", "5900000000024")))
            .subscribeOn(Schedulers.io()).test()
        val end = System.currentTimeMillis() + 10_000
        // Waits up to ten seconds in 10 ms steps, idling the main looper between waits so work
        // posted to it can finish the call.
        while (!call.awaitTerminalEvent(10, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The deeplink lists the codes in request order, separated by commas.
        call.assertValue { it.deeplink.endsWith("/compare?eans=5900000000017,5900000000024") }
        // The call left a valid access token in the provider, which shows the user was registered
        // first.
        assertTrue(JwtTokenExpirationChecker(ExpirationTimeDecoder()).isValid(component.userJwtTokensProvider.getAccessToken()!!))
        assertNotNull(component.adUserIdProvider.userId)
    }
}
