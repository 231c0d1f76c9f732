/*
 * Builds the NavDirections for actions leaving the onboarding fragment. Each one is an
 * ActionOnlyNavDirections that carries only an action id and no arguments.
 */
package com.alsaria.zap.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alsaria.zap.R

/**
 * The private constructor means callers reach these only through the companion functions.
 */
class OnboardingFragmentDirections private constructor() {
  companion object {
    fun actionOnboardingFragmentToOnboardingAddCardIntroFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboardingFragment_to_onboardingAddCardIntroFragment)

    fun actionOnboardingFragmentToOnboardingTopupFlowFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboardingFragment_to_onboardingTopupFlowFragment)

    fun actionOnboardingFragmentToOnboardingTopupIntroFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboardingFragment_to_onboardingTopupIntroFragment)
  }
}
