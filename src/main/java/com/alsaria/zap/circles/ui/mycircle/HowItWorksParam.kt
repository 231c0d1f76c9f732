/*
 * Carries what a how-it-works screen takes: optional per-level member and copy settings, member
 * and monthly limits, and a flag.
 */
package com.alsaria.zap.circles.ui.mycircle

import com.alsaria.zap.model.launchdarkly.HowItWorksCopySettings
import com.alsaria.zap.model.launchdarkly.MaxMembersPerLevelSettings

data class HowItWorksParam(
    val memberNumberPerLevel: MaxMembersPerLevelSettings?,
    val howItWorksCopySettings: HowItWorksCopySettings?,
    val maxCirclesMembersCount: Int,
    val maxMonthlyLimit: Float,
    val isFeatureFlag: Boolean,
)
