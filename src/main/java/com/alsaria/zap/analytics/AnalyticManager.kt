package com.alsaria.zap.analytics

import analytics.adjust.AdjustParams
import analytics.adjust.AnalyticsTracker
import analytics.api.NamedProperties
import analytics.mixpanel.MixpanelService
import android.app.Activity
import android.content.Context
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.huawei.hms.aaid.HmsInstanceId
import com.alsaria.zap.analytics.services.adjust.AdjustEventToken
import com.alsaria.zap.analytics.services.braze.BrazeUserGateway
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.utils.paramsToJson
import com.alsaria.zap.utils.mapToJson
import firebaseanalytics.FirebaseAnalyticService
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.Logger
import org.norvevik.g.utils.GlobalEnvSetting
import app.support.chat.ZendeskChatManager
import zendesk.chat.Chat

@Singleton
class AnalyticManager @Inject constructor(
    val context: Context,
    private val mixpanelService: MixpanelService,
    private val brazeService: BrazeUserGateway,
    private val adjustService: AnalyticsTracker,
    private val firebaseAnalyticService: FirebaseAnalyticService,
    private val deviceId: String,
    private val preferenceManager: PreferenceManager,
    private val zendeskChatManager: ZendeskChatManager,
) {

    /**
     * These flags are fixed to true. analyticsEnabled gates only Mixpanel calls, and adjustEnabled
     * gates only trackAdjustEvent. Braze, Zendesk and Firebase calls never check either flag.
     */
    private val analyticsEnabled by lazy { true }
    private val adjustEnabled by lazy { true }

    /**
     * The Mixpanel distinct ID of the current user.
     */
    val distinctId: String
        get() = mixpanelService.getDistinctId()

    /**
     * An empty string stands in when Firebase returns no app instance ID.
     */
    val firebaseAppInstanceId: String
        get() = firebaseAnalyticService.getAppInstanceId() ?: ""

    init {
        // The station ID is registered as an empty string at start-up, so every event carries the
        // property before a real station is set.
        registerSuperProperty(SuperProperty.STATION_ID, null)
        registerSuperProperty(SuperProperty.SETEL_DEVICE_ID, deviceId)
    }

    val adjustParams: AdjustParams
        get() = adjustService.getParams()

    private val job = SupervisorJob()

    /**
     * Sets the user identity used by Zendesk Chat.
     */
    private fun updateZendeskUser(userId: String, userName: String?, userEmail: String?, userPhone: String) {
        // A null name or email is sent to Zendesk as an empty string.
        zendeskChatManager.setUserIdentity(
            userId = userId,
            userName = userName.orEmpty(),
            userEmail = userEmail.orEmpty(),
            userPhone = userPhone,
        )
    }

    /**
     * Fetches the current push token and registers it with the services in the app.
     */
    private fun fetchPushToken() {
        // HMS devices get their token through HmsInstanceId on an IO coroutine, because getToken
        // blocks. Any other device uses the Firebase Messaging task, which calls back
        // asynchronously.
        if (GlobalEnvSetting.isHms()) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val appId = "" // HMS appId
                    // A null token fails the non-null assertion below, and that exception is
                    // reported to CrashReporter inside the catch, so nothing is registered.
                    val token = HmsInstanceId.getInstance(context).getToken(appId, "HCM")
                    registerPushToken(token!!)
                } catch (error: Exception) {
                    CrashReporter.logException(error)
                }
            }
        } else {
            FirebaseMessaging.getInstance().token.addOnCompleteListener(this::onTokenTaskComplete)
        }
    }

    /**
     * Callback for when the token task completes.
     */
    private fun onTokenTaskComplete(
        task: Task<String>,
    ) {
        // Reading task.result on a failed task throws. The catch sends that error to CrashReporter
        // instead of crashing the completion callback.
        try {
            val token = task.result
            if (token != null) {
                registerPushToken(token)
            }
        } catch (error: Exception) {
            CrashReporter.logException(error)
        }
    }

    /**
     * Time [eventName].
     */
    fun timeEvent(eventName: EventName) {
        mixpanelService.timeEvent(eventName)
    }

    /**
     * End the time based [eventName].
     */
    fun endTimedEvent(eventName: EventName) {
        mixpanelService.endTimedEvent(eventName)
    }

    fun trackAdjustEvent(event: AdjustEventToken) {
        if (adjustEnabled) {
            adjustService.trackEvent(event)
        }
    }

    /**
     * Log when a user clicks on a Content Card.
     *
     * @param cardId The unique identifier for the card.
     */
    fun logCardClick(cardId: String) {
        brazeService.logCardClick(cardId)
    }

    /**
     * Log when a user dismisses a Content Card.
     *
     * @param cardId The unique identifier for the card.
     */
    fun logCardDismiss(cardId: String) {
        brazeService.removeContentCard(cardId)
    }

    /**
     * Track [eventName] with [properties].
     */
    fun trackEvent(
        eventName: EventName,
        properties: Map<EventParam, Any> = emptyMap(),
        analyticServices: List<AnalyticsVendor> = listOf(AnalyticsVendor.MixpanelAnalytics),
    ) {
        // The properties are converted to JSON once and the same payload goes to every vendor in
        // the list. By default only Mixpanel receives it.
        val json = properties.paramsToJson()
        Logger.d("trackEvent $eventName: $json")
        analyticServices.forEach {
            when (it) {
                is AnalyticsVendor.MixpanelAnalytics -> {
                    if (analyticsEnabled) {
                        mixpanelService.trackEvent(eventName.toString(), json)
                    }
                }
                is AnalyticsVendor.BrazeAnalytics -> {
                    brazeService.logCustomEvent(eventName.toString(), json)
                }
            }
        }
    }

    fun trackEventModel(event: NamedProperties) {
        // Mixpanel always receives a model event. Braze receives it only when event.isEnabled is
        // true.
        val analyticsServices = mutableListOf<AnalyticsVendor>().apply {
            add(AnalyticsVendor.MixpanelAnalytics)

            if (event.isEnabled) {
                add(AnalyticsVendor.BrazeAnalytics)
            }
        }
        val json = event.properties.mapToJson()
        Logger.d("trackEvent ${event.name}: $json")
        analyticsServices.forEach {
            when (it) {
                is AnalyticsVendor.MixpanelAnalytics -> {
                    if (analyticsEnabled) {
                        mixpanelService.trackEvent(event.name, json)
                    }
                }
                is AnalyticsVendor.BrazeAnalytics -> {
                    brazeService.logCustomEvent(event.name, json)
                }
            }
        }
    }

    /**
     * The event is sent straight to Firebase Analytics with the bundle built by init. It bypasses
     * the vendor list and the analytics flags.
     */
    fun trackFirebaseEvent(event: FirebaseEvent, init: ParametersBuilder.() -> Unit) {
        val firebaseAnalytics = Firebase.analytics
        val eventName = event.eventName
        val builder = ParametersBuilder()
        builder.init()
        firebaseAnalytics.logEvent(eventName, builder.bundle)
    }

    /**
     * Increment a user event property.
     *
     * If [increment] is a negative integer, it will be a no-op.
     */
    fun incrementPeopleProperty(event: EventParam, increment: Number = 1) {
        // The check uses toInt, so a fractional value such as -0.5 truncates to 0 and is still
        // sent.
        if (increment.toInt() < 0) {
            return
        }
        if (analyticsEnabled) {
            mixpanelService.incrementPeopleProperty(event, increment)
        }
    }

    /**
     * Track a user event property [eventProperty] with [value].
     */
    fun trackPeopleEvent(
        eventProperty: EventParam,
        value: Any,
        analyticServices: List<AnalyticsVendor> = listOf(AnalyticsVendor.MixpanelAnalytics),
    ) {
        Logger.d("trackPeopleEvent $eventProperty: $value")
        analyticServices.forEach {
            when (it) {
                is AnalyticsVendor.MixpanelAnalytics -> {
                    if (analyticsEnabled) {
                        mixpanelService.setPeopleProperty(eventProperty.toString(), value)
                    }
                }
                is AnalyticsVendor.BrazeAnalytics -> {
                    brazeService.setCustomAttribute(eventProperty.toString(), value)
                }
            }
        }
    }

    /**
     * Register a super property, using an empty value when [value] is null.
     */
    fun registerSuperProperty(name: SuperProperty, value: String?) {
        // A null value becomes an empty string, so the super property is still registered rather
        // than skipped.
        mixpanelService.registerSuperProperty(name, value.orEmpty())
    }

    /**
     * Identify the user with Braze and Zendesk.
     */
    fun identify(userId: String, userName: String?, userEmail: String?, userPhone: String) {
        brazeService.changeUser(userId)
        updateZendeskUser(userId, userName, userEmail, userPhone)
    }

    /** Flush the queued analytics events. */
    fun flush() {
        mixpanelService.flush()
    }

    /** Checks if user that is being logged in currently has same distinct ID as anonymous user. */
    fun isDistinctIdAnonymous(): Boolean {
        // Equal IDs mean Mixpanel has not yet been identified as a signed-in user on this install.
        return mixpanelService.getDistinctId() == mixpanelService.getAnonymousId()
    }

    /**
     * Calls [identify] internally and also sets [distinctId].
     */
    fun login(
        userId: String,
        userName: String?,
        userEmail: String?,
        userPhone: String,
        distinctId: String,
    ) {
        // Mixpanel is identified before Braze and Zendesk, and before the push token fetch, so a
        // token registered from this login lands on the new distinct ID.
        mixpanelService.identify(distinctId)
        identify(
            userId = userId,
            userName = userName,
            userEmail = userEmail,
            userPhone = userPhone,
        )
        fetchPushToken()
        with(adjustService) {
            setupUserProperties()
        }
    }

    /**
     * Fetch and register the push token again.
     */
    fun refreshPushToken() {
        fetchPushToken()
    }

    /**
     * Calls [updateUserProfile] internally and also sets [distinctId].
     */
    fun switchUser(
        userId: String,
        userName: String?,
        userEmail: String?,
        userPhone: String,
        distinctId: String,
    ) {
        brazeService.changeUser(userId)
        val wasAnonymous = isDistinctIdAnonymous()
        mixpanelService.identify(distinctId)
        // Alias only while the Mixpanel distinct ID still equals the anonymous ID, so events
        // recorded before sign-in join the new user. This check runs before identify on the
        // line above, because that call changes what getDistinctId returns.
        if (wasAnonymous) {
            mixpanelService.alias(userId)
        }
        // The stored anonymous ID is dropped only after the alias decision, so a later switch does
        // not see this anonymous identity again.
        preferenceManager.removeKey("mixpanel_anon_distinct_id")
        fetchPushToken()
        updateUserProfile(
            userId = userId,
            userName = userName,
            userEmail = userEmail,
            userPhone = userPhone,
        )
        // Both Adjust callbacks run on every switch, the login one first, so Adjust sees a
        // logged-in state before it is told the user changed.
        adjustService.setupUserProperties()
        adjustService.reset()
    }

    /**
     * Set advertisement ID and ad tracking enabled or disabled for Braze integration
     */
    fun setAdvertisingId(adsId: String, isLimitAdTrackingEnabled: Boolean) {
        brazeService.setGoogleAdvertisingId(adsId, isLimitAdTrackingEnabled)
    }

    /**
     * Handle Adjust deep link [data].
     */
    fun handleAdjustDeepLink(data: Uri?) {
        // A null deep link is ignored, so callers may pass Intent data directly.
        data?.let {
            adjustService.handleDeepLink(it)
        }
    }

    /**
     * Register push notification token.
     */
    fun registerPushToken(token: String) {
        // Enable push analytics
        if (analyticsEnabled) {
            mixpanelService.setPushToken(token)
        }
        // Enable push notifications with Zendesk
        if (GlobalEnvSetting.isGms()) {
            // Zendesk push registration runs only on GMS builds. The safe calls skip it when Chat
            // has no providers yet.
            Chat.INSTANCE.providers()?.pushNotificationsProvider()?.registerPushToken(token)
        }
        // Braze always gets the token, whatever the analytics flag says.
        brazeService.registerPushToken(token)
    }
    /**
     * Update user's information
     */
    fun updateUserProfile(userId: String, userName: String?, userEmail: String?, userPhone: String) {
        // People: update name, email and phone
        if (analyticsEnabled) {
            // This passes the nullable name and email through unchanged. Only the Zendesk path
            // turns nulls into empty strings.
            mixpanelService.updateProfile(userName, userEmail, userPhone)
        }
        // Braze: update name, email and phone
        brazeService.setUserProfile(userName, userEmail, userPhone)
        // Zendesk: update user identity
        updateZendeskUser(userId, userName, userEmail, userPhone)
    }

    fun initializeForActivity(parent: Activity) {
        mixpanelService.initialize(parent)
    }

    fun startAdjust() {
        adjustService.start()
    }

    companion object
}
