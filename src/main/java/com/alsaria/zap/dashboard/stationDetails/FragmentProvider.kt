/*
 * Returns, on every call, the same fragment it was built with.
 */
package com.alsaria.zap.dashboard.stationDetails

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
