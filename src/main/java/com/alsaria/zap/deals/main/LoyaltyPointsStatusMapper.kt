/*
 * Pairs loyalty points with a visibility flag that is true only when the status is not FROZEN and
 * showSection is true.
 */
package com.alsaria.zap.deals.main

import com.alsaria.zap.model.LoyaltyPoints
import my.setel.client.model.loyalty.StatusEnum

internal class LoyaltyPointsStatusMapper {

    fun runWith(
        points: LoyaltyPoints,
        status: StatusEnum,
        showSection: Boolean
    ): Pair<LoyaltyPoints, Boolean> =
        points to (status != StatusEnum.FROZEN && showSection)

}
