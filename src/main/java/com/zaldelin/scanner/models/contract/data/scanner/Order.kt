/*
 * Holds one scanned order document that can be passed as a Parcelable or serialized. correctDate
 * copies the document date into correctedDate, rewritten from ISO to dot form when it parses, and
 * isAppliedMask checks the document number against fixed masks.
 */
package com.zaldelin.scanner.models.contract.data.scanner

import android.os.Parcelable
import app.ui.common.DateFormats
import java.text.ParseException
import java.util.Date
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Only constructor properties go into the parcel and the serialized form, and the mask list is
 * rebuilt for each instance.
 */
@Parcelize
@Serializable
data class Order(val id: Long = 0,
                 val externalDocNum: String = "",
                 val externalDocDate: String = "",
                 var correctedDate: String = "",
                 var marks: List<String> = emptyList(),
                 var creationTime: Long = System.currentTimeMillis()
    ) : Parcelable {

    // Accepted document number masks, e.g. 1234-1234567 or 12345-123456789-1
    @Transient
    private val regexes = arrayOf(
        """\d{4}-\d{7}""".toRegex(),
        """\d{4}-\d{7}-\d""".toRegex(),
        """\d{4}-\d{8}""".toRegex(),
        """\d{4}-\d{8}-\d""".toRegex(),
        """\d{4}-\d{9}""".toRegex(),
        """\d{4}-\d{9}-\d""".toRegex(),
        """\d{5}-\d{7}""".toRegex(),
        """\d{5}-\d{7}-\d""".toRegex(),
        """\d{5}-\d{8}""".toRegex(),
        """\d{5}-\d{8}-\d""".toRegex(),
        """\d{5}-\d{9}""".toRegex(),
        """\d{5}-\d{9}-\d""".toRegex(),
    )

    /**
     * Must be called explicitly, and a date that fails to parse is kept as raw text.
     */
    fun correctDate() {
        correctedDate = externalDocDate
        var date: Date? = null

        try {
            date = DateFormats.instance.isoDateFormat.parse(externalDocDate)
        } catch (e: ParseException) {}

        if (date != null)
            correctedDate = DateFormats.instance.dotDateFormat.format(date)
    }

    fun isAppliedMask(): Boolean {
        // A blank number fails at once, and matches needs the whole string, so 1234-1234567 passes
        // but 1234-1234567x does not.
        if(externalDocNum.isNotBlank())
            for (reg in regexes) {
                if (reg.matches(externalDocNum))
                    return true
            }
        return false
    }
}
