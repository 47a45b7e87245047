/*
 * Options object sent with a partner order request, defaulting to fetch row and lang ru.
 */
package com.zaldelin.scanner.models.contract.data

import kotlinx.serialization.Serializable

@Serializable
data class PartnerOrderOptions(
    val fetch: String = "row",
    val lang: String = "ru"
)
