/*
 * Returns the same fragment instance on every invoke call.
 */
package com.alsaria.zap.fuel.purchase.select

import androidx.fragment.app.Fragment

class FragmentSupplier(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke() = fragment
}
