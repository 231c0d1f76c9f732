/*
 * Pairs a setting flag with a list of bookings; both default to off and empty.
 */
package app.dashboard.home

import my.setel.client.model.autocare.AutoCareBooking

class AutoCareBookingsRule(
    val isSettingEnabled: Boolean = false,
    val autoCareBookings: List<AutoCareBooking> = emptyList(),
)
