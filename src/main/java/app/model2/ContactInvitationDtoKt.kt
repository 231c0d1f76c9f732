/*
 * Converts an invitation DTO into a Contact by passing the id and the timestamp positionally, so
 * their order matters.
 */
package app.model2

import contacts.Contact

fun ContactInvitationDto.toContactInvitation() =
    Contact(
        contactId,
        invitationTimestamp
    )
