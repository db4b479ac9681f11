package app.api

import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.fenvanix.api.communication.NoAuthApiService
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The calls that hand out tokens go without any: only the app headers are added.
 */
class NoAuthApiServiceCreator(
    private val httpClientCreator: HttpClientCreator,
    private val moshi: Moshi,
) {

    fun create(baseUrl: String): NoAuthApiService =
        createRetrofit(baseUrl, httpClientCreator.create(), moshi).create(NoAuthApiService::class.java)
}

/**
 * Retrofit with the shared Moshi; Rx calls run on the thread that subscribes.
 */
internal fun createRetrofit(baseUrl: String, client: OkHttpClient, moshi: Moshi): Retrofit =
    Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
