/*
 * Assembles the multi next-best-action rule from settings, content, user preferences and two
 * Booleans.
 */
package com.alsaria.zap.dashboard

import app.model.UserPreferences
import com.alsaria.zap.model.experience.NextBestActionContent
import com.alsaria.zap.model.launchdarkly.MultiNBASettings
import app.dashboard.home.MultiNBARule

internal class NextBestActionMapper : suspend (Boolean, MultiNBASettings?, List<NextBestActionContent>?, UserPreferences?, Boolean) -> MultiNBARule {
    override suspend fun invoke(
        p1: Boolean,
        p2: MultiNBASettings?,
        p3: List<NextBestActionContent>?,
        p4: UserPreferences?,
        p5: Boolean
    ): MultiNBARule {
        // Argument order differs from parameter order: p1 goes last and p5 second to last. Missing
        // settings or preferences give false, null content becomes an empty list, and the title is
        // null without p2.
        return MultiNBARule(
            p2?.enable ?: false,
            p2?.title,
            p3.orEmpty(),
            p4?.personalisedContentFeedOnboardingPreference?.isEnabled() ?: false,
            p5,
            p1
        )
    }
}
