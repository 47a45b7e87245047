/*
 * Declares five Retrofit suspend calls, each taking the user's login: one GET that sends login and
 * mark in the query string, and four form-encoded POSTs that send their arguments as body fields.
 * Each call suspends until Retrofit has decoded the response into the declared type.
 */
package com.zaldelin.scanner

import com.zaldelin.scanner.models.contract.data.GateResponse
import com.zaldelin.scanner.models.contract.data.QRLink
import com.zaldelin.scanner.models.contract.data.scanner.OrderResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

// The gate's payment, signing and return-check calls (GATE_BASE_URL)
interface RemoteApi {
    @GET("shipments")
    suspend fun getShipments(@Query("login") login: String, @Query("mark") mark: String): OrderResponse

    @FormUrlEncoded
    @POST("payments/order")
    suspend fun getOrderPaymentLink(
        @Field("login") login: String,
        @Field("amount") amount: String,
        @Field("orderCode") orderCode: String
    ): QRLink

    @FormUrlEncoded
    @POST("payments/top-up")
    suspend fun getTopUpLink(@Field("login") login: String, @Field("amount") amount: String): QRLink

    /**
     * This call and signBundle send the password in the form along with the login. Here the order
     * is named by a numeric id, not by the string code that getOrderPaymentLink takes.
     */
    @FormUrlEncoded
    @POST("orders/pay-from-balance")
    suspend fun payFromBalance(
        @Field("login") login: String,
        @Field("password") password: String,
        @Field("orderId") orderId: Long
    ): GateResponse

    /**
     * Retrofit writes isCons into the form as text, true or false.
     */
    @FormUrlEncoded
    @POST("esign/sign")
    suspend fun signBundle(
        @Field("login") login: String,
        @Field("password") password: String,
        @Field("bundleCode") bundleCode: String,
        @Field("isCons") isCons: Boolean
    ): GateResponse
}
