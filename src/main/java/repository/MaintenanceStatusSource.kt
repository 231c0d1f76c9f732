package repository

import java.io.IOException
import kotlinx.coroutines.flow.StateFlow

/**
 * Reports only whether maintenance is on; null until a check has completed.
 */
interface MaintenanceStatusSource {
    val isUnderMaintenance: StateFlow<Boolean?>

    /**
     * May throw IOException, so callers must catch it; isUnderMaintenance is not updated by a
     * refresh that throws.
     */
    @Throws(IOException::class)
    suspend fun refresh()
}
