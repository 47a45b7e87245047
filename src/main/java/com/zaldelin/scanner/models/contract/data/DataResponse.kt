/*
 * Serializable reply; absent fields decode as success true, message null, data 0.
 */
package com.zaldelin.scanner.models.contract.data

import kotlinx.serialization.Serializable

@Serializable
data class DataResponse(
    val success: Boolean = true,
    val message: String? = null,
    val data: Long = 0L
)
