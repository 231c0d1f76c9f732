/*
 * Wraps one fragment as a no-argument function that returns that same instance.
 */
package com.alsaria.zap.referfriend

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment,
) : Function0<Fragment> {

    override fun invoke() = fragment
}
