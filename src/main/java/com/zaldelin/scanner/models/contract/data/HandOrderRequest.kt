/*
 * Serializable request carrying login credentials, an order id, an idpKind value and an optional
 * comment.
 */
package com.zaldelin.scanner.models.contract.data

import kotlinx.serialization.Serializable

@Serializable
data class HandOrderRequest(
    val login: String,
    val password: String,
    val orderId: Long,
    val idpKind: Long,
    val spComment: String?
)
