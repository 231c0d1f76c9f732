package app.model2

import u5.c_2

/**
 * The JSON key "date" maps onto invitationTimestamp, so renaming the property keeps the wire
 * format.
 */
data class ContactInvitationDto(
    @c_2("contactId") val contactId: String,
    @c_2("date") val invitationTimestamp: Int
)
