/*
 * JSON-RPC 2.0 getOrder envelope with id 1, where only params must be supplied; kotlinx writes
 * defaults only when encodeDefaults is enabled.
 */
package com.zaldelin.scanner.models.contract.data

import kotlinx.serialization.Serializable

@Serializable
data class PartnerOrderRequest(
    val method: String = "getOrder",
    val jsonrpc: String = "2.0",
    val id: Int = 1,
    val params: PartnerOrderParams
)
