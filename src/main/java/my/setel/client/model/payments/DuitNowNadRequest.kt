/*
 * Request body for a proxy registration. The Kotlin name participantId is written to JSON as
 * oriParticipantId, and the four non-null fields must be given when it is built.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

data class DuitNowNadRequest(
    @SerializedName("registrationType")
    val registrationType: RegistrationType,
    @SerializedName("registrationId")
    val registrationId: String? = null,
    @SerializedName("oriParticipantId")
    val participantId: String? = null,
    @SerializedName("proxyType")
    val proxyType: ProxyType,
    @SerializedName("proxyValue")
    val proxyValue: String,
    @SerializedName("accountId")
    val accountId: String? = null,
    @SerializedName("pinToken")
    val pinToken: String
)
