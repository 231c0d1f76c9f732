/*
 * Gson-serialized log entry that ties a session id and an event-time string to one event type, all
 * three required.
 */
package my.setel.client.model.verifications

import com.google.gson.annotations.SerializedName

data class CreateVerificationLog(
    @SerializedName("eKYCSessionId") val eKYCSessionId: String,
    @SerializedName("eventAt") val eventAt: String,
    @SerializedName("event") val event: CreateVerificationLogType
)
