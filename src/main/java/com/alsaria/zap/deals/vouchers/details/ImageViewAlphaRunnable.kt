/*
 * When run, sets the view's alpha; the view must be an ImageView or the cast throws.
 */
package com.alsaria.zap.deals.vouchers.details

import android.view.View
import android.widget.ImageView

class ImageViewAlphaRunnable(
    private val view: View,
    private val alpha: Float
) : Runnable {
    override fun run() {
        (view as ImageView).alpha = alpha
    }
}
