/*
 * One-shot global layout listener that, once the view has a nonzero measured size, pads the
 * fragment's main container at the bottom by the shadow container's height.
 */
package com.alsaria.zap.shopincar.checkout

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.updatePadding
import extensions.launchWhenResumed

internal class PaddingLayoutListener(
    private val view: View,
    private val fragment: ShopInCarCheckoutFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // wait for layout pass
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            // Removing itself first keeps later layout passes from repeating the padding update.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            fragment.launchWhenResumed {
                val mainContainer = fragment.binding.layoutMain
                val shadow = fragment.binding.shadowContainer
                mainContainer.updatePadding(bottom = shadow.height)
            }
        }
    }
}
