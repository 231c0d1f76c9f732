/*
 * Puts a drawable into the fragment's logo image and makes that view visible.
 */
package com.alsaria.zap.deals.main

import android.graphics.drawable.Drawable
import androidx.core.view.isVisible

private suspend fun MesraDealsFragment.showLogoImage(drawable: Drawable) {
    binding.logoImage
        .also {
            it.setImageDrawable(drawable)
            it.isVisible = true
        }
}
