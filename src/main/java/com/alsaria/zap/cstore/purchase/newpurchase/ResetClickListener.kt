/*
 * On a debounced click, resets the PIN through the fragment's view model and then navigates home
 * through the host activity.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import android.view.View
import app.navigation.NavigationListener
import app.ui.DebouncedClickListener

internal class ResetClickListener(interval: Long, private val fragment: PayTabFragment) :
    DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        // The reset runs before navigation, and the following cast throws if the host activity is
        // not a NavigationListener.
        fragment.viewModel.resetPin()
        (fragment.requireActivity() as NavigationListener).homeNavigationListener.goHome()
    }
}
