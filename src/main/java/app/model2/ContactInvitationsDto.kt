package app.model2

import u5.c_2

/**
 * The wire key "invitations" must stay as it is for parsing to keep working.
 */
data class ContactInvitationsDto(
    @c_2("invitations") val invitations: List<ContactInvitationDto>
)
