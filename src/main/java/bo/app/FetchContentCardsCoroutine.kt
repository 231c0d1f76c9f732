/*
 * Returns feature flags from the featureFlagsManager when the server config enables feature flags,
 * and an empty list otherwise.
 */
package bo.app

import com.braze.Braze
import com.braze.models.FeatureFlag

internal class FetchContentCardsCoroutine(private val braze: Braze) {
    suspend operator fun invoke(): List<FeatureFlag> {
        if ((braze.udm as UserDependencyManager).serverConfig.isFeatureFlagsEnabled()) {
            return (braze.udm as UserDependencyManager).featureFlagsManager.getFeatureFlags(null)
        } else {
            return emptyList()
        }
    }
}
