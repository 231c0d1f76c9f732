/*
 * Returns the same fragment instance passed to the constructor on every call.
 */
package com.alsaria.zap.cstore.purchase

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
