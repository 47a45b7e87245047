/*
 * An access token and its type, each empty when absent from JSON.
 */
package com.zaldelin.scanner.models.contract.data.scanner

import kotlinx.serialization.Serializable

@Serializable
data class Token(
    val accessToken: String = "",
    val tokenType: String = ""
)
