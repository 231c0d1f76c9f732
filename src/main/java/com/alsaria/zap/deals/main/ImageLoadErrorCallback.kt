/*
 * Image-load failure callback that hides the view completely and ignores the exception.
 */
package com.alsaria.zap.deals.main

import android.view.View
import android.widget.ImageView

class ImageLoadErrorCallback(private val imageView: ImageView) : (Exception) -> Unit {
    override fun invoke(p1: Exception) {
        imageView.visibility = View.GONE
    }
}
