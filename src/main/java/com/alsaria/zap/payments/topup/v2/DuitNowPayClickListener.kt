/*
 * Debounced click handler that navigates from the top-up screen to the DuitNow pay-to-account
 * screen, passing its fixed text as the navigation argument.
 */
package com.alsaria.zap.payments.topup.v2

import android.view.View
import com.alsaria.zap.utils.secondaryNavOptions
import com.alsaria.zap.utils.navigateWithOptions
import androidx.navigation.fragment.findNavController
import app.ui.DebouncedClickListener

internal class DuitNowPayClickListener(
    interval: Long,
    private val fragment: TopupV2Fragment,
    private val text: String,
) : DebouncedClickListener(interval) {

    override fun onDebouncedClick(v: View) {
        // The direction is sent together with secondaryNavOptions() through navigateWithOptions.
        fragment.findNavController().navigateWithOptions(
            TopupV2FragmentDirections.actionTopupV2FragmentToDuitNowPayToAccountFragment(text),
            secondaryNavOptions()
        )
    }
}
