/*
 * Sends one partner order request as a POST to rpc under the partner base URL and returns the
 * decoded response.
 */
package com.zaldelin.scanner

import com.zaldelin.scanner.models.contract.data.PartnerOrderRequest
import com.zaldelin.scanner.models.contract.data.partner.PartnerOrderResponse
import retrofit2.http.Body
import retrofit2.http.POST

// The partner's JSON-RPC service (PARTNER_BASE_URL)
interface PartnerOrderApi {
    @POST("rpc")
    suspend fun submit(@Body request: PartnerOrderRequest): PartnerOrderResponse
}
