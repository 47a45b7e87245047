/*
 * An error's code and message, defaulting to 0 and empty when absent from JSON.
 */
package com.zaldelin.scanner.models.contract.data.partner

import kotlinx.serialization.Serializable

@Serializable
data class PartnerOrderError(
    val code: Int = 0,
    val message: String = ""
)
