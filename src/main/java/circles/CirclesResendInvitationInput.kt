package circles

import u5.c_2

/**
 * Resending requires the pin together with the invitation token.
 */
data class CirclesResendInvitationInput(

    @c_2("pin")
    val pin: String,

    @c_2("invitationToken")
    val invitationToken: String

)
