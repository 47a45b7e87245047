/*
 * Pairs a partner URL with a gate URL for one server setup.
 */
package com.zaldelin.scanner.models.contract.data

data class ServerConfig(
    val partnerUrl: String,
    val gateUrl: String
)
