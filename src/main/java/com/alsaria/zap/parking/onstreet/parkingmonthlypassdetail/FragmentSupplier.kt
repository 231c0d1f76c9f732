/*
 * Function object that always returns the fragment it was constructed with.
 */
package com.alsaria.zap.parking.onstreet.parkingmonthlypassdetail

import androidx.fragment.app.Fragment

class FragmentSupplier(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
