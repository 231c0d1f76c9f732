/*
 * Debounced click handler that starts a coroutine in the fragment's lifecycleScope and invokes
 * ClickJob with the fragment inside it.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.ui.DebouncedClickListener

internal class LaunchScopeClickListener(interval: Long, private val fragment: PayTabFragment) :
    DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        // Because the coroutine is tied to the fragment's lifecycle, it is cancelled when that
        // lifecycle is destroyed.
        fragment.lifecycleScope.launch {
            ClickJob(fragment)
        }
    }
}
