/*
 * Maps a campaign progress item from the rewards client model into AchievementProgress.
 */
package app.rewards.ui

import my.setel.client.model.rewards.CampaignProgressItem

/**
 * Expiry comes from the caller, not the item; current and target are converted with toInt.
 */
fun CampaignProgressItem.toAchievementProgress(isExpired: Boolean) = AchievementProgress(
    title = this.description,
    subtitle = this.progressLabel,
    current = this.current.toInt(),
    total = this.target.toInt(),
    isExpired = isExpired
)
