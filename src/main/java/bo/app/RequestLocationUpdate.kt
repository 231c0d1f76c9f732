/*
 * Asks the location provider for a single location update, handled by a
 * ManualLocationUpdateCallback bound to the location manager.
 */
package bo.app

import com.braze.Braze

internal class RequestLocationUpdate(private val braze: Braze) {
    operator fun invoke() {
        val locationManager = (braze.udm as UserDependencyManager).locationManager
        locationManager.locationProvider.requestSingleLocationUpdate(ManualLocationUpdateCallback(locationManager))
    }
}
