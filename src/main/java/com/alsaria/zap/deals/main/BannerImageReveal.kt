/*
 * Shows a given drawable on the fragment's help icon and makes the icon visible, all in one
 * suspend call.
 */
package com.alsaria.zap.deals.main

import android.graphics.drawable.Drawable
import android.view.View

internal class BannerImageReveal(
    private val fragment: MesraDealsFragment2,
    private val drawable: Drawable,
) {
    suspend fun reveal() {
        fragment.binding.helpIcon.apply {
            // The drawable is set before the icon is made visible.
            setImageDrawable(drawable)
            visibility = View.VISIBLE
        }
    }
}
