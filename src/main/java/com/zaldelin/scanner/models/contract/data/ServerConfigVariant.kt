/*
 * Names a partner and gate URL pair, with isCurrent defaulting to false.
 */
package com.zaldelin.scanner.models.contract.data

data class ServerConfigVariant(
    val name: String,
    val partnerUrl: String,
    val gateUrl: String,
    val isCurrent: Boolean = false
)
