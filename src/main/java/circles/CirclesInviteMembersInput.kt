package circles

import u5.c_2

/**
 * Serialized keys come from the annotation values, so renaming properties keeps the payload
 * unchanged.
 */
data class CirclesInviteMembersInput(

    @c_2("pin")
    val pin: String,

    @c_2("members")
    val members: List<CirclesMemberInput>

)
