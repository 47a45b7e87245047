/*
 * Serializable result with matched orders, mark codes not found and a description.
 */
package com.zaldelin.scanner.models.contract.data.scanner

import kotlinx.serialization.Serializable

@Serializable
data class OrderResponse(val dShipments: MutableList<Order> = mutableListOf(),
                         val marksNotFound: MutableList<String> = mutableListOf(),
                         val description: String = "") {
    /**
     * Declared in the body, so equals and hashCode ignore it.
     */
    var orderCodeError: String = ""
}
