/*
 * Shows onboarding only when the home screen is usable, onboarding is requested and it is not yet
 * completed.
 */
package com.alsaria.zap.dashboard

private class ShowFlagsCombiner : suspend (Boolean, Boolean, Boolean) -> Boolean {
    override suspend fun invoke(
        canUseHomeScreen: Boolean,
        showOnboarding: Boolean,
        onboardingCompleted: Boolean,
    ): Boolean = canUseHomeScreen && showOnboarding && onboardingCompleted.not()
}
