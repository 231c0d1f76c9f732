/*
 * Gives the single NavDirections for moving from the add-card intro screen to the add-card success
 * screen, as an argument-free action id.
 */
package com.alsaria.zap.onboarding.payments.addcard

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alsaria.zap.R

class OnboardingAddCardIntroFragmentDirections private constructor() {
  companion object {
    fun actionOnboardingAddCardIntroFragmentToOnboardingAddCardSuccessFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboardingAddCardIntroFragment_to_onboardingAddCardSuccessFragment)
  }
}
