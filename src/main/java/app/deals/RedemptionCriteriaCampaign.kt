/*
 * Campaign details in which every field, including unlock state and linked badges, may be null.
 */
package app.deals

data class RedemptionCriteriaCampaign(
    val id: String?,
    val name: String?,
    val description: String?,
    val isUnlocked: Boolean?,
    val linkedBadges: List<RedemptionCriteriaLinkedBadge>?,
)
