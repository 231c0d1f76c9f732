/*
 * Returns the host activity's ViewModelStore, so view models made with it belong to the activity,
 * not the fragment.
 */
package com.alsaria.zap.loyalty.settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
