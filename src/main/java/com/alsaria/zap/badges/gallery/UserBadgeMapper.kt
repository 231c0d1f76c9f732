package com.alsaria.zap.badges.gallery

import my.setel.client.model.rewards.UserBadgeDto

internal fun UserBadgeDto.toBadgeItem() = Badge(
    id = id,
    iconUrl = content.iconUrl,
    title = content.title,
    isForVerification = verificationStatus == UserBadgeDto.VerificationStatusEnum.SUBMITTED,
    campaignProgressPercent = content.campaignProgressPercent,
    statusText = periodIndex,
    isExpired = isExpired ?: false,
)
