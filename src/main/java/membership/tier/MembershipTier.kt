package membership.tier

import my.setel.client.model.membership.TierDto

/**
 * The explicit toString spells out the name MembershipTier and every field, as logs show it.
 */
data class MembershipTier(
    val title: TierDto.TierTypeEnum?,
    val pointMultiplier: String,
    val tierInstruction: String,
    val tierDescription: String,
    val progress: Float,
    val headerBackgroundColor: String
) {
    override fun toString(): String =
        "MembershipTier(title=" + title + ", pointMultiplier=" + pointMultiplier +
            ", tierInstruction=" + tierInstruction + ", tierDescription=" + tierDescription +
            ", progress=" + progress + ", headerBackgroundColor=" + headerBackgroundColor + ")"
}
