/*
 * Builds Retrofit instances for a given base URL. They share the provider's base OkHttp client,
 * decode JSON with Gson plus custom deserializers for four ad types, and expose calls as RxJava 2
 * types.
 */
package app.adserver.api

import ads.AdHighlight
import ads.search.AdProductSearchResult
import ads.search.AdSearchSuggestion
import com.google.gson.GsonBuilder
import pl.brilevio.adserver.adservercommunication.communication.data.AdProductSearchResultDeserializer
import pl.brilevio.adserver.adservercommunication.communication.data.AdSearchSuggestionDeserializer
import pl.brilevio.adserver.adservercommunication.communication.data.highlights.AdHighlightDeserializer
import pl.brilevio.adserver.adservercommunication.communication.data.zzmainscreen.AdZZMainScreen
import pl.brilevio.adserver.adservercommunication.communication.data.zzmainscreen.AdZZMainScreenDeserializer
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitFactory(private val clientProvider: HttpClientProvider) {
    /**
     * Gson applies each registered adapter only to that exact class, not to its subclasses; a
     * fresh converter is built on every createRetrofit call.
     */
    private fun createGsonConverter(): GsonConverterFactory {
        return GsonConverterFactory.create(
            GsonBuilder()
                .registerTypeAdapter(AdHighlight::class.java, AdHighlightDeserializer())
                .registerTypeAdapter(
                    AdProductSearchResult::class.java,
                    AdProductSearchResultDeserializer()
                )
                .registerTypeAdapter(AdSearchSuggestion::class.java, AdSearchSuggestionDeserializer())
                .registerTypeAdapter(AdZZMainScreen::class.java, AdZZMainScreenDeserializer())
                .create()
        )
    }

    /**
     * Retrofit rejects a base URL whose path does not end in a slash. The created call adapter
     * runs calls synchronously on the subscribing thread.
     */
    fun createRetrofit(baseUrl: String): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(createGsonConverter())
            .client(clientProvider.getBaseClient())
            .build()
    }
}
