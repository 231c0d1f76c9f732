/*
 * Looks up a destination's back stack entry through the fragment's NavController. Each invoke
 * repeats the lookup, which throws if that destination is not on the back stack.
 */
package com.alsaria.zap.ewallet.duitnow

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import kotlin.jvm.internal.Lambda

class NavBackStackEntryProvider(
    private val fragment: Fragment,
    private val destinationId: Int,
) : Lambda<NavBackStackEntry>(0),
    Function0<NavBackStackEntry> {
    override fun invoke(): NavBackStackEntry {
        return fragment.findNavController().getBackStackEntry(destinationId)
    }
}
