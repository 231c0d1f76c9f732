/*
 * Invite results split into Setel users and non-users; a list absent from the JSON stays null, not
 * empty.
 */
package my.setel.client.model.circles

import com.google.gson.annotations.SerializedName

data class CirclesInviteMembersResponse(
    @SerializedName("sentSetelUsers") val sentSetelUsers: List<CirclesMemberInviteResponse>? = null,
    @SerializedName("nonSetelUsers") val nonSetelUsers: List<CirclesMemberInviteResponse>? = null
)
