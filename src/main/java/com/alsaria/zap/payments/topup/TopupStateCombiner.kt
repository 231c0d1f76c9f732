/*
 * Merges top-up config, balance, goal duration and a flag into one quadruple.
 */
package com.alsaria.zap.payments.topup

import com.alsaria.zap.utils.Quadruple
import domain.TopupConfig
import my.setel.client.model.experience.TopupValue
import my.setel.client.model.rewards.GoalRemainingDurationResponseDto

object TopupStateCombiner {
    suspend fun combine(
        triple: Triple<TopupConfig, TopupValue?, List<Int>>?,
        goal: GoalRemainingDurationResponseDto?,
        enabled: Boolean,
    ): Quadruple<TopupConfig, TopupValue?, GoalRemainingDurationResponseDto?, Boolean>? {
        // A null triple yields null. The integer list inside the triple is discarded.
        val (config, balance, _) = triple ?: return null
        return Quadruple(config, balance, goal, enabled)
    }
}
