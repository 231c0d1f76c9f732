package com.alsaria.zap.shopincar

import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import com.alsaria.zap.ui.fragment.BaseScreenFragment

/**
 * Base of the shop-in-car and Cafe Mesra screens: shows and hides the cart bar, and lets the
 * screen fit its spacer to the bar's height after each change.
 */
abstract class ShopInCarBaseFragment(@LayoutRes layoutRes: Int) : BaseScreenFragment(layoutRes) {

    /** The cart bar of screens that have one. */
    open fun getCartLayout(): View? = null

    /** The container (with its shadow) around the cart bar. */
    open fun getCartContainer(): View? = null

    /** Fits the spacer under the content to the cart bar; runs after the bar is laid out. */
    protected open fun adjustSpacerHeight() {
    }

    protected fun showView(view: View) {
        view.isVisible = true
        view.post { if (!viewDestroyed) adjustSpacerHeight() }
    }

    protected fun hideView(view: View) {
        view.isVisible = false
        view.post { if (!viewDestroyed) adjustSpacerHeight() }
    }

    protected fun showLoading(isLoading: Boolean, message: String?) {
        showProgress(isLoading, message)
    }
}
