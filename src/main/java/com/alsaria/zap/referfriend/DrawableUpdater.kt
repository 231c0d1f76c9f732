/*
 * Shows the drawable given at construction in the fragment's flag image view when invoked.
 */
package com.alsaria.zap.referfriend

import android.graphics.drawable.Drawable

internal class DrawableUpdater(
    private val fragment: ReferFriendFragment,
    private val drawable: Drawable,
) {

    suspend operator fun invoke() {
        fragment.binding.flag.setImageDrawable(drawable)
    }
}
