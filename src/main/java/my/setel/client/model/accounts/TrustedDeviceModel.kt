package my.setel.client.model.accounts

import java.util.Date
import u5.c_2

/**
 * Represents the trusted device model
 */
data class TrustedDeviceModel(
    /** is device blocked **/
    @c_2("isBlocked") val isBlocked: Boolean? = null,
    /** is device verified or not **/
    @c_2("verified") val verified: Boolean? = null,
    /** remark about the device **/
    @c_2("remark") val remark: String? = null,
    /** session id **/
    @c_2("sessionId") val sessionId: String? = null,
    /** id of the device **/
    @c_2("deviceId") val deviceId: String? = null,
    /** user id to whom device belongs **/
    @c_2("userId") val userId: String? = null,
    /** trusted end date **/
    @c_2("trustedEndAt") val trustedEndAt: Any? = null,
    /** type of interface **/
    @c_2("interfaceType") val interfaceType: String? = null,
    /** device creation time  **/
    @c_2("createdAt") val createdAt: String? = null,
    /** session issued time **/
    @c_2("sessionIssuedAt") val sessionIssuedAt: String? = null,
    /** metadata about the device**/
    @c_2("deviceMetadata") val deviceMetadata: String? = null,
    /** id of the record **/
    @c_2("id") val id: String? = null,
    /** device trusted start date **/
    @c_2("trustedStartAt") val trustedStartAt: Date? = null,
    /** is device trusted or not  **/
    @c_2("isTrusted") val isTrusted: Boolean? = null,
    /** when device was updated last time**/
    @c_2("updatedAt") val updatedAt: String? = null,
)
