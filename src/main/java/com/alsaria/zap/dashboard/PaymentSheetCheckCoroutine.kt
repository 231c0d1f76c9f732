/*
 * Decides whether DiscoveryFragment opens payment-method selection: it first tries a direct
 * navigation, then avoids stacking a second sheet.
 */
package com.alsaria.zap.dashboard

import androidx.navigation.fragment.findNavController
import com.alsaria.zap.R
import com.alsaria.zap.passthrough.SelectPaymentMethodBottomSheetFragment
import com.alsaria.zap.utils.tryNavigate

/**
 * Show the payment sheet unless tryNavigate to selectMyTransactions succeeds
 * or a SelectPaymentMethodBottomSheetFragment is already added.
 */
internal fun DiscoveryFragment.checkPaymentSheet() {
    // A true result means the navigation was handled, and the sheet is skipped entirely.
    val isAutoNavigateHandled = findNavController().tryNavigate(R.id.selectMyTransactions)
    if (!isAutoNavigateHandled) {
        // Looks up the activity's fragment manager using the sheet's canonical class name as the
        // tag, so an already-open sheet is not duplicated.
        val isBottomSheetAlreadyShown =
            requireActivity().supportFragmentManager
                .findFragmentByTag(SelectPaymentMethodBottomSheetFragment::class.java.canonicalName) != null

        if (!isBottomSheetAlreadyShown) {
            navigateToSelectPaymentMethod()
        }
    }
}
