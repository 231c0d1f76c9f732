package analytics.adjust

import com.braze.events.IValueCallback

/** Hands the Braze device ID to Adjust once Braze has delivered it. */
class DeviceIdCallback : IValueCallback<String> {
    override fun onSuccess(value: String) {
        AdjustAnalyticsService.setBrazeDeviceId(value)
    }
}
