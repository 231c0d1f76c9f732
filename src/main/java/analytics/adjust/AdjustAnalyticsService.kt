package analytics.adjust

import analytics.mixpanel.MixpanelService
import android.app.Application
import android.net.Uri
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.AdjustInstance
import com.adjust.sdk.LogLevel
import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.analytics.SuperProperty
import com.alsaria.zap.analytics.services.adjust.AdjustEventToken
import com.alsaria.zap.analytics.services.braze.BrazeUserGateway
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONException

@Singleton
class AdjustAnalyticsService
@Inject
constructor(
    private val brazeService: BrazeUserGateway,
    private val mixpanelService: MixpanelService,
    private val application: Application,
) : AnalyticsTracker {

    // region Private Members

    /** Sends an attribution value to Mixpanel and, if requested, to Braze.  */
    private fun trackSuperProperty(event: EventParam, value: String, isTrackBraze: Boolean?) {
        // Add the super property to Mixpanel.
        mixpanelService.registerSuperProperty(event.toString(), value)
        // Add the super property to Braze.
        if (isTrackBraze == true) {
            brazeService.setCustomAttribute(event.toString(), value)
        }
    }

    /** The Adjust instance, set once the service is started.  */
    private var adjustInstance: AdjustInstance? = null

    /** Whether attribution was requested before it was available.  */
    private var attributionPending = false

    private fun createAdjustInstance(): AdjustInstance {
        val adjustConfig = AdjustConfig(
            application.applicationContext,
            "YOUR_ADJUST_APP_TOKEN",
            AdjustConfig.ENVIRONMENT_PRODUCTION
        ).apply {
            // Zero delay, so Adjust starts sending as soon as it is created rather than holding
            // events back.
            setDelayStart(.0)
            // Attribution arrives asynchronously through this listener, which is why
            // resendPendingAttribution can find it still null.
            setOnAttributionChangedListener { onAttributionChanged(it) }
            // The listener always returns true, so Adjust goes on to open every deferred deep link
            // it receives.
            setOnDeeplinkResponseListener { onDeeplinkResponse(it) }
            setSendInBackground(true)
            setLogLevel(LogLevel.SUPRESS)

            // Placeholder app secret values.
            setAppSecret(1, 0, 0, 0, 0)
        }

        // The device ID is requested before Adjust.onCreate, so it may come back before or after
        // the SDK exists.
        brazeService.getDeviceIdAsync(DeviceIdCallback())

        // Ensure all lifecycle events are called.
        Adjust.onCreate(adjustConfig)
        // Adjust relies on activity resume and pause to mark sessions, so without these callbacks
        // no sessions would be recorded.
        application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())

        // Taken after onCreate so the returned default instance already holds this config.
        return Adjust.getDefaultInstance()
    }

    /**
     * Parameters of the current Adjust attribution, or empty parameters
     * when no attribution is available.
     */
    override fun getParams(): AdjustParams =
        adjustInstance
            ?.attribution
            ?.toAdjustAttributionParams()
            ?: AdjustParams()

    // Only Mixpanel is updated here, and only for non-null fields; Braze is not touched.
    private fun forwardSuperProperties(attribution: AdjustAttribution) {
        val setOnceSuperProps = mutableMapOf<SuperProperty, String>().apply {
            attribution.adgroup?.let { put(SuperProperty.AD_GROUP, it) }
            attribution.adid?.let { put(SuperProperty.AD_ID, it) }
            attribution.campaign?.let { put(SuperProperty.CAMPAIGN, it) }
            attribution.clickLabel?.let { put(SuperProperty.CLICK_LABEL, it) }
            attribution.creative?.let { put(SuperProperty.CREATIVE, it) }
            attribution.network?.let { put(SuperProperty.NETWORK, it) }
            attribution.trackerName?.let { put(SuperProperty.TRACKER_NAME, it) }
            attribution.trackerToken?.let { put(SuperProperty.TRACKER_TOKEN, it) }
        }

       mixpanelService.registerSuperProperties(setOnceSuperProps)
    }

    // A null attribution is ignored entirely and leaves attributionPending unchanged.
    private fun onAttributionChanged(attribution: AdjustAttribution?) {
        // Track any emitted Adjust attribution information.
        attribution?.let {
            // Send attribution that was requested before it was available.
            if (attributionPending) {
                // A deferred request always sends to Braze too, whatever isTrackBraze the original
                // caller passed.
                trackAttributionEvents(it, true)
                attributionPending = false
            }
            // Runs on every attribution change, pending or not, so Mixpanel keeps the latest
            // values.
            forwardSuperProperties(it)
        }
    }

    // Returning true lets Adjust launch the deferred deep link itself.
    private fun onDeeplinkResponse(uri: Uri?) =
        true

    // A null isTrackBraze behaves like false, sending to Mixpanel only.
    private fun trackAttributionEvents(attribution: AdjustAttribution, isTrackBraze: Boolean?) {
        // A JSONException is logged and stops any later fields from being sent, leaving a partial
        // update.
        try {
            // Forward the emitted Adjust attribution data to Mixpanel and Braze.
            attribution.adgroup?.let { trackSuperProperty(EventParam.SUPER_AD_GROUP, it, isTrackBraze) }
            attribution.adid?.let { trackSuperProperty(EventParam.SUPER_AD_ID, it, isTrackBraze) }
            attribution.campaign?.let { trackSuperProperty(EventParam.SUPER_CAMPAIGN, it, isTrackBraze) }
            attribution.clickLabel?.let { trackSuperProperty(EventParam.SUPER_CLICK_LABEL, it, isTrackBraze) }
            attribution.creative?.let { trackSuperProperty(EventParam.SUPER_CREATIVE, it, isTrackBraze) }
            attribution.network?.let { trackSuperProperty(EventParam.SUPER_NETWORK, it, isTrackBraze) }
            attribution.trackerName?.let { trackSuperProperty(EventParam.SUPER_TRACKER_NAME, it, isTrackBraze) }
            attribution.trackerToken?.let { trackSuperProperty(EventParam.SUPER_TRACKER_TOKEN, it, isTrackBraze) }
        } catch (jsonException: JSONException) {
            jsonException.printStackTrace()
        }
    }

    // endregion

    // region Public Members

    /**
     * Forwards the current Adjust attribution to Mixpanel as super properties.
     */
    override fun reset() {
        // Does nothing before start() or while Adjust has no attribution yet.
        adjustInstance?.attribution?.let { forwardSuperProperties(it) }
    }

    /**
     * Tracks an Adjust event.
     *
     * @param event
     * The token belonging to the custom event.
     */
    override fun trackEvent(event: AdjustEventToken) {
        // Events tracked before start() are dropped, not queued.
        adjustInstance?.trackEvent(AdjustEvent(event.token))
    }

    /**
     * Passes an opened deep link to Adjust.
     *
     * @param data
     * Represents a generic URI.
     */
    override fun handleDeepLink(data: Uri) {
        // Before start() the link is not passed to Adjust.
        adjustInstance?.appWillOpenUrl(data, application)
    }

    /**
     * Sends the current Adjust attribution to Mixpanel and, if requested, to Braze.
     * If no attribution is available yet, it is sent once it arrives.
     */
    override fun setupUserProperties(isTrackBraze: Boolean?) {
        val currentAttribution = adjustInstance?.attribution

        // Check whether Adjust has any attribution yet.
        if (currentAttribution == null) {
            // Only a flag is stored, not isTrackBraze; the later send always includes Braze.
            attributionPending = true
        }
        // Emit Adjust attribution data to Mixpanel and/or Braze.
        else {
            trackAttributionEvents(currentAttribution, isTrackBraze)
            attributionPending = false
        }
    }

    override fun start() {
        // Calling this twice registers the lifecycle callbacks twice and requests the device ID
        // again.
        adjustInstance = createAdjustInstance()
    }

    // endregion

    companion object {
        /** Register the current Braze device ID with Adjust.  */
        @JvmStatic
        fun setBrazeDeviceId(deviceId: String) {
            // Goes through the static Adjust API, so it does not depend on the service having
            // started.
            addSessionPartnerId(deviceId)
        }

        /** Adds the Braze device ID as a session partner parameter.  */
        private fun addSessionPartnerId(deviceId: String) {
            Adjust.addSessionPartnerParameter("braze_device_id", deviceId)
        }
    }
}
