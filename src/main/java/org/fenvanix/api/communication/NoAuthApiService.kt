/*
 * Declares two POST endpoints that each return JwtTokens through a Call the caller must run;
 * migration sends the user UUID in the ZZ-User-Uuid header, not in a body.
 */
package org.fenvanix.api.communication

import org.fenvanix.api.model.JwtTokens
import org.fenvanix.api.model.RefreshTokenRequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface NoAuthApiService {

    @POST("user/token/refresh")
    fun refreshJwtTokens(
        @Body refreshTokenRequestBody: RefreshTokenRequestBody
    ): Call<JwtTokens>

    @POST("user/migrate")
    fun migrateUser(
        @Header("ZZ-User-Uuid") userUuid: String
    ): Call<JwtTokens>
}
