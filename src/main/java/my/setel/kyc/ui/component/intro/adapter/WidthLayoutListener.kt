package my.setel.kyc.ui.component.intro.adapter

import android.view.View
import android.view.ViewTreeObserver

// One-shot listener: widens the adapter's shared width to this view's width and rebinds
internal class WidthLayoutListener(
    private val view: View,
    private val adapter: KycBenefitAdapter
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Removed before anything else so each bind adds at most one pass; a later bind registers
        // a fresh listener.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // Only a wider view raises the shared width, so the width never shrinks and rebinding
        // stops once no row measures wider.
        if (adapter.itemWidth < view.width) {
            adapter.itemWidth = view.width
            adapter.notifyDataSetChanged()
        }
    }
}
