package com.alsaria.zap.dashboard

import android.content.Context
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.utils.drawableToBitmapDescriptor
import app.dashboard.home.MapMarkerStyle
import org.norvevik.g.maps.MapsInitializer
import org.norvevik.g.maps.model.BitmapDescriptor

/**
 * Singleton cache for map marker icons.
 *
 * This cache stores pre-created BitmapDescriptors for each marker type,
 * filled via [loadMarkerIcons].
 */
object MapMarkerIconCache {

    /**
     * Every style that loadMarkerIcons fills and areAllIconsLoaded checks; a style missing here is
     * never cached.
     */
    private val markerTypes = listOf(
        MapMarkerStyle.ActiveMarker(),
        MapMarkerStyle.InactiveMarker(),
        MapMarkerStyle.UserMarker(),
        MapMarkerStyle.NewActiveStationMarker(),
        MapMarkerStyle.SelectedActiveMarker(),
        MapMarkerStyle.SelectedInactiveMarker()
    )

    /**
     * Lookup is by style instance, so other instances match only if MapMarkerStyle defines
     * equality that way.
     */
    val bitmapCache: MutableMap<MapMarkerStyle, BitmapDescriptor> = mutableMapOf()

    fun loadMarkerIcons(context: Context, onComplete: () -> Unit = {}) {
        try {
            // Initialize MapsInitializer; 0 means success
            if (MapsInitializer.initialize(context) != 0) {
                // onComplete is not called on this path or when an exception is caught.
                return // Don't cache if initialization fails
            }

            // Only icons that are not cached yet are created
            val unloadedTypes = markerTypes.filter { bitmapCache[it] == null }
            if (unloadedTypes.isEmpty()) {
                onComplete()
                return
            }

            // Create the missing marker icons and cache them
            var loadedCount = 0
            unloadedTypes.forEach { markerType ->
                val drawable = markerType.loadDrawable(context.resources)
                // A null descriptor is skipped but still counted, so onComplete can fire while
                // some icons are missing and a later call retries them.
                val bitmapDescriptor = drawable.drawableToBitmapDescriptor()
                if (bitmapDescriptor != null) {
                    bitmapCache[markerType] = bitmapDescriptor
                }
                // The counter reaches the list size on the last item, so onComplete runs once,
                // after the final icon.
                loadedCount++
                if (loadedCount == unloadedTypes.size) {
                    onComplete()
                }
            }
        } catch (e: Exception) {
            // Log the exception but don't crash the app
            CrashReporter.logException(e)
        }
    }

    fun areAllIconsLoaded(): Boolean {
        // True only when every style in markerTypes has a cached descriptor.
        return markerTypes.count { bitmapCache[it] != null } == markerTypes.size
    }

}
