/*
 * Holds the reply after an invitation is cancelled, with member status and cancel time kept as raw
 * strings; only fullName is declared nullable.
 */
package my.setel.client.model.circles

import com.google.gson.annotations.SerializedName

data class CirclesCancelInvitationResponse(
    @SerializedName("id") val id: String,
    @SerializedName("userId") val userId: String,
    @SerializedName("fullName") val fullName: String?,
    @SerializedName("invitationToken") val invitationToken: String,
    @SerializedName("memberStatus") val memberStatus: String,
    @SerializedName("cancelDatetime") val cancelDateTime: String
)
