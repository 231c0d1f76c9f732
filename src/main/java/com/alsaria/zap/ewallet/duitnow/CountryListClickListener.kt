/*
 * Opens the country list screen from ProxyCashTransferFragment through DebouncedClickListener's
 * onDebouncedClick hook.
 */
package com.alsaria.zap.ewallet.duitnow

import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.DebouncedClickListener

class CountryListClickListener(
    id: Long,
    private val fragment: ProxyCashTransferFragment,
) : DebouncedClickListener(id) {

    override fun onDebouncedClick(view: View) {
        val action =
            ProxyCashTransferFragmentDirections.actionProxyCashTransferFragmentToCountryListFragment()
        // Uses the fragment's own NavController, so the fragment must sit in a navigation host
        // when clicked.
        fragment.findNavController().navigate(action)
    }
}
