/*
 * Supplies view-model creation extras, using a given producer first and otherwise the host
 * activity's defaults.
 */
package com.alsaria.zap.payments.topup.v2

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {

    /**
     * Throws while the fragment is not attached to an activity.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
