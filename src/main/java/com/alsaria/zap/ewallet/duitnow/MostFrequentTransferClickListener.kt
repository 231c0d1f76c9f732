package com.alsaria.zap.ewallet.duitnow

import android.view.View
import com.alsaria.zap.utils.navigateIfReachable
import androidx.navigation.fragment.findNavController
import app.ui.DebouncedClickListener

class MostFrequentTransferClickListener(
    id: Long,
    private val fragment: ProxyCashTransferFragment,
) : DebouncedClickListener(id) {

    override fun onDebouncedClick(view: View) {
        // Goes through navigateIfReachable instead of calling navigate directly, unlike the other
        // click listeners in this package.
        fragment.findNavController().navigateIfReachable(
            ProxyCashTransferFragmentDirections.actionProxyCashTransferFragmentToMostFrequentTransferListFragment()
        )
    }
}
