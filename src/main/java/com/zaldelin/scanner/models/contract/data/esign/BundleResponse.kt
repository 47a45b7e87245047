/*
 * Holds one page of bundles from a server answer, together with its paging counts and error
 * fields, and carries it between screens as a Parcelable or as serialized data; the getters below
 * derive the next page's request from the counts.
 */
package com.zaldelin.scanner.models.contract.data.esign

import android.os.Parcelable
import java.io.IOException
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class BundleResponse(
    val success: Boolean = true,
    val pageNumber: Int = 0,
    val pageSize: Int = 0,
    val numberOfElements: Int = 0,
    val totalPages: Int = 0,
    val totalElements: Int = 0,
    var bundles: List<BundleDocument> = listOf(),
    val signatory: String = "",
    val errorType: String = "",
    val message: String = ""
) : Parcelable {
    /**
     * Treats pageNumber as zero-based: with totalPages 3, page 1 leaves 2 > 1 (true), while page 2
     * leaves 1 (false).
     */
    val hasNext: Boolean
        get() = this.totalPages - this.pageNumber > 1

    /**
     * Items skipped before the next page, e.g. pageNumber 1 and pageSize 20 give 40.
     */
    val nextOffset: Int
        get() = (this.pageNumber + 1) * this.pageSize
    val isValidationError: Boolean
        get() = !this.success && this.errorType == "VALIDATION_ERROR"

    // The bundles of an answer that succeeded; a refused call fails with the server's message
    fun result(): List<BundleDocument> = if (success) bundles else throw IOException(message)
}
