package geo

import android.location.Location
import android.os.Build
import com.alsaria.zap.dashboard.model.UserLocation

/**
 * A provider fix as the app's location model. Altitude, bearing and speed stay null when the fix
 * carries none, and the update time is the time of the fix.
 */
fun Location.toUserLocation(): UserLocation =
    UserLocation(
        latitude = latitude,
        longitude = longitude,
        accuracy = accuracy,
        isMockLocation = if (Build.VERSION.SDK_INT >= 31) isMock else @Suppress("DEPRECATION") isFromMockProvider,
        provider = provider,
        altitude = if (hasAltitude()) altitude else null,
        bearing = if (hasBearing()) bearing else null,
        speed = if (hasSpeed()) speed else null,
        lastUpdate = time,
    )
