package analytics.mixpanel

import android.app.Activity
import android.content.Context
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.analytics.SuperProperty
import com.mixpanel.android.mpmetrics.MixpanelAPI
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONArray
import org.json.JSONObject

/**
 * The app's wrapper over the Mixpanel SDK: events, super properties and the user's profile.
 */
@Singleton
class MixpanelService @Inject constructor(context: Context) {

    private var mixpanel: MixpanelAPI = MixpanelAPI.getInstance(context, MIXPANEL_TOKEN, true)

    /**
     * Mixpanel keeps one instance per token, so this returns the same instance, now also bound to
     * the first screen's activity.
     */
    fun initialize(activity: Activity) {
        mixpanel = MixpanelAPI.getInstance(activity, MIXPANEL_TOKEN, true)
    }

    fun getDistinctId(): String = mixpanel.distinctId

    fun getAnonymousId(): String? = mixpanel.anonymousId

    fun identify(distinctId: String) {
        mixpanel.identify(distinctId)
    }

    /** Joins [alias] to the current distinct ID. */
    fun alias(alias: String) {
        mixpanel.alias(alias, null)
    }

    fun trackEvent(eventName: String, properties: JSONObject?) {
        mixpanel.track(eventName, properties)
    }

    /** Starts the clock of [eventName]; the next track of it carries the duration. */
    fun timeEvent(eventName: EventName) {
        mixpanel.timeEvent(eventName.toString())
    }

    /** Tracks [eventName], which ends its timing. */
    fun endTimedEvent(eventName: EventName) {
        mixpanel.track(eventName.toString())
    }

    fun registerSuperProperty(name: SuperProperty, value: String) {
        registerSuperProperty(name.value, value)
    }

    fun registerSuperProperty(name: String, value: String) {
        mixpanel.registerSuperProperties(JSONObject().put(name, value))
    }

    fun registerSuperProperties(properties: Map<SuperProperty, String>) {
        mixpanel.registerSuperPropertiesMap(properties.entries.associate { it.key.value to it.value })
    }

    fun setPeopleProperty(name: String, value: Any) {
        mixpanel.people.set(name, value)
    }

    fun incrementPeopleProperty(event: EventParam, increment: Number) {
        mixpanel.people.increment(event.toString(), increment.toDouble())
    }

    /** Adds [token] to the push tokens of the user's profile. */
    fun setPushToken(token: String) {
        mixpanel.people.union(ANDROID_DEVICES, JSONArray().put(token))
    }

    fun updateProfile(name: String?, email: String?, phone: String) {
        mixpanel.people.set(
            JSONObject()
                .put(EventParam.PEOPLE_NAME.toString(), name)
                .put(EventParam.PEOPLE_EMAIL.toString(), email)
                .put(EventParam.PEOPLE_PHONE.toString(), phone),
        )
    }

    fun flush() {
        mixpanel.flush()
    }

    private companion object {
        // Placeholder project token.
        const val MIXPANEL_TOKEN = "YOUR_MIXPANEL_TOKEN"

        /** The profile property that holds a user's Android push tokens. */
        const val ANDROID_DEVICES = "\$android_devices"
    }
}
