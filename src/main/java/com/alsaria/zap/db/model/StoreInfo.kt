/*
 * Holds a station store's status, triggers and weekly hours, and derives whether it is open now
 * and whether it has an active shop-only trigger. The opening window uses the same three-step
 * lookup in Kuala Lumpur time as the cafe model, but it has no status check, so isOpen depends
 * only on the hours.
 */
package com.alsaria.zap.db.model

import app.model.apiDayOfWeek
import app.model.minuteOfDay
import app.model.nextApiDayOfWeek
import com.alsaria.zap.utils.formatMinutes
import java.util.Calendar
import java.util.TimeZone
import my.setel.client.model.stations.OperatingHour
import my.setel.client.model.stations.StationStatusEnum
import my.setel.client.model.stores.StoreTrigger
import my.setel.client.model.stores.StoreTriggerEventEnum

data class StoreInfo(
    val id: String,
    val stationId: String?,
    val stationName: String?,
    val status: StationStatusEnum,
    val isMesra: Boolean,
    val triggers: List<StoreTrigger>?,
    val logo: String?,
    val operatingHours: List<OperatingHour>?,
    val hasCookingGas: Boolean,
) {
    private val todayOpeningWindow: Station.StationAvailability?
        get() {
            // Null hours give a null window rather than CLOSED.
            val operatingHours = operatingHours ?: return null // no data
            val now = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kuala_Lumpur"))
            operatingHours.firstOrNull { it.day == now.apiDayOfWeek() }?.let { day ->
                val currentTime = now.minuteOfDay()
                // A slot counts when from ≤ now < to. More than 60 minutes left gives OPEN,
                // otherwise CLOSING_SOON: at minute 1020, a slot ending at 1080 gives
                // CLOSING_SOON.
                day.timeSlots.forEach { slot ->
                    if (currentTime < slot.to && slot.from <= currentTime) {
                        return Station.StationAvailability(
                            slot.from.formatMinutes(),
                            slot.to.formatMinutes(),
                            if (slot.to - currentTime > 60) Station.StationAvailabilityEnum.OPEN
                            else Station.StationAvailabilityEnum.CLOSING_SOON
                        )
                    }
                }
            }
            // Otherwise report, as CLOSED, the first slot of the first entry in list order whose
            // day is at or after tomorrow's, and failing that the first entry overall.
            operatingHours.firstOrNull { it.day >= now.nextApiDayOfWeek() }?.let { day ->
                return Station.StationAvailability(
                    day.timeSlots.firstOrNull()?.let { it.from.formatMinutes() } ?: "",
                    day.timeSlots.firstOrNull()?.let { it.to.formatMinutes() } ?: "",
                    Station.StationAvailabilityEnum.CLOSED
                )
            }
            operatingHours.firstOrNull()?.let { first ->
                return Station.StationAvailability(
                    first.timeSlots.firstOrNull()?.let { it.from.formatMinutes() } ?: "",
                    first.timeSlots.firstOrNull()?.let { it.to.formatMinutes() } ?: "",
                    Station.StationAvailabilityEnum.CLOSED
                )
            }
            return null
        }

    val isOpen: Boolean
        get() {
            val todayStatus = todayOpeningWindow
            // A null window is not CLOSED, so a store without hours data reads as open.
            return todayStatus?.status != Station.StationAvailabilityEnum.CLOSED
        }

    fun hasShopOnlyTrigger(): Boolean {
        // The store itself must be ACTIVE, and at least one trigger must be both SHOP_ONLY and
        // ACTIVE; null or empty triggers give false.
        return status == StationStatusEnum.ACTIVE &&
            triggers?.firstOrNull { trigger ->
                trigger.event == StoreTriggerEventEnum.SHOP_ONLY &&
                    trigger.status == StationStatusEnum.ACTIVE
            } != null
    }
}
