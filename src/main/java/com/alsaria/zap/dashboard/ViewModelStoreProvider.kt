/*
 * Returns the host activity's ViewModelStore, so the view models obtained here are scoped to the
 * activity. It throws if the fragment is not attached.
 */
package com.alsaria.zap.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

public class ViewModelStoreProvider(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    override fun `invoke`(): ViewModelStore = viewModelStoreProducer()

    private fun viewModelStoreProducer(): ViewModelStore = fragment.requireActivity().viewModelStore
}
