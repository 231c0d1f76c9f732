/*
 * Shows a drawable in the fragment's banner image. It clears the view's background resource and
 * sets full opacity before making it visible.
 */
package com.alsaria.zap.deals.main

import android.graphics.drawable.Drawable
import androidx.core.view.isVisible

private suspend fun MesraDealsFragment.showBannerImage(drawable: Drawable) {
    binding.bannerImage
        .also {
            it.setImageDrawable(drawable)
            it.setBackgroundResource(0)
            it.alpha = 1.0f
            it.isVisible = true
        }
}
