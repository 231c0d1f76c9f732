/*
 * Debounced click listener that navigates to the settings screen through the global navigation
 * action.
 */
package com.alsaria.zap.deals.main

import android.view.View
import app.ui.DebouncedClickListener
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.utils.navigateIfReachable
import androidx.navigation.fragment.findNavController

class MesraSettingsClickListener(
    interval: Long,
    private val fragment: MesraDealsFragment
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        with(fragment) {
            // The nav controller is looked up from the fragment at click time, not when the
            // listener is built.
            findNavController().navigateIfReachable(NavGraphHomeDirections.actionGlobalMesraSettingsFragment())
        }
    }
}
