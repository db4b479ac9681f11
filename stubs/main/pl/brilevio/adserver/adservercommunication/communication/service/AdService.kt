// Part of the stand-in for the ad service's client library: the ad server's API, which
// RetrofitFactory builds (paths under the server address of CommunicationConfig).
package pl.brilevio.adserver.adservercommunication.communication.service

import io.reactivex.Maybe
import io.reactivex.Single
import okhttp3.ResponseBody
import pl.brilevio.adserver.adservercommunication.communication.data.UserId
import pl.brilevio.adserver.adservercommunication.communication.data.zzmainscreen.AdZZMainScreen
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface AdService {

    @GET("init")
    fun createUser(): Single<UserId>

    @GET("mainScreen")
    fun getZZAdMainScreen(@Query("page") page: Int): Maybe<List<AdZZMainScreen>>

    @GET
    fun getZZDynamicAd(@Url url: String): Maybe<ResponseBody>
}
