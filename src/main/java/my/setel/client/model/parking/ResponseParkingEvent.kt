/*
 * Holds the session id that a parking event response returns as "session_id".
 */
package my.setel.client.model.parking

import com.google.gson.annotations.SerializedName

data class ResponseParkingEvent(
    @SerializedName("session_id") val sessionId: String? = null
)
