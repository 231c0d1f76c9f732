/*
 * Holds the nullable display fields and an optional action for one reward info entry.
 */
package app.rewards.ui

import my.setel.client.model.rewards.RewardInfoItemActionDto

data class RewardInfo(
    val title: String?,
    val subtitle: String?,
    val imageUrl: String?,
    val action: RewardInfoItemActionDto?,
)
