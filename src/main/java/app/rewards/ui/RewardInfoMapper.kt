/*
 * Copies each field of a reward info item one-to-one into RewardInfo.
 */
package app.rewards.ui

import my.setel.client.model.rewards.RewardInfoItemDto

fun RewardInfoItemDto.toRewardInfo(): RewardInfo = RewardInfo(
    title = this.title,
    subtitle = this.subtitle,
    imageUrl = this.imageUrl,
    action = this.action,
)
