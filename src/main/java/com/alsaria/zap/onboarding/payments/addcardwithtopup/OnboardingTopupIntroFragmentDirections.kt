/*
 * Provides the argument-free navigation action from the top-up intro screen to the top-up screen,
 * which the intro uses once a payment method is available.
 */
package com.alsaria.zap.onboarding.payments.addcardwithtopup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alsaria.zap.R

class OnboardingTopupIntroFragmentDirections private constructor() {
  companion object {
    fun actionOnboardingTopupIntroFragmentToOnboardingTopupFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_OnboardingTopupIntroFragment_to_OnboardingTopupFragment)
  }
}
