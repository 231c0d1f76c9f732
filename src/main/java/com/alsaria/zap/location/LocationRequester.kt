/*
 * Tracks the device location with a fused location client and publishes each fix through
 * userLocationFlow, also recording coordinates and accuracy as analytics super properties. Updates
 * follow the app process lifecycle: the constructor registers this object as a process observer,
 * onResume starts updates and onPause removes them. Fixes from live updates and from
 * requestLastKnownLocation both pass through handleLocation. That method sets following on for the
 * first fix and sends a one-time registration-location event while a persisted flag allows it.
 */
package com.alsaria.zap.location

import com.alsaria.zap.utils.roundToPlainStringDouble
import logging.Logger
import android.annotation.SuppressLint
import android.app.Application
import android.location.Location
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ui.GeoUtils
import geo.toUserLocation
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.analytics.SuperProperty
import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.db.model.Station
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.manager.DebugModeChecker
import com.alsaria.zap.manager.PreferenceManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.norvevik.g.location.FusedLocationProviderClient
import org.norvevik.g.location.LocationCallback
import org.norvevik.g.location.LocationResult
import org.norvevik.g.location.LocationServices

class LocationRequester(
    private val application: Application,
    private val analyticManager: AnalyticManager,
    private val debugModeManager: DebugModeChecker,
    private val preferenceManager: PreferenceManager
) : DefaultLifecycleObserver, LocationCallback() {

    /**
     * Read once at construction. Both handleLocation and enableRegistrationTracking keep this
     * field and the stored preference in step.
     */
    private var shouldTrackRegistrationLocation = preferenceManager.getBoolean(
        key = "KEY_SHOULD_TRACK_REGISTRATION_LOCATION",
        defaultValue = false
    )

    /**
     * Lazy, so the client is only created on the first start, stop or last-location call.
     */
    private val fusedLocationClientLazy: Lazy<FusedLocationProviderClient> = lazy {
        LocationServices.getFusedLocationProviderClient(application)
    }

    /**
     * Holds a default UserLocation until the first fix, so isStationInRange measures against that
     * default before any fix arrives.
     */
    private val _userLocationFlow = MutableStateFlow(UserLocation())
    val userLocationFlow: StateFlow<UserLocation> = _userLocationFlow

    init {
        Logger.log("init")
        // Follow the app process lifecycle to start and stop location updates
        ProcessLifecycleOwner.get().apply {
            // The observer is added on the main thread. If the process is already resumed, the
            // lifecycle replays the missed events, so onResume still starts updates.
            lifecycleScope.launch(Dispatchers.Main) {
                lifecycle.addObserver(this@LocationRequester)
            }
        }
    }

    /**
     * Kept in memory only, so each new instance treats its next fix as the first one.
     */
    private var isFirstLocation = true

    val toFollowFlow = MutableStateFlow(true)

    override fun onLocationResult(locationResult: LocationResult?) {
        super.onLocationResult(locationResult)
        // Only the first location in a result is used, and a null result or an empty list does
        // nothing.
        locationResult?.locations?.firstOrNull()?.let { location ->
            Logger.log("onLocationResult: ${location.latitude},${location.longitude}")
            analyticManager.registerSuperProperty(
                name = SuperProperty.LATITUDE,
                value = location.latitude.roundToPlainStringDouble(6)
            )
            analyticManager.registerSuperProperty(
                name = SuperProperty.LONGITUDE,
                value = location.longitude.roundToPlainStringDouble(6)
            )
            analyticManager.registerSuperProperty(
                name = SuperProperty.GPS_ACCURACY,
                value = "${location.accuracy}"
            )

            handleLocation(location)
        }
    }

    private fun handleLocation(location: Location) {
        // The first fix turns following on even if toggleToFollow switched it off before any fix
        // arrived.
        if (isFirstLocation) {
            isFirstLocation = false
            setToFollow(true)
        }

        val userLocation = location.toUserLocation()

        // Runs at most once: after the two events are sent, the flag is cleared in memory and in
        // preferences, so later fixes and later process starts skip this block.
        if (shouldTrackRegistrationLocation && userLocation.isNotDefaultLocation) {
            analyticManager.trackPeopleEvent(
                eventProperty = EventParam.PEOPLE_APP_ACCOUNT_REGISTERED_LOCATION,
                value = userLocation.coordinatesText
            )
            analyticManager.trackPeopleEvent(
                eventProperty = EventParam.PEOPLE_APP_ACCOUNT_REGISTERED_LOCATION_DATETIME,
                value = userLocation.lastUpdateText
            )
            shouldTrackRegistrationLocation = false
            preferenceManager.putBoolean(
                "KEY_SHOULD_TRACK_REGISTRATION_LOCATION",
                false
            )
        }
        _userLocationFlow.value = userLocation
    }

    private fun getFusedLocationClient(): FusedLocationProviderClient {
        return fusedLocationClientLazy.value
    }

    private fun stopLocationUpdates() {
        Logger.log("stopLocationUpdates")
        getFusedLocationClient().removeLocationUpdates(this)
    }

    fun isStationInRange(station: Station): Boolean {
        // Debug access mode treats every station as in range without checking distance.
        if (debugModeManager.isAccessDebugMode()) return true
        val distance = GeoUtils.distanceBetween(
            station.geofenceLatLng,
            userLocationFlow.value.toLatLng()
        )
        // The comparison is inclusive: with a radius of 100 and a distance of exactly 100, the
        // station counts as in range.
        return distance <= station.geofenceRadius
    }

    fun requestLastKnownLocation() {
        Logger.log("requestLastKnownLocation")
        // Only a success updates state, and a null last location is dropped by onLocationReceived.
        getFusedLocationClient().lastLocation.addOnSuccessListener {
            onLocationReceived(it)
        }
    }

    /**
     * Returns the raw last location and does not update userLocationFlow. A lookup failure resumes
     * with null, the same as having no location.
     */
    suspend fun getLastKnownLocation(): Location? = suspendCoroutine { continuation ->
        getFusedLocationClient().lastLocation
            .addOnSuccessListener { location -> continuation.resume(location) }
            .addOnFailureListener { continuation.resume(null) }
    }

    private fun onLocationReceived(location: Location?) {
        location ?: return
        handleLocation(location)
    }

    fun setToFollow(toFollow: Boolean) {
        toFollowFlow.value = toFollow
    }

    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        Logger.log("startLocationUpdates")
        try {
            // Callbacks run on the main looper, so onLocationResult and the flow updates happen on
            // the main thread.
            getFusedLocationClient().requestLocationUpdates(
                GeoUtils.locationRequest(),
                this,
                Looper.getMainLooper()
            )
        } catch (e: Exception) {
            // Any exception, such as missing location permission, is reported and logged, and no
            // updates are delivered.
            CrashReporter.logException(e)
            Logger.log("Security Exception, no location available")
        }
    }

    /**
     * Updates start on resume, which always follows the process start, and stop on pause.
     */
    override fun onResume(owner: LifecycleOwner) {
        startLocationUpdates()
    }

    override fun onPause(owner: LifecycleOwner) {
        stopLocationUpdates()
    }

    fun toggleToFollow() {
        toFollowFlow.value = !toFollowFlow.value
    }

    /**
     * Re-arms the one-time registration event, so the next non-default fix sends it.
     */
    fun enableRegistrationTracking() {
        preferenceManager.putBoolean("KEY_SHOULD_TRACK_REGISTRATION_LOCATION", true)
        shouldTrackRegistrationLocation = true
    }

    companion object
}
