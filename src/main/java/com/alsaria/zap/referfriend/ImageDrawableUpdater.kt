/*
 * Places the drawable given at construction into the fragment's photo view rather than its flag
 * view.
 */
package com.alsaria.zap.referfriend

import android.graphics.drawable.Drawable

internal class ImageDrawableUpdater(
    private val fragment: ReferFriendFragment,
    private val drawable: Drawable,
) {

    suspend operator fun invoke() {
        fragment.binding.photo.setImageDrawable(drawable)
    }
}
