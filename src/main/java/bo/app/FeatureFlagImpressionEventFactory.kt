/*
 * Builds a feature flag impression BrazeEvent whose JSON data holds the flag's id under "fid" and
 * its tracking string under "fts".
 */
package bo.app

import com.braze.models.FeatureFlag
import org.json.JSONObject

internal class FeatureFlagImpressionEventFactory(private val flag: FeatureFlag) {
    operator fun invoke(): BrazeEvent {
        val eventData =
            JSONObject()
                .put("fid", flag.id)
                .put("fts", flag.trackingString)

        return BrazeEvent(
            BrazeEventType.FEATURE_FLAG_IMPRESSION_EVENT,
            eventData,
        )
    }
}
