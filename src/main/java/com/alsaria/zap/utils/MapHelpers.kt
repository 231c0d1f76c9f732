/*
 * Helpers for the app's embedded maps: they turn drawables and marker styles into marker icons,
 * add or refresh a map fragment built on either the Huawei or the Google map SDK depending on the
 * environment, and launch turn-by-turn navigation in Google Maps or Waze. showMapFragment picks
 * the SDK from GlobalEnvSetting and wraps one OnMapReadyCallback for whichever fragment it uses.
 * Once the map is ready, that callback routes it through configureMap, which applies padding,
 * style and fixed UI settings before running the caller's action. The navigation helpers fall back
 * from the app itself to the store app and then to the store web page.
 */
package com.alsaria.zap.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.google.android.gms.maps.GoogleMapOptions
import com.huawei.hms.maps.SupportMapFragment
import com.alsaria.zap.dashboard.MapMarkerIconCache
import com.alsaria.zap.manager.CrashReporter
import app.dashboard.home.MapMarkerStyle

import org.norvevik.g.maps.CameraUpdate
import org.norvevik.g.maps.CameraUpdateFactory
import org.norvevik.g.maps.ExtensionMap
import org.norvevik.g.maps.OnMapReadyCallback
import org.norvevik.g.maps.model.BitmapDescriptor
import org.norvevik.g.maps.model.BitmapDescriptorFactory
import org.norvevik.g.maps.model.LatLng
import org.norvevik.g.maps.model.MapStyleOptions
import org.norvevik.g.maps.model.Marker
import org.norvevik.g.utils.GlobalEnvSetting

/**
 * Rasterizes a drawable resource at its intrinsic size into a marker icon. The resource must
 * exist, because the !! throws otherwise. It must also have a positive intrinsic width and height,
 * since Bitmap.createBitmap rejects zero or negative sizes, and drawables without an intrinsic
 * size report -1.
 */
fun Context.iconFromResource(@DrawableRes id: Int): BitmapDescriptor {
    val stationDrawable = ContextCompat.getDrawable(this, id)!!
    val height = stationDrawable.intrinsicHeight
    val width = stationDrawable.intrinsicWidth
    // Bounds must be set before draw; with the default empty bounds the drawable paints nothing
    // and the bitmap stays blank.
    stationDrawable.setBounds(0, 0, width, height)
    val bitmap = Bitmap.createBitmap(
        width,
        height,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    stationDrawable.draw(canvas)
    return BitmapDescriptorFactory.fromBitmap(bitmap)
}

/**
 * Looks up the exact style first. If that is absent, it falls back to the cached icon for a
 * default-constructed instance of the same subtype, so an ActiveMarker whose own key is missing
 * still gets the plain ActiveMarker icon. If neither is cached, it logs and returns a 1x1
 * transparent bitmap, so callers never receive null.
 */
fun MapMarkerStyle.getCachedIcon(): BitmapDescriptor {
    return MapMarkerIconCache.bitmapCache[this]
        ?: MapMarkerIconCache.run {
            when (this@getCachedIcon) {
                is MapMarkerStyle.ActiveMarker -> bitmapCache[MapMarkerStyle.ActiveMarker()]
                is MapMarkerStyle.InactiveMarker -> bitmapCache[MapMarkerStyle.InactiveMarker()]
                is MapMarkerStyle.UserMarker -> bitmapCache[MapMarkerStyle.UserMarker()]
                is MapMarkerStyle.NewActiveStationMarker -> bitmapCache[MapMarkerStyle.NewActiveStationMarker()]
                is MapMarkerStyle.SelectedActiveMarker -> bitmapCache[MapMarkerStyle.SelectedActiveMarker()]
                is MapMarkerStyle.SelectedInactiveMarker -> bitmapCache[MapMarkerStyle.SelectedInactiveMarker()]
            }
        } ?:
        run {
            // Here this is still the marker style, since a plain run keeps the enclosing receiver.
            CrashReporter.logError("$this is not initialized")
            BitmapDescriptorFactory.fromBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        }
}

/**
 * Adds the map fragment under the tag's string if none exists, and otherwise reuses or replaces
 * it. paddingTop and action are applied through configureMap only when the map becomes ready,
 * never synchronously.
 */
fun Context.showMapFragment(
    fragmentManager: FragmentManager,
    @IdRes
    containerViewId: Int,
    tag: MapFragmentTag,
    marker: Marker? = null,
    paddingTop: Int? = null,
    action: (ExtensionMap.() -> Unit)? = null,
) {
    // Read once, so fragment creation and map configuration use the same environment answer.
    val isHms = GlobalEnvSetting.isHms()

    fun ExtensionMap.mapInitiated() = configureMap(
        paddingTop,
        this@showMapFragment,
        isHms,
        action
    )

    // One callback serves both SDKs; its per-SDK adapters are handed to whichever fragment type is
    // used below.
    val mapReadyCallback = OnMapReadyCallback { map -> map.mapInitiated() }

    fun createMapFragment() {
        val fragmentTransaction = fragmentManager.beginTransaction()
        val chosenFragment: Fragment

        if (isHms) {
            val hItem = SupportMapFragment.newInstance()
            hItem.getMapAsync(mapReadyCallback.hInstanceOnMapReadyCallback)
            chosenFragment = hItem
        } else {
            val gItem = com.google.android.gms.maps.SupportMapFragment.newInstance(
                GoogleMapOptions().backgroundColor(
                    ContextCompat.getColor(
                        this@showMapFragment,
                        com.alsaria.zap.R.color.almostTransparent
                    )
                )
            )
            gItem.getMapAsync(mapReadyCallback.gInstanceOnMapReadyCallback)
            chosenFragment = gItem
        }

        // The tag lets the next call find this fragment via findFragmentByTag instead of adding a
        // duplicate.
        fragmentTransaction.add(containerViewId, chosenFragment, tag.toString())
        fragmentTransaction.commit()
    }

    val fragmentByTag = fragmentManager.findFragmentByTag(tag.toString())

    // A fragment of any other type under this tag matches no branch and is left untouched.
    when (fragmentByTag) {
        null -> {
            createMapFragment()
        }
        is com.google.android.gms.maps.SupportMapFragment -> {
            // An existing Google map is reconfigured only when no marker is given. With a marker
            // the call does nothing, so action and padding are not reapplied.
            if (marker == null) {
                fragmentByTag.getMapAsync(mapReadyCallback.gInstanceOnMapReadyCallback)
            }
        }
        is SupportMapFragment -> {
            // An existing Huawei map fragment is not reused. It is removed, and a fresh one is
            // added under the same tag in a single transaction, which runs configureMap again on
            // the new map.
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.remove(fragmentByTag)
            val hItem = SupportMapFragment.newInstance()
            hItem.getMapAsync(mapReadyCallback.hInstanceOnMapReadyCallback)
            fragmentTransaction.add(containerViewId, hItem, tag.toString())
            fragmentTransaction.commit()
        }
    }
}

/**
 * Applies padding, style and fixed UI settings to a ready map, then runs onReady last so caller
 * code can override any of them. darkTheme selects the map_style_dark raw style over map_style.
 */
internal fun ExtensionMap.configureMap(
    topPadding: Int?,
    context: Context,
    darkTheme: Boolean,
    onReady: (ExtensionMap.() -> Unit)?,
) {
    // A null topPadding leaves the map's existing padding as it is.
    topPadding?.let {
        setPadding(0, it, 0, 0)
    }
    setMapStyle(
        MapStyleOptions.loadRawResourceStyle(
            context,
            if (darkTheme) com.alsaria.zap.R.raw.map_style_dark else com.alsaria.zap.R.raw.map_style
        )
    )
    uiSettings.isMyLocationButtonEnabled = false
    uiSettings.isMapToolbarEnabled = false
    uiSettings.isCompassEnabled = false
    mapType = ExtensionMap.getMAP_TYPE_NORMAL()
    // With every gesture off, the user cannot move, zoom, tilt or rotate the map; only code can
    // move the camera.
    uiSettings.isRotateGesturesEnabled = false
    uiSettings.isScrollGesturesEnabled = false
    uiSettings.isTiltGesturesEnabled = false
    uiSettings.isZoomControlsEnabled = false
    uiSettings.isZoomGesturesEnabled = false
    onReady?.invoke(this)
}

/**
 * Tries the Google Maps navigation intent, then the Play Store app page, then the Play Store web
 * page. If even the web page has no handler, the last ActivityNotFoundException propagates to the
 * caller.
 */
fun Context.navigateWithGoogleMaps(lat: Double, lon: Double) {
    try {
        // For lat 24.5 and lon 46.7 this builds google.navigation:q=24.5,46.7.
        val gmmIntentUri = Uri.parse("google.navigation:q=$lat,$lon")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // Pinning the package makes startActivity throw ActivityNotFoundException when Google Maps
        // is absent, which triggers the store fallback.
        mapIntent.setPackage("com.google.android.apps.maps")
        startActivity(mapIntent)
    } catch (e: ActivityNotFoundException) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.google.android.apps.maps")
                )
            )
        } catch (e1: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.maps")
                )
            )
        }
    }
}

/**
 * Uses the same three-step fallback as navigateWithGoogleMaps, with a Waze link that asks for
 * navigation to the coordinates.
 */
fun Context.navigateWithWaze(lat: Double, lon: Double) {
    try {
        val wazeIntentUri = Uri.parse("https://waze.com/ul?ll=$lat,$lon&navigate=yes")
        val wazeIntent = Intent(Intent.ACTION_VIEW, wazeIntentUri)
        wazeIntent.setPackage("com.waze")
        startActivity(wazeIntent)
    } catch (e: ActivityNotFoundException) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.waze")
                )
            )
        } catch (e1: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.waze")
                )
            )
        }
    }
}

/**
 * Draws the drawable at its intrinsic size into a new bitmap. Only descriptor creation is guarded:
 * a failure there is logged and yields null, while errors in bitmap creation still throw.
 */
fun Drawable.drawableToBitmapDescriptor(): BitmapDescriptor? {
    val canvas = Canvas()
    val markerBitmap = Bitmap.createBitmap(
        intrinsicWidth,
        intrinsicHeight, Bitmap.Config.ARGB_8888
    )
    canvas.setBitmap(markerBitmap)
    setBounds(
        0,
        0,
        intrinsicWidth,
        intrinsicHeight
    )
    draw(canvas)

    try {
        return BitmapDescriptorFactory.fromBitmap(markerBitmap)
    } catch (e: Exception) {
        CrashReporter.logException(e)
        return null
    }
}

/**
 * Wraps CameraUpdateFactory.newLatLngZoom so a point can build its own centre-and-zoom camera
 * move.
 */
fun LatLng.latLngZoomUpdate(zoomLevel: Float): CameraUpdate {
    return CameraUpdateFactory.newLatLngZoom(this, zoomLevel)
}
