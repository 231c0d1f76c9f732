package com.alsaria.zap.deals.main

import androidx.fragment.app.Fragment

/**
 * Always returns the fragment it was built with, never a new one.
 */
class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
