package my.setel.client.model.accounts

import u5.c_2

/**
 * Represents the trusted device response
 */
data class TrustedDeviceResponse(
        /** authorization request id**/
        @c_2("authorizationRequestId") val authorizationRequestId: String? = null,
        /** user id**/
        @c_2("userId") val userId: String? = null,
        /** device id**/
        @c_2("deviceId") val deviceId: String? = null,
        /** device status**/
        @c_2("status") val status: StatusEnum? = null
)
