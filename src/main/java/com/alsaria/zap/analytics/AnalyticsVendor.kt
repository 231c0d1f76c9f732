/*
 * Closed set of two analytics vendor singletons whose toString returns a readable vendor name.
 */
package com.alsaria.zap.analytics

sealed class AnalyticsVendor {
    data object BrazeAnalytics : AnalyticsVendor() {
        override fun toString(): String = "Braze"
    }

    data object MixpanelAnalytics : AnalyticsVendor() {
        override fun toString(): String = "Mixpanel"
    }
}
