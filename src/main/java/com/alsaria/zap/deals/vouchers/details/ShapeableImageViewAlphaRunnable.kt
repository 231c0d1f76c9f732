/*
 * When run, sets the view's alpha; the view must be a ShapeableImageView, otherwise the cast
 * throws ClassCastException.
 */
package com.alsaria.zap.deals.vouchers.details

import android.view.View
import com.google.android.material.imageview.ShapeableImageView

class ShapeableImageViewAlphaRunnable(
    private val view: View,
    private val alpha: Float
) : Runnable {
    override fun run() {
        (view as ShapeableImageView).alpha = alpha
    }
}
