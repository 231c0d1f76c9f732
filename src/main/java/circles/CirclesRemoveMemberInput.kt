package circles

import u5.c_2

/**
 * Carries member ids for removal; an empty list is sent unchanged.
 */
data class CirclesRemoveMemberInput(

    @c_2("memberIds")
    val memberIds: List<String>

)
