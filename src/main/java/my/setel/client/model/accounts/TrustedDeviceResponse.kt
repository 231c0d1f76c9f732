package my.setel.client.model.accounts

import com.google.gson.annotations.SerializedName

/**
 * Represents the trusted device response
 */
data class TrustedDeviceResponse(
        /** authorization request id**/
        @SerializedName("authorizationRequestId") val authorizationRequestId: String? = null,
        /** user id**/
        @SerializedName("userId") val userId: String? = null,
        /** device id**/
        @SerializedName("deviceId") val deviceId: String? = null,
        /** device status**/
        @SerializedName("status") val status: StatusEnum? = null
)
