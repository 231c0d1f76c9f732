package com.alsaria.zap.ewallet.duitnow

import android.view.View
import androidx.navigation.fragment.findNavController
import com.alsaria.zap.utils.NavigationHelpers
import app.ui.DebouncedClickListener

class MostFrequentTransferClickListener(
    id: Long,
    private val fragment: ProxyCashTransferFragment,
) : DebouncedClickListener(id) {

    override fun onDebouncedClick(view: View) {
        // Goes through NavigationHelpers instead of calling navigate directly, unlike the other
        // click listeners in this package.
        NavigationHelpers.navigate(
            fragment.findNavController(),
            ProxyCashTransferFragmentDirections.actionProxyCashTransferFragmentToMostFrequentTransferListFragment(),
        )
    }
}
