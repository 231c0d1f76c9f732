/*
 * Returns the fragment's arguments bundle on each call, throwing IllegalStateException when no
 * arguments are set.
 */
package com.alsaria.zap.fuel.purchase.select

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsGetter(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke() = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
