/*
 * Glide listener that sets or clears an image view's background depending on how a load ends: a
 * successful load sets the rounded drawable taken from the fragment's resources, and a failed load
 * removes the background.
 */
package com.alsaria.zap.parking.onstreet.parkingmonthlypassdetail

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.alsaria.zap.R

class BackgroundImageRequestListener internal constructor(
    private val imageView: ImageView,
    private val fragment: ParkingMonthlyPassDetailFragment
) : RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        imageView.background = ResourcesCompat.getDrawable(
            fragment.resources, R.drawable.image_bottom_round_up, null
        )
        // Returning false lets Glide continue with its normal target handling, so the loaded
        // drawable is still placed; the false returned on failure likewise leaves Glide's own
        // failure handling in place.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        imageView.background = null
        return false
    }
}
