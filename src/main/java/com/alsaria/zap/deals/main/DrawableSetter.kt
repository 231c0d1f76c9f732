/*
 * Shows the given drawable in the fragment's fifth icon view and switches that view to visible
 * when set is called.
 */
package com.alsaria.zap.deals.main

import android.graphics.drawable.Drawable
import android.view.View

class DrawableSetter(
    private val fragment: MesraDealsFragment,
    private val drawable: Drawable
) {
    fun set() {
        with(fragment) {
            binding.fifthIcon.apply {
                this.setImageDrawable(drawable)
                visibility = View.VISIBLE
            }
        }
    }
}
