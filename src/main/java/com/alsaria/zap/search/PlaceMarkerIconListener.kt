/*
 * Turns a drawable loaded by Glide into a map marker bitmap and caches it under its marker style,
 * so later markers with that style can reuse it.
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

class PlaceMarkerIconListener(
    private val markerStyle: MapMarkerStyle,
) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // If the drawable cannot be converted, the result is null and the cache is left unchanged.
        resource.drawableToBitmapDescriptor()?.let { bitmap ->
            MapMarkerIconCache.bitmapCache.put(markerStyle, bitmap)
        }
        // Returning true tells Glide the event is handled, so it does not put the resource into
        // the target.
        return true
    }

    /**
     * Returning true also keeps Glide from calling the target's failure callback, and nothing is
     * cached.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ) = true
}
