/*
 * Shows the custom amount dialog bounded by the rule's auto top-up limits. The chosen amount flows
 * back through CustomAmountCallback into the fragment's view model.
 */
package com.alsaria.zap.payments.autotopup

import android.view.View
import com.alsaria.zap.payments.dialog.CustomAmountDialogFragment
import app.ui.DebouncedClickListener

/** Click listener for showing custom amount dialog. */
class CustomAmountClickListener(
    interval: Long,
    private val rule: AutoTopupRule,
    private val fragment: AutoTopupFragment
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        // The bounds come from the rule captured at construction, not from later rule changes.
        val dialog = CustomAmountDialogFragment.newInstance(
            CustomAmountDialogFragment.Source.AUTO_TOPUP,
            rule.minAutoTopupLimit,
            rule.maxAutoTopupLimit
        ).setAmountCallback(CustomAmountCallback(fragment))
        // The child fragment manager ties the dialog to this fragment, and no tag is set.
        dialog.show(fragment.childFragmentManager, null)
    }
}
