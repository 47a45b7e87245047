/*
 * Lets kotlinx.serialization read and write java.util.Date as a string formatted by
 * DateFormats.isoDateFormat.
 */
package serializers

import app.ui.common.DateFormats
import java.util.Date
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Dates travel as yyyy-MM-dd
object DateSerializer : KSerializer<Date> {
    /**
     * A primitive string kind, so a date is encoded as one plain string value.
     */
    override val descriptor = PrimitiveSerialDescriptor("Date", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Date) =
        encoder.encodeString(DateFormats.isoDateFormat.format(value))

    /**
     * Any text the format cannot parse makes decoding fail; no fallback date is produced.
     */
    override fun deserialize(decoder: Decoder): Date =
        DateFormats.isoDateFormat.parse(decoder.decodeString())!!
}
