/*
 * Dims the given ShapeableImageView to 0.5 alpha when run; a view of another type fails the cast
 * with an exception.
 */
package com.alsaria.zap.deals.vouchers.details

import android.view.View
import com.google.android.material.imageview.ShapeableImageView

class DimShapeableImageRunnableAlt(private val view: View) : Runnable {
    override fun run() {
        (view as ShapeableImageView).alpha = 0.5f
    }
}
