/*
 * Badge linked to a campaign, with optional id, name and content.
 */
package app.deals

data class RedemptionCriteriaLinkedBadge(
    val id: String?,
    val name: String?,
    val content: BadgeContent?,
)
