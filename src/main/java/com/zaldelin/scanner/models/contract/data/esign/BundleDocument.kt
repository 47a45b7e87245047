/*
 * Holds one bundle of documents to sign: its code, type, name, number, an optional date and the
 * Document entries inside it, plus mutable archive and signed flags that both start false.
 */
package com.zaldelin.scanner.models.contract.data.esign

import android.os.Parcelable
import app.ui.common.DateFormats
import java.util.Date
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import serializers.DateSerializer

/**
 * Both forms apply, so DateSerializer handles the date for serialized data, while parcels rebuild
 * correctDate from date through the constructor.
 */
@Serializable
@Parcelize
data class BundleDocument(
        val code: String,
        val type: String,
        val name: String,
        val number: String,
        @Serializable(with = DateSerializer::class)
        val date: Date?,
        val documents: List<Document>,
        var isArchive: Boolean = false,
        var isSigned: Boolean = false
) : Parcelable {

    // Formatted date; serialized but not written to the parcel
    @IgnoredOnParcel
    val correctDate = date?.let { DateFormats.dotDateFormat.format(date) }

    // A bundle is signed under its code
    val signature_id: String
        get() = code
}
