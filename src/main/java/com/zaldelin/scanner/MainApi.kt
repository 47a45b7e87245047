/*
 * Declares the gate's HTTP endpoints as Retrofit suspend functions. Each call suspends until the
 * response is converted to its return type, and each path is resolved against the base URL the
 * Retrofit instance was built with. Calls that carry credentials send them as form fields while
 * their other parameters stay in the query string. DocumentsApi reaches download through
 * ApiProvider.mainApi().
 */
package com.zaldelin.scanner

import com.zaldelin.scanner.models.contract.data.Customer
import com.zaldelin.scanner.models.contract.data.CustomerBody
import com.zaldelin.scanner.models.contract.data.CustomerOra
import com.zaldelin.scanner.models.contract.data.DataResponse
import com.zaldelin.scanner.models.contract.data.DeliveryInfoResponse
import com.zaldelin.scanner.models.contract.data.Empty
import com.zaldelin.scanner.models.contract.data.GateResponse
import com.zaldelin.scanner.models.contract.data.HandOrderRequest
import com.zaldelin.scanner.models.contract.data.MarksResponse
import com.zaldelin.scanner.models.contract.data.esign.BundleResponse
import com.zaldelin.scanner.models.contract.data.esign.Profile
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

// The gate's calls (GATE_BASE_URL); the login and password go in a form body, never in the address
interface MainApi {
    @FormUrlEncoded
    @POST("login")
    suspend fun login(@Field("login") login: String, @Field("password") password: String): Profile

    @POST("logout")
    suspend fun logout(): Empty

    @GET("config")
    suspend fun fetchConfig(): Map<String, String>

    @POST("consultants/search")
    suspend fun searchConsultant(@Body body: CustomerBody): Customer

    /**
     * Only the credentials are form fields; customerId is a query parameter and so appears in the
     * request URL.
     */
    @FormUrlEncoded
    @POST("customers")
    suspend fun getCustomer(
        @Field("login") login: String,
        @Field("password") password: String,
        @Query("customerId") customerId: String
    ): CustomerOra

    @GET("orders/id")
    suspend fun getOrderId(@Query("number") number: String): DataResponse

    @FormUrlEncoded
    @POST("orders/delivery-info")
    suspend fun getDeliveryInfo(
        @Field("login") login: String,
        @Field("password") password: String,
        @Query("orderId") orderId: Long
    ): DeliveryInfoResponse

    /**
     * orderId is substituted into the path segment, so 42 gives orders/42/marks.
     */
    @GET("orders/{orderId}/marks")
    suspend fun getMarks(@Path("orderId") orderId: Long): MarksResponse

    @POST("orders/hand")
    suspend fun submitHandOrder(@Body request: HandOrderRequest): GateResponse

    @FormUrlEncoded
    @POST("esign/bundles")
    suspend fun getBundles(
        @Field("login") login: String,
        @Field("password") password: String,
        @Query("isCons") isCons: Boolean
    ): BundleResponse

    @FormUrlEncoded
    @POST("esign/archive")
    suspend fun getArchive(
        @Field("login") login: String,
        @Field("password") password: String,
        @Query("isCons") isCons: Boolean,
        @Query("offset") offset: Int,
        @Query("type") type: String?,
        @Query("from") fromDate: String?,
        @Query("to") toDate: String?
    ): BundleResponse

    @Streaming
    @FormUrlEncoded
    @POST("esign/files")
    suspend fun download(
        @Field("login") login: String,
        @Field("password") password: String,
        @Query("bundleCode") bundleCode: String?,
        @Query("documentId") documentId: String,
        @Query("isCons") isCons: Boolean
    ): ResponseBody

    @Streaming
    @GET("cabinet/archive/files")
    suspend fun downloadArchive(@Query("documentId") documentId: String): ResponseBody
}
