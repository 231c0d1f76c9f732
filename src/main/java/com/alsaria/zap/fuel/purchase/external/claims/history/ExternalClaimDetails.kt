/*
 * Holds one claim's id, submission date, status, points and optional receipt image URL, made
 * Parcelable by @Parcelize. Gson reads and writes the status as its plain string through
 * ClaimStatus.Adapter.
 */
package com.alsaria.zap.fuel.purchase.external.claims.history

import android.os.Parcelable
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.JsonAdapter
import java.util.Date

@Parcelize
data class ExternalClaimDetails(
    val id: String,
    val submissionDate: Date,
    val status: ClaimStatus,
    val pointsEarned: String,
    val receiptImageUrl: String?,
) : Parcelable {
    @JsonAdapter(ClaimStatus.Adapter::class)
    enum class ClaimStatus(val value: String) {
        APPROVED("APPROVED"),
        REJECTED("REJECTED"),
        PROCESSING("PROCESSING");

        /**
         * The text is the same as the wire value, so logs and string templates show it.
         */
        override fun toString(): String {
            return value
        }

        companion object {
            /**
             * Matching is exact and case-sensitive, and text matching no constant, such as
             * "approved", gives null.
             */
            fun fromValue(text: String) = values().find { it.value == text }
        }

        class Adapter : TypeAdapter<ClaimStatus>() {
            override fun read(jsonReader: JsonReader): ClaimStatus? {
                // An unknown status string reads as null rather than throwing.
                return fromValue(jsonReader.nextString().toString())
            }

            override fun write(jsonWriter: JsonWriter, enumeration: ClaimStatus) {
                // Writes the same string that read accepts, so a value round-trips.
                jsonWriter.value(enumeration.value)
            }
        }
    }
}
