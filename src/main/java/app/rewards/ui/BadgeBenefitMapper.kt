/*
 * Maps a badge benefit item from the rewards client model into BadgeBenefit.
 */
package app.rewards.ui

import my.setel.client.model.rewards.BadgeBenefitItemDto
import my.setel.client.model.rewards.UserBadgeDto

/**
 * The item's subtitle becomes the description; the badge status is supplied by the caller.
 */
fun BadgeBenefitItemDto.toBadgeBenefit(badgeStatus: UserBadgeDto.StatusEnum?) = BadgeBenefit(
    title = this.title,
    description = this.subtitle,
    badgeStatus = badgeStatus,
)
