/*
 * Wraps a partner order reply: the order under the key result, and an error; both may be null.
 */
package com.zaldelin.scanner.models.contract.data.partner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PartnerOrderResponse(
    @SerialName("result") val order: PartnerOrder?,
    val error: PartnerOrderError?
)
