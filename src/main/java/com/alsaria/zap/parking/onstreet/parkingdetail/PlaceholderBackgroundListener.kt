package com.alsaria.zap.parking.onstreet.parkingdetail

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.alsaria.zap.R

/**
 * Request listener that sets the image view's background once the image is ready
 * and clears it when loading fails.
 */
class PlaceholderBackgroundListener(private val imageView: ImageView) :
    RequestListener<Drawable> {

    /**
     * Glide calls this on the main thread, so touching the view here is allowed; the background is
     * applied only after a successful load, so nothing shows behind the placeholder.
     */
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Set the background drawable behind the loaded image
        imageView.background =
            ResourcesCompat.getDrawable(imageView.resources, R.drawable.bg_my_parking_rounded_top, null)
        // Return false so that the target can set the resource
        return false
    }

    /**
     * Clearing the background keeps a rounded-top frame from an earlier successful load from
     * lingering when this view's next request fails.
     */
    override fun onLoadFailed(
        exception: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Empty the background if its failed load
        imageView.background = null
        // Return false so that the target can display error placeholder
        return false
    }
}
