/*
 * Resets the flag image to the bundled global drawable, which is loaded through the fragment's
 * context. The fragment must therefore be attached and its binding live.
 */
package com.alsaria.zap.referfriend

import androidx.core.content.res.ResourcesCompat
import com.alsaria.zap.R

internal class DefaultImageUpdater(
    private val fragment: ReferFriendFragment,
) {

    suspend operator fun invoke() {
        fragment.binding.flag.setImageDrawable(
            ResourcesCompat.getDrawable(
                fragment.requireContext().resources,
                R.drawable.global_zap,
                null,
            ),
        )
    }
}
