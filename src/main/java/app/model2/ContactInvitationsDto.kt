/*
 * Gson wrapper for the "invitations" JSON array, with each element parsed as a
 * ContactInvitationDto.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class ContactInvitationsDto(
    @SerializedName("invitations") val invitations: List<ContactInvitationDto>
)
