/*
 * A zero-argument function that always returns the fragment it was built with.
 */
package com.alsaria.zap.fuel.receipt

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
