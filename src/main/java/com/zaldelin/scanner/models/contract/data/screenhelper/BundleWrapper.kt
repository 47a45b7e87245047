package com.zaldelin.scanner.models.contract.data.screenhelper

import android.os.Parcelable
import com.zaldelin.scanner.models.contract.data.esign.BundleDocument
import kotlinx.parcelize.Parcelize

/**
 * What the documents screen shows: a page of bundles, or an empty state (icon, label, text, button).
 * The first six parameters are other names the view model's callers give to the six after them.
 */
@Parcelize
data class BundleWrapper(
    val documents: List<BundleDocument> = listOf(),
    val paginationOffset: Int = 0,
    val hasMorePages: Boolean = false,
    val isEmpty: Boolean = false,
    val icon: Int = 0,
    val description: String? = null,
    val bundles: List<BundleDocument> = documents,
    val nextOffset: Int = paginationOffset,
    val hasNext: Boolean = hasMorePages,
    val hasError: Boolean = isEmpty,
    val errorIcon: Int = icon,
    val errorDate: String? = description,
    val errorLabel: String? = null,
    val button: String? = null,
    val signatory: String = "",
    val showSignCancelButton: Boolean = false,
    val showDebtButton: Boolean = false,
    val isVisible: Boolean = false,
    val isSavePreviousState: Boolean = false,
    val isView: Boolean = false,
    val isBundlesFromArchive: Boolean = false,
    val isConfirmed: Boolean = false,
) : Parcelable
