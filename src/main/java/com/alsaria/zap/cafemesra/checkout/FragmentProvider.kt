/*
 * Returns the same fragment on every call, as a () -> Fragment function.
 */
package com.alsaria.zap.cafemesra.checkout

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
