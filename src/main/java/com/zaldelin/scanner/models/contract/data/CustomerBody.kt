/*
 * Serializable request body that carries one value together with a login and password.
 */
package com.zaldelin.scanner.models.contract.data

import kotlinx.serialization.Serializable

@Serializable
data class CustomerBody (
    val value: String,
    val login: String,
    val password: String,
)
