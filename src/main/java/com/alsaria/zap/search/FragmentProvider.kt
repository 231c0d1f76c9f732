/*
 * Wraps a fixed fragment as a function that returns that same instance.
 */
package com.alsaria.zap.search

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
