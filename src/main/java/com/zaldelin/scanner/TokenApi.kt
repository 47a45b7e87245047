/*
 * Fetches an access token with a GET, and posts a list of target strings with a caller-supplied
 * Authorization header, which the shared client leaves in place.
 */
package com.zaldelin.scanner

import com.zaldelin.scanner.models.contract.data.GateResponse
import com.zaldelin.scanner.models.contract.data.scanner.Token
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

// Access tokens and the targets sent with one (GATE_BASE_URL)
interface TokenApi {
    @GET("token")
    suspend fun fetch(): Token

    @POST("token/targets")
    suspend fun send(@Header("Authorization") authorization: String, @Body targets: List<String>): GateResponse
}
