/*
 * Wraps a fixed fragment as a function that returns it on every call.
 */
package com.alsaria.zap.deals.main

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
