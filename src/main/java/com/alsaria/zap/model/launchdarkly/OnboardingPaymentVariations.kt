package com.alsaria.zap.model.launchdarkly

/**
 * The values of the onboarding payment setup flag (app_onboarding_payment_setup): the states that
 * the app_flag_accounts_onboarding_payment_setup_* analytics events name.
 */
object OnboardingPaymentVariations {
    const val CARD_ONLY = "card_only"
    const val CARD_WITH_TOPUP = "card_with_topup"
    const val DISABLE = "disable"
}
