/*
 * A Parcelable location fix with text helpers. Its coordinates default to the app's default point,
 * which isDefaultLocation detects by exact equality, and lastUpdate defaults to the time of
 * creation.
 */
package com.alsaria.zap.dashboard.model

import android.os.Parcelable
import com.alsaria.zap.utils.roundToPlainStringDouble
import com.alsaria.zap.utils.DateUtils2
import kotlinx.parcelize.Parcelize
import app.ui.GeoUtils
import org.norvevik.g.maps.model.LatLng
import java.util.Date
import kotlin.math.min

@Parcelize
data class UserLocation(
    val latitude: Double = GeoUtils.defaultLatLng().latitude,
    val longitude: Double = GeoUtils.defaultLatLng().longitude,
    val accuracy: Float = 0f,
    val isMockLocation: Boolean = false,
    val provider: String? = null,
    val altitude: Double? = null,
    val bearing: Float? = null,
    val speed: Float? = null,
    val lastUpdate: Long = System.currentTimeMillis(),
) : Parcelable {
    /**
     * Negative accuracy becomes 0.0 and the value is capped at 1500. For example, -3f gives 0.0
     * and 2000f gives 1500.0.
     */
    val clampedAccuracy: Double
        get() =
            if (accuracy < 0f) 0.0 else min(1500.0, accuracy.toDouble())

    val coordinatesText: String
        get() = "$latitudeText, $longitudeText"

    val latitudeText: String
        get() = latitude.roundToPlainStringDouble(6)

    val longitudeText: String
        get() = longitude.roundToPlainStringDouble(6)

    val lastUpdateText: String
        get() = DateUtils2.formatIsoDateTime(Date(lastUpdate))

    val isDefaultLocation: Boolean
        get() =
            latitude == GeoUtils.defaultLatLng().latitude &&
                longitude == GeoUtils.defaultLatLng().longitude

    val isNotDefaultLocation: Boolean
        get() = !isDefaultLocation

    /**
     * Either test alone is enough. Moving only 3 m but 6000 ms later counts, and so does moving 10
     * m within one second.
     */
    fun isSignificantChangeFrom(old: UserLocation): Boolean =
        GeoUtils.distanceBetween(old.toLatLng(), this.toLatLng()) > 5f ||
            this.lastUpdate - old.lastUpdate > 5000

    /**
     * Multiplying by a Long keeps the product from overflowing Int. isOlderThan(2) is true once
     * more than 120000 ms have passed.
     */
    fun isOlderThan(minutes: Int): Boolean =
        System.currentTimeMillis() - lastUpdate > minutes * 60_000L

    fun isAccuracyWorseThan(minAccuracy: Float) = accuracy > minAccuracy

    fun toLatLng() =
        LatLng(
            latitude,
            longitude,
        )
}
