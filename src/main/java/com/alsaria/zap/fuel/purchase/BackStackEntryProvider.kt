/*
 * Gives a zero-argument producer that looks up the navigation back stack entry for one destination
 * id through the fragment's NavController each time it is called.
 */
package com.alsaria.zap.fuel.purchase

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Looks up the back stack entry of the given destination. */
class BackStackEntryProvider(private val fragment: Fragment, private val destinationId: Int) : Lambda<NavBackStackEntry>(0), Function0<NavBackStackEntry> {
    /**
     * getBackStackEntry throws IllegalArgumentException when that destination is not on the back
     * stack, so invoke this only while the destination is present.
     */
    override fun invoke(): NavBackStackEntry = fragment.findNavController().getBackStackEntry(destinationId)
}
