/*
 * Handles taps on the auto top-up switch by passing the switch's flipped state to the fragment.
 * That state goes either to an eligibility check in the view model or straight to applyRule with
 * the rule held by this listener.
 */
package com.alsaria.zap.payments.autotopup

import android.view.View
import databinding.CoordinatorToolbarBinding
import app.featureflags.FeatureFlag.WalletAutoTopupEligibilityEnabled
import app.ui.DebouncedClickListener

/** Click listener for auto top-up toggle. */
class AutoTopupToggleClickListener(
    interval: Long,
    private val fragment: AutoTopupFragment,
    private val binding: CoordinatorToolbarBinding,
    private val rule: AutoTopupRule
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        // The check runs only when the feature flag is on and the switch is off, so the tap would
        // turn it on; turning it off never goes through the check.
        if (fragment.featureManager.isEnabled(WalletAutoTopupEligibilityEnabled) &&
            !binding.switchControl.isChecked
        ) {
            fragment.viewModel.checkAutoTopUpEligibility(
                !binding.switchControl.isChecked,
                UpdateType.TOGGLE
            )
            // Returning here keeps applyRule from also running on the eligibility path.
            return
        }
        // Uses the rule captured at construction, so a listener built before the rule changed
        // applies the older values.
        fragment.applyRule(
            rule = rule,
            isChecked = !binding.switchControl.isChecked,
            updateType = UpdateType.TOGGLE
        )
    }
}
