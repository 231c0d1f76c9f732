/*
 * Sets the fragment's photo view to a fixed bundled sample image when invoked.
 */
package com.alsaria.zap.referfriend

import com.alsaria.zap.R

internal class ImageResourceUpdater(
    private val fragment: ReferFriendFragment,
) {

    suspend operator fun invoke() {
        fragment.binding.photo.setImageResource(R.drawable.home_raf_sample)
    }
}
