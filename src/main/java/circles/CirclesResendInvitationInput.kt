/*
 * Gson request body pairing a PIN with the invitation token to resend.
 */
package circles

import com.google.gson.annotations.SerializedName

data class CirclesResendInvitationInput(

    @SerializedName("pin")
    val pin: String,

    @SerializedName("invitationToken")
    val invitationToken: String

)
