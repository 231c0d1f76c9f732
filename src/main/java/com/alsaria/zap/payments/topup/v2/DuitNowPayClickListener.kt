package com.alsaria.zap.payments.topup.v2

import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.DebouncedClickListener
import com.alsaria.zap.utils.NavigationHelpers

internal class DuitNowPayClickListener(
    interval: Long,
    private val fragment: TopupV2Fragment,
    private val text: String,
) : DebouncedClickListener(interval) {

    /**
     * Debouncing keeps a double tap from pushing the DuitNow pay screen twice, which it opens with
     * the text as its argument.
     */
    override fun onDebouncedClick(v: View) {
        NavigationHelpers.navigate(
            fragment.findNavController(),
            TopupV2FragmentDirections.actionTopupV2FragmentToDuitNowPayToAccountFragment(text),
            NavigationHelpers.secondaryNavOptions(),
        )
    }
}
