package com.alsaria.zap.ewallet.duitnow

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

/**
 * Looks up the back stack entry for navId each time it is invoked, on the fragment's current
 * NavController.
 */
class NavBackStackEntryProvider(
    private val fragment: Fragment,
    private val navId: Int,
) : () -> NavBackStackEntry {

    override fun invoke() =
        fragment.findNavController().getBackStackEntry(navId)
}
