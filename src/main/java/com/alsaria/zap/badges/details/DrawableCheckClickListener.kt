/*
 * Debounced click handler that runs the share callback only when the fragment's second image
 * already holds a drawable.
 */
package com.alsaria.zap.badges.details

import android.view.View
import com.alsaria.zap.R
import app.ui.DebouncedClickListener

class DrawableCheckClickListener(
    interval: Long,
    private val fragment: BadgeDetailsFragment,
    private val onClick: () -> Unit
) : DebouncedClickListener(interval) {

    override fun onDebouncedClick(view: View) {
        // With a null drawable, onClick is never called and the error_share_story message is shown
        // instead.
        if (fragment.binding.imageTwo.drawable == null) fragment.showErrorResource(R.string.error_share_story) else onClick.invoke()
    }
}
