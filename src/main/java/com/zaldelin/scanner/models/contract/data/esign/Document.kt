/*
 * An id and name pair, decoded from JSON and parcelled by the Parcelize plugin.
 */
package com.zaldelin.scanner.models.contract.data.esign

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Document(
    val id: String,
    val name: String
) : Parcelable
