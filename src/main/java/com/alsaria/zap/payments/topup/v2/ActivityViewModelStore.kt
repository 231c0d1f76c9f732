/*
 * Returns the host activity's view-model store for activity-scoped view models.
 */
package com.alsaria.zap.payments.topup.v2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStore(
    private val fragment: Fragment,
) : () -> ViewModelStore {

    /**
     * Throws while the fragment is detached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
