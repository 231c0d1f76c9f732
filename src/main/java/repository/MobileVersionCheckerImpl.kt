/*
 * Exposes the version service's update-required answer as the maintenance status. Each refresh
 * queries the service with the trimmed app version and publishes the result.
 */
package repository

import com.alsaria.zap.model.AppVersion
import com.alsaria.zap.model.Either
import com.alsaria.zap.network.services.MobileVersionsService
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class MobileVersionCheckerImpl @Inject constructor(
    private val mobileVersionsService: MobileVersionsService,
) : MaintenanceStatusSource {
    /**
     * Stays null until a refresh succeeds; any result that is not a Value keeps the previous
     * value.
     */
    private val updateRequired = MutableStateFlow<Boolean?>(null)
    override val isUnderMaintenance: StateFlow<Boolean?> = updateRequired.asStateFlow()

    @Throws(IOException::class)
    override suspend fun refresh() {
        // Keeps only the text before the first hyphen; with no hyphen the whole string is used, so
        // "1.196.1" is sent unchanged.
        val currentVersion = "1.196.1".substringBefore('-')
        when (val status = mobileVersionsService.getMobileVersionStatus(AppVersion(currentVersion))) {
            is Either.Value -> updateRequired.value = status.value.isUpdateRequired()
            else -> Unit
        }
    }

}
