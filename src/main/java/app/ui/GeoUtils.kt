package app.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.db.model.Station
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.Task
import org.norvevik.g.location.LocationRequest
import org.norvevik.g.maps.model.LatLng
import org.norvevik.g.utils.XBox

object GeoUtils {

    /**
     * Central Kuala Lumpur, used where the user's location is not known.
     */
    private const val DEFAULT_LATITUDE = 3.140853
    private const val DEFAULT_LONGITUDE = 101.693207

    private const val LOCATION_UPDATE_INTERVAL_MS = 10_000L

    fun defaultLatLng(): LatLng = LatLng(DEFAULT_LATITUDE, DEFAULT_LONGITUDE)

    /**
     * The request for continuous location updates: high accuracy, one fix every 10 seconds.
     */
    fun locationRequest(): LocationRequest = LocationRequest(
        XBox(
            com.google.android.gms.location.LocationRequest.Builder(
                Priority.PRIORITY_HIGH_ACCURACY,
                LOCATION_UPDATE_INTERVAL_MS
            ).build(),
            null
        )
    )

    /**
     * Checks the device location settings against the update request; the task fails with a
     * resolvable exception when the user can fix them from a system dialog.
     */
    fun getLocationSettingsTask(context: Context): Task<LocationSettingsResponse> =
        LocationServices.getSettingsClient(context).checkLocationSettings(
            LocationSettingsRequest.Builder()
                .addLocationRequest(
                    com.google.android.gms.location.LocationRequest.Builder(
                        Priority.PRIORITY_HIGH_ACCURACY,
                        LOCATION_UPDATE_INTERVAL_MS
                    ).build()
                )
                .build()
        )

    /**
     * The straight-line distance in metres between two points.
     */
    fun distanceBetween(from: LatLng, to: LatLng): Float {
        val results = FloatArray(1)
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results)
        return results[0]
    }

    /**
     * True when the device's location service is switched on.
     */
    fun isLocationEnabled(activity: Activity): Boolean {
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return LocationManagerCompat.isLocationEnabled(manager)
    }

    fun isFineLocationGranted(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

    /**
     * True when either the fine or the coarse location permission is granted.
     */
    fun hasLocationPermission(context: Context): Boolean =
        isFineLocationGranted(context) ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
}

/**
 * True when the user stands inside the station's geofence: nearer to its centre than its radius.
 */
infix fun UserLocation.isWithinRadius(station: Station): Boolean = GeoUtils.distanceBetween(toLatLng(), station.geofenceLatLng) < station.geofenceRadius
