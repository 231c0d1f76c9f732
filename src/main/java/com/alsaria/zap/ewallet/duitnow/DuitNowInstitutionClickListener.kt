/*
 * Opens the DuitNow institution list from ProxyCashTransferFragment on a debounced click, passing
 * the selected institution along.
 */
package com.alsaria.zap.ewallet.duitnow

import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.DebouncedClickListener

class DuitNowInstitutionClickListener(
    id: Long,
    private val fragment: ProxyCashTransferFragment,
) : DebouncedClickListener(id) {

    override fun onDebouncedClick(view: View) {
        // selectedInstitution is read at click time, not when the listener is built, so the latest
        // selection is passed.
        val action = ProxyCashTransferFragmentDirections
            .actionProxyCashTransferFragmentToDuitNowInstitutionListFragment(fragment.selectedInstitution)
        fragment.findNavController().navigate(action)
    }
}
