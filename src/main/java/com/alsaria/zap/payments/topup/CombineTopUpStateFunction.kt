/*
 * Packs the state triple's first two values, the goal duration and eligibility into one Quadruple.
 */
package com.alsaria.zap.payments.topup

import my.setel.client.model.experience.TopupValue
import my.setel.client.model.rewards.GoalRemainingDurationResponseDto
import com.alsaria.zap.utils.Quadruple

internal object CombineTopUpStateFunction {
    /**
     * A null state yields null, while a null goal is kept inside the result.
     */
    suspend fun invokeTyped(
        state: Triple<Boolean, TopupValue, List<Int>>?,
        goal: GoalRemainingDurationResponseDto?,
        eligible: Boolean,
    ) = state?.let { Quadruple(it.first, it.second, goal, eligible) }
}
