/*
 * Declares endpoints for user properties, product photo upload and submission, product comparison
 * and product report data, and mixes Call, RxJava and suspend return types.
 */
package org.fenvanix.api.communication

import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.fenvanix.api.model.CompareProductsDeeplink
import org.fenvanix.api.model.CompareProductsParams
import org.fenvanix.api.model.UserProperties
import org.fenvanix.api.model.addproduct.ProductCategoryApiModel
import org.fenvanix.api.model.addproduct.ProductReportTypeApiModel
import org.fenvanix.api.model.addproduct.UploadProductPhotoResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Url

interface UserAuthorizedApiService {
    /**
     * Call<Unit> discards the response body, and the caller must execute or enqueue it.
     */
    @PATCH("user/properties")
    fun updateUserProperties(
        @Body userProperties: UserProperties
    ): Call<Unit>

    @Multipart
    @POST
    fun uploadProductPhoto(
        @Url url: String,
        @Part photoFile: MultipartBody.Part,
    ): Single<UploadProductPhotoResponse>

    @POST
    fun submitProductPhotos(
        @Url url: String,
        @Body requestBody: RequestBody,
    ): Completable

    @POST("products/compare")
    fun createProductsComparison(
        @Body params: CompareProductsParams,
    ): Single<CompareProductsDeeplink>

    /**
     * Suspend endpoints return the decoded list and throw on a non-2xx status.
     */
    @GET("product/report/categories")
    suspend fun getProductCategories(): List<ProductCategoryApiModel>

    @GET("product/{ean}/report/flow")
    suspend fun getProductReportTypes(
        @Path("ean") ean: String
    ): List<ProductReportTypeApiModel>
}
