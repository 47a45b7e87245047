/*
 * A server reply's success flag and message, each defaulting when absent.
 */
package com.zaldelin.scanner.models.contract.data

import kotlinx.serialization.Serializable

@Serializable
data class GateResponse(
    val success: Boolean = false,
    val message: String = ""
)
