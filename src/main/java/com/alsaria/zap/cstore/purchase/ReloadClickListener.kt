/*
 * A debounced click opens the refer-friend screen through the fragment's navigator.
 */
package com.alsaria.zap.cstore.purchase

import android.view.View
import app.ui.DebouncedClickListener

class ReloadClickListener(
    timeout: Long,
    private val fragment: StorePurchaseSuccessFragment,
) : DebouncedClickListener(timeout) {
    override fun onDebouncedClick(view: View) {
        fragment.navigator
            .showReferFriend()
    }
}
