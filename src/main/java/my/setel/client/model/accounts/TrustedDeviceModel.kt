package my.setel.client.model.accounts

import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * Represents the trusted device model
 */
data class TrustedDeviceModel(
    /** is device blocked **/
    @SerializedName("isBlocked") val isBlocked: Boolean? = null,
    /** is device verified or not **/
    @SerializedName("verified") val verified: Boolean? = null,
    /** remark about the device **/
    @SerializedName("remark") val remark: String? = null,
    /** session id **/
    @SerializedName("sessionId") val sessionId: String? = null,
    /** id of the device **/
    @SerializedName("deviceId") val deviceId: String? = null,
    /** user id to whom device belongs **/
    @SerializedName("userId") val userId: String? = null,
    /** trusted end date **/
    @SerializedName("trustedEndAt") val trustedEndAt: Any? = null,
    /** type of interface **/
    @SerializedName("interfaceType") val interfaceType: String? = null,
    /** device creation time  **/
    @SerializedName("createdAt") val createdAt: String? = null,
    /** session issued time **/
    @SerializedName("sessionIssuedAt") val sessionIssuedAt: String? = null,
    /** metadata about the device**/
    @SerializedName("deviceMetadata") val deviceMetadata: String? = null,
    /** id of the record **/
    @SerializedName("id") val id: String? = null,
    /** device trusted start date **/
    @SerializedName("trustedStartAt") val trustedStartAt: Date? = null,
    /** is device trusted or not  **/
    @SerializedName("isTrusted") val isTrusted: Boolean? = null,
    /** when device was updated last time**/
    @SerializedName("updatedAt") val updatedAt: String? = null,
)
