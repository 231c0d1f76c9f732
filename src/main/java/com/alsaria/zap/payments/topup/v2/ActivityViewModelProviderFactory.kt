/*
 * Supplies the host activity's default view-model factory, read afresh on each call.
 */
package com.alsaria.zap.payments.topup.v2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelProviderFactory(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {

    /**
     * Throws while the fragment is detached from its activity.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
