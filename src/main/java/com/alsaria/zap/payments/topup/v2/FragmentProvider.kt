/*
 * Hands back the same fragment instance on every invoke.
 */
package com.alsaria.zap.payments.topup.v2

import androidx.fragment.app.Fragment

internal class FragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
