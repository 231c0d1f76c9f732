/*
 * Caches each successfully loaded marker drawable as a bitmap keyed by its marker style, so the
 * map can draw markers of that style without loading them again.
 */
package com.alsaria.zap.search

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.alsaria.zap.dashboard.MapMarkerIconCache
import com.alsaria.zap.utils.drawableToBitmapDescriptor
import app.dashboard.home.MapMarkerStyle

class PlaceMarkerIconRequestListener(
    private val markerStyle: MapMarkerStyle,
) : RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // A drawable that yields no bitmap descriptor is skipped, and the cache keeps any earlier
        // entry for that style.
        resource.drawableToBitmapDescriptor()?.let { bitmap ->
            MapMarkerIconCache.bitmapCache.put(markerStyle, bitmap)
        }
        // True marks the load as consumed, so Glide does not hand the drawable to the target.
        return true
    }

    /**
     * A failed load is also reported as handled, so the target is not notified and nothing is
     * cached.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ) = true
}
