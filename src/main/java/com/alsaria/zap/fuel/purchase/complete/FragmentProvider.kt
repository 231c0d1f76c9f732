/*
 * Function value that always returns the fragment it was constructed with.
 */
package com.alsaria.zap.fuel.purchase.complete

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
