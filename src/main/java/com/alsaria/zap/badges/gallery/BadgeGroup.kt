/*
 * One gallery section: optional texts and action, its badges, and a callback that receives an
 * operation path.
 */
package com.alsaria.zap.badges.gallery

import my.setel.client.model.rewards.BadgeGroupAction

internal data class BadgeGroup(
    val name: String?,
    val description: String?,
    val action: BadgeGroupAction?,
    val badges: List<Badge>,
    val onActionClick: (operationPath: String) -> Unit,
)
