/*
 * Builds a MembershipTier from a tier DTO, taking only the first listed instruction.
 */
package rewards2

import my.setel.client.model.membership.UserTierWithInstructionDto

fun UserTierWithInstructionDto.toMembershipTier(): MembershipTier {
    return MembershipTier(
        title = this.currentTier.title?.toString(),
        icon = this.currentTier.icons.invertedIconUrl,
        fuelMultiplier = this.currentTier.multiplier,
        instruction = this.instructions.firstOrNull()?.tierInstruction ?: ""
    )
}
