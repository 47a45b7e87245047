/*
 * Params block bundling the credentials, inner params and options, where options defaults to
 * PartnerOrderOptions().
 */
package com.zaldelin.scanner.models.contract.data

import kotlinx.serialization.Serializable

@Serializable
data class PartnerOrderParams(
    val options: PartnerOrderOptions = PartnerOrderOptions(),
    val params: PartnerOrderInnerParams,
    val username: String,
    val password: String
)
