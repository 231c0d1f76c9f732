package com.alsaria.zap.utils.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Lifecycle observer that runs a child fragment transaction once the fragment is resumed,
 * then removes itself.
 *
 * @param fragment Fragment to add lifecycle observer
 * @param block FragmentTransaction handler when fragment is resumed
 */
class FragmentTransactionWhenResumedObserver(
    private val fragment: Fragment,
    private val block: FragmentTransaction.() -> Unit
) : LifecycleObserver {

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Removed first so the transaction runs on the first resume only, not on every later one.
        fragment.lifecycle.removeObserver(this)
        // Commit runs only after resume, when fragment state is not yet saved, so it does not
        // throw for saved state.
        fragment.childFragmentManager.beginTransaction()
            .apply {
                block.invoke(this)
            }
            .commit()
    }
}
