package com.alsaria.zap.dashboard

import com.alsaria.zap.dashboard.activityCard.ActivityCard
import app.dashboard.home.ActivityCardNBARule

/**
 * Wraps the activity loading flag and cards together with the activity card rule.
 */
internal object ActivityLocationCombiner {
    /**
     * Only repackages the values; the activity pair is not inspected or changed.
     */
    suspend fun combine(
        activityPair: Pair<Boolean, List<ActivityCard>>,
        locationState: ActivityCardNBARule?
    ): Triple<Boolean, List<ActivityCard>, ActivityCardNBARule?> =
        Triple(activityPair.first, activityPair.second, locationState)
}
