/*
 * Returns the fragment it was given, wherever a fragment-producing function is expected.
 */
package com.alsaria.zap.shopincar.checkout

import androidx.fragment.app.Fragment

class FragmentSupplier(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
