/*
 * Carries an order's code and id, serialized under the JSON keys norder and idorder.
 */
package com.zaldelin.scanner.models.contract.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PartnerOrderInnerParams(
    @SerialName("norder")
    val orderCode: String?,
    @SerialName("idorder")
    val orderId: String?
)
