package dashboardstate

import com.alsaria.zap.db.model.Station

/**
 * The fuel stations near the user as the dashboard shows them: Idle before the first load,
 * Loading while one runs, Empty when none is near, or the stations found.
 */
sealed class NearbyStationState {
    data object Idle : NearbyStationState()

    data object Loading : NearbyStationState()

    data object Empty : NearbyStationState()

    data class Success(val stations: List<Station>) : NearbyStationState()

    data class Error(val isInternetOutage: Boolean) : NearbyStationState()
}
