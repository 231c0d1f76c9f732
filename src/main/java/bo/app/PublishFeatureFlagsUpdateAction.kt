/*
 * Logs a message first. When feature flags are enabled and loaded, it publishes a
 * FeatureFlagsUpdatedEvent carrying deepcopy() of each cached flag; when the server config
 * disables them, it publishes a FeatureFlagsDisabledEvent through the user dependency manager's
 * messenger. When flags are enabled but not yet loaded, nothing is published.
 */
package bo.app

import com.braze.Braze
import com.braze.events.FeatureFlagsUpdatedEvent
import com.braze.support.BrazeLogger.brazelog

internal class PublishFeatureFlagsUpdateAction(private val braze: Braze) {
    operator fun invoke() {
        braze.brazelog(message = PublishFeatureFlagsLogMessage)

        if ((braze.udm as UserDependencyManager).serverConfig.isFeatureFlagsEnabled()) {
            val featureFlagsManager = (braze.udm as UserDependencyManager).featureFlagsManager
            if (featureFlagsManager.loaded.get()) {
                val event = FeatureFlagsUpdatedEvent(featureFlagsManager.cachedFeatureFlags.map { it.deepcopy() })
                featureFlagsManager.eventMessenger.publish(FeatureFlagsUpdatedEvent::class.java, event)
            }
        } else {
            // Feature flags are disabled
            (braze.udm as UserDependencyManager).eventMessenger.publish(
                FeatureFlagsDisabledEvent::class.java,
                FeatureFlagsDisabledEvent(),
            )
        }
    }
}
