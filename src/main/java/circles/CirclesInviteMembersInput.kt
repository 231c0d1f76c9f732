/*
 * Gson request body carrying a PIN and the members to invite.
 */
package circles

import com.google.gson.annotations.SerializedName

data class CirclesInviteMembersInput(

    @SerializedName("pin")
    val pin: String,

    @SerializedName("members")
    val members: List<CirclesMemberInput>

)
