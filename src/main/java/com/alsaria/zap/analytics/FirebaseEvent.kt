package com.alsaria.zap.analytics

/**
 * Events sent straight to Firebase Analytics through [AnalyticManager.trackFirebaseEvent]; each
 * constant carries the event name that Firebase records.
 */
enum class FirebaseEvent(val eventName: String) {
    SCREEN_VIEW("screen_view"),
    API_CALLOUT("api_callout"),
    FUEL_COMPLETE("fuel_complete"),
}
