/*
 * Returns the same Fragment it was built with, every time it is invoked.
 */
package com.alsaria.zap.deals.vouchers.details

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
