/*
 * Runs the Continue step of top-up: it hides the keyboard, suspends on the eligibility check, and
 * opens auto top-up only when that check returns true.
 */
package com.alsaria.zap.payments.topup.v2

class ContinueTopupLambda(
    private val fragment: TopupV2Fragment,
) : suspend () -> Unit {
    override suspend fun invoke() {
        TopupV2Fragment.dismissKeyboard(fragment)
        val returning = TopupV2Fragment.getTopupV2ViewModelOf(fragment)
            .checkTopupEligibility()
        if (returning) {
            TopupV2Fragment.getNavigationHelper(fragment)
                .homeNavigationListener
                .showAutoTopup()
        }
    }
}
