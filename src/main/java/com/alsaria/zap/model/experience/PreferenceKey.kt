/*
 * Closed set of preference keys, each object carrying the string stored as its value.
 */
package com.alsaria.zap.model.experience

sealed class PreferenceKey(val value: String) {
    data object PERSONALISED_TOPUP : PreferenceKey("personalisedTopup")
    data object PERSONALISED_FUELING : PreferenceKey("personalisedFuelling")
    data object PERSONALISED_CONTENT_FEED_ONBOARDING : PreferenceKey("personalisedContentFeedOnboarding")
}
