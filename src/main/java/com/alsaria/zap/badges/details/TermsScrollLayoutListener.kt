/*
 * One-shot layout listener that, after the next layout pass, scrolls the badge details scroll view
 * to the bottom when the terms and conditions list is visible.
 */
package com.alsaria.zap.badges.details

import android.view.View
import android.widget.ScrollView
import androidx.core.view.isVisible

class TermsScrollLayoutListener(private val fragment: BadgeDetailsFragment) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself first makes it run once per registration, so later relayouts do not keep
        // forcing the view to the bottom.
        view.removeOnLayoutChangeListener(this)

        // Automatically scroll if terms and conditions are shown
        if (fragment.binding.recyclerTermsConditions.isVisible) {
            fragment.binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
        }
    }
}
