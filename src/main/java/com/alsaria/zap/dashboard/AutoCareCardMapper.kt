/*
 * Maps auto-care card settings and bookings into a bookings rule, replacing missing inputs with
 * defaults.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.model.launchdarkly.AutoCareBookingCardSettings
import my.setel.client.model.autocare.AutoCareBooking
import app.dashboard.home.AutoCareBookingsRule

private class AutoCareCardMapper : suspend (AutoCareBookingCardSettings?, List<AutoCareBooking>?) -> AutoCareBookingsRule {
    override suspend fun invoke(
        p1: AutoCareBookingCardSettings?,
        p2: List<AutoCareBooking>?
    ): AutoCareBookingsRule {
        // A null p1 gives false and a null p2 gives an empty list, so the rule never receives a
        // null here.
        return AutoCareBookingsRule(
            p1?.enable ?: false,
            p2 ?: listOf()
        )
    }
}
