package membership.tier

import my.setel.client.model.membership.TierDto

/**
 * The explicit toString uses the name MembershipTier, not MembershipTier2, so logs keep the
 * shorter label.
 */
data class MembershipTier2(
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
