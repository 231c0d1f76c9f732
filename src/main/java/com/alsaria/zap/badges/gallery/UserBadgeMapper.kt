/*
 * Converts a user badge DTO into the gallery Badge model.
 */
package com.alsaria.zap.badges.gallery

import my.setel.client.model.rewards.UserBadgeDto

/**
 * Only the SUBMITTED verification status counts as submitted, and a null expiry flag is read as
 * not expired.
 */
internal fun UserBadgeDto.toBadgeItem() = Badge(
    id = id,
    iconUrl = content.iconUrl,
    title = content.title,
    isSubmitted = verificationStatus == UserBadgeDto.VerificationStatusEnum.SUBMITTED,
    progressPercent = content.campaignProgressPercent,
    periodIndex = periodIndex,
    isExpired = isExpired ?: false,
)
