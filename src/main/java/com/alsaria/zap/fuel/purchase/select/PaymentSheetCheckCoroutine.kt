/*
 * Requests payment method selection, first through a navigation action and otherwise through the
 * fragment's handler, unless a sheet tagged with its canonical class name already exists.
 */
package com.alsaria.zap.fuel.purchase.select

import androidx.navigation.fragment.findNavController
import com.alsaria.zap.utils.tryNavigate
import com.alsaria.zap.R
import com.alsaria.zap.passthrough.SelectPaymentMethodBottomSheetFragment

internal suspend fun PumpSelectFragment.checkPaymentSheet() {
    val navController = findNavController()
    if (navController.tryNavigate(
                    R.id.action_paymentMethodSelectionSheetRequested
            )
    ) {
        return
    }

    if (requireActivity()
                    .supportFragmentManager
                    // Skip when the payment method sheet is already shown
                    .findFragmentByTag(SelectPaymentMethodBottomSheetFragment::class.java.canonicalName) != null
    ) {
        return
    }

    // Reached only when tryNavigate returned false and no such sheet was found.
    onPaymentMethodSelectionRequested()
}
