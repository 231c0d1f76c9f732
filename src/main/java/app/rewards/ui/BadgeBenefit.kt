/*
 * Holds a badge benefit's display text together with the status of its badge.
 */
package app.rewards.ui

import my.setel.client.model.rewards.UserBadgeDto

data class BadgeBenefit(
    val title: String,
    val description: String?,
    val badgeStatus: UserBadgeDto.StatusEnum?,
)
