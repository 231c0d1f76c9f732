package com.ixsafen.android.sdk.capture.analytics

/**
 * One analytics event of the capture flow, with its properties by key (a property the event does
 * not have is absent).
 */
class IxsafenAnalyticsEvent(val properties: Map<IxsafenAnalyticsPropertyKey, Any?>)

/**
 * The keys of an [IxsafenAnalyticsEvent]'s properties.
 */
enum class IxsafenAnalyticsPropertyKey {
    /** The name of the screen the event happened on. */
    SCREEN_NAME
}

/**
 * Receives the capture flow's analytics events.
 */
fun interface IxsafenAnalyticsEventListener {
    fun onEvent(event: IxsafenAnalyticsEvent)
}
