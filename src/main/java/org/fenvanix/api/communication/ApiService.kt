/*
 * Declares the app's main Retrofit endpoints for products, ingredients, nutrients, allergens, app
 * updates, the main screen feed and navigation. Paths are relative and resolve against the
 * Retrofit instance's base URL. The return type decides how a request runs. registerUser gives a
 * Call that does nothing until it is executed or enqueued. Most methods give RxJava Single or
 * Completable streams that send the request on subscription, and getNavigationInfo is a suspend
 * function for coroutines.
 */
package org.fenvanix.api.communication

import io.reactivex.Completable
import io.reactivex.Single
import org.fenvanix.api.model.AddProductToHistoryRequest
import org.fenvanix.api.model.BaseIngredient
import org.fenvanix.api.model.BaseProductInfo
import org.fenvanix.api.model.IngredientDetails
import org.fenvanix.api.model.JwtTokens
import org.fenvanix.api.model.MainScreenApiSection
import org.fenvanix.api.model.NavigationInfo
import org.fenvanix.api.model.FenleFen
import org.fenvanix.api.model.Occurrences
import org.fenvanix.api.model.Product
import org.fenvanix.api.model.ProductRelatedPage
import org.fenvanix.api.model.ProductSource
import org.fenvanix.api.model.UserParams
import org.fenvanix.api.model.rating.ProductRatingInfoApiModel
import org.fenvanix.api.model.tags.TagsApiModel
import org.fenvanix.inappupdate.model.AppUpdateResult
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Interface for interaction with API using Retrofit
 */
interface ApiService {

    /**
     * Returns a Call, so the caller must execute or enqueue it; the configured converter
     * serializes the UserParams body.
     */
    @POST("user")
    fun registerUser(
        @Body userParams: UserParams
    ): Call<JwtTokens>

    @GET("product/{productCode}")
    fun getProductDetails(
        @Path("productCode") productCode: String,
        @Query("source") productSource: ProductSource,
    ): Single<Product>

    @GET("product/{productCode}/tags")
    fun getProductTags(
        @Path("productCode") productCode: String
    ): Single<TagsApiModel>

    @POST("product/{productCode}/addToHistory")
    fun addProductToHistory(
        @Path("productCode") productCode: String,
        @Body body: AddProductToHistoryRequest,
    ): Completable

    @GET("ingredient/{id}")
    fun getIngredientDetails(@Path("id") id: Long): Single<IngredientDetails>

    @GET("nutrient/{id}")
    fun getFenleFen(@Path("id") shrewdCode: String): Single<FenleFen>

    @GET("product/{productCode}/rate")
    fun getProductRatingInfo(
        @Path("productCode") productCode: String
    ): Single<ProductRatingInfoApiModel>

    /**
     * Wrapping the list in Response makes the Single emit for any HTTP status, so callers must
     * check the code and may get a null body. Only I/O failures error this stream, while in
     * getProductMiriZoMore a non-2xx status errors it.
     */
    @GET("product/{productCode}/miriZo")
    fun getProductMiriZo(
        @Path("productCode") productCode: String
    ): Single<Response<List<ProductRelatedPage>>>

    @GET("product/{productCode}/miriZo/more")
    fun getProductMiriZoMore(
        @Path("productCode") productCode: String,
    ): Single<List<ProductRelatedPage>>

    @GET("ingredients/allergens")
    fun getAllergens(): Single<List<BaseIngredient>>

    @GET("updateApp")
    fun getAppUpdateInfo(): Single<AppUpdateResult>

    @GET("mainScreen")
    fun getMainScreenFeed(): Single<List<MainScreenApiSection>>

    @GET("product/{productEan}/alternatives")
    fun getProductAlternatives(
        @Path("productEan") productEan: String,
        @Query("limit") limit: Int,
    ): Single<List<BaseProductInfo>>

    @GET("product/{productEan}/occurrences")
    fun getProductOccurrences(
        @Path("productEan") productEan: String,
    ): Single<Occurrences>

    /**
     * As a suspend function it returns the decoded body directly and throws on a non-2xx status or
     * a network failure.
     */
    @GET("navigations")
    suspend fun getNavigationInfo(): NavigationInfo
}
