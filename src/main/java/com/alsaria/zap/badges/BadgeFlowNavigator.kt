package com.alsaria.zap.badges

import my.setel.client.model.rewards.UserBadgeDto

/**
 * The steps of the badge flow that its child screens ask their parent (BadgeFlowFragment) for.
 */
interface BadgeFlowNavigator {
    fun showVerificationSuccess(subHeaderText: String, userBadgeId: String, periodIndex: Int)

    fun showVerification(userBadge: UserBadgeDto)

    fun exitFlow()

    fun popVerification()
}
