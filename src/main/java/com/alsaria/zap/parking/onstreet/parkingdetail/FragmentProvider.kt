/*
 * Function object that returns the one fragment it was built with.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
