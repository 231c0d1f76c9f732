package my.setel.client.model.membership

import u5.c_2

/**
 * currentTierHeader defaults to empty, and expiredAt and congratulationsMessage to null; appliedAt
 * and both lists have no default, so callers must always supply them.
 */
data class UserTierWithInstructionDto(
    @c_2("userId")
    val userId: String,
    @c_2("currentTier")
    val currentTier: TierDto,
    @c_2("currentTierHeader")
    val currentTierHeader: String = "",
    @c_2("appliedAt")
    val appliedAt: String,
    @c_2("expiredAt")
    val expiredAt: String? = null,
    @c_2("requirementsProgress")
    val requirementsProgress: List<UserTierProgressDto>,
    @c_2("instructions")
    val instructions: List<InstructionDto>,
    @c_2("congratulationsMessage")
    val congratulationsMessage: String? = null,
)
