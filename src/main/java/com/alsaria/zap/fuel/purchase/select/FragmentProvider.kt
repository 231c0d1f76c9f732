/*
 * Function that returns the fragment it was constructed with.
 */
package com.alsaria.zap.fuel.purchase.select

import androidx.fragment.app.Fragment

internal class FragmentProvider(
    private val fragment: Fragment
) : Function0<Fragment> {

    override fun invoke(): Fragment = fragment
}
