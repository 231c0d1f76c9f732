/*
 * Lets Moshi convert between ISO date-time text and LocalDateTime through two annotated methods
 * that share one formatter; any offset or zone in parsed text is dropped, and malformed text
 * throws.
 */
package zendesk.eltero.android.internal.rest.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

@Suppress("unused")
internal class LocalDateTimeJsonAdapter {
    private val formatter = DateTimeFormatter.ISO_DATE_TIME

    @FromJson
    fun fromJson(dateTimeString: String): LocalDateTime {
        return LocalDateTime.parse(dateTimeString, formatter)
    }

    @ToJson
    fun toJson(dateTime: LocalDateTime): String {
        return dateTime.format(formatter)
    }
}
