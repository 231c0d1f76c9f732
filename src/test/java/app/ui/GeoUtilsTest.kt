/*
 * Tests three helpers: distances between coordinates in metres, location permission checks against
 * the permissions granted to the Robolectric application, and parsing colour strings with a
 * fallback.
 */
package app.ui

import android.Manifest
import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.norvevik.g.maps.model.LatLng
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.parseColorOrNull

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GeoUtilsTest {

    @Test
    fun distancesAreInMetres() {
        val home = GeoUtils.defaultLatLng()
        assertEquals(0f, GeoUtils.distanceBetween(home, home), 0f)
        val oneDegreeNorth = LatLng(home.latitude + 1, home.longitude)
        // One degree of latitude north should come to about 110.6 km, within 500 m.
        assertEquals(110_600f, GeoUtils.distanceBetween(home, oneDegreeNorth), 500f)
    }

    @Test
    fun eitherLocationPermissionCountsButOnlyFineIsFine() {
        val app: Application = RuntimeEnvironment.getApplication()
        // No permission is granted at the start.
        assertFalse(GeoUtils.hasLocationPermission(app))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        assertTrue(GeoUtils.hasLocationPermission(app))
        // Coarse location alone satisfies hasLocationPermission but not isFineLocationGranted.
        assertFalse(GeoUtils.isFineLocationGranted(app))
    }

    @Test
    fun coloursFallBackWhenMissingOrUnparsable() {
        // A parsed colour comes back as an opaque ARGB int; 0xFF112233 is a Long literal, hence
        // toInt.
        assertEquals(0xFF112233.toInt(), "#112233".parseColorOrNull(7))
        assertEquals(7, "not a colour".parseColorOrNull(7))
        // With no default given, a null string gives null.
        assertEquals(null, (null as String?).parseColorOrNull())
    }
}
