/*
 * Maps app values onto analytics event values and packs event parameter maps into JSONObject
 * payloads with null entries removed.
 */
package com.alsaria.zap.utils

import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.fuel.purchase.select.FuelAmountType
import org.json.JSONObject

internal fun FuelAmountType.toFuelEventValue() = when (this) {
    FuelAmountType.RINGGIT -> EventValue.FUEL_BY_CASH
    FuelAmountType.LITRES -> EventValue.FUEL_BY_LITRES
}

/**
 * One Boolean maps to a different pair of event values for each event type, and true/false is the
 * default pair.
 */
fun Boolean.toBooleanEventValue(eventType: BooleanEventType = BooleanEventType.TRUE_FALSE) =
    when (eventType) {
        BooleanEventType.TRUE_FALSE -> if (this) EventValue.TRUE else EventValue.FALSE
        BooleanEventType.ENABLED_DISABLED -> if (this) EventValue.ENABLED else EventValue.DISABLED
        BooleanEventType.SUCCESS_FAILURE -> if (this) EventValue.SUCCESS else EventValue.FAILURE
    }

/**
 * Nulls are filtered out before the emptiness check, so a map holding only null values returns
 * null rather than an empty JSONObject. Each key is written using its toString().
 */
fun Map<EventParam, Any?>.paramsToJson(): JSONObject? = this.filterValues { it != null }.takeIf { it.isNotEmpty() }?.let { params ->
    JSONObject().apply { params.forEach { (key, value) -> put(key.toString(), value) } }
}

/**
 * Works the same way as paramsToJson, but the string keys are written as given.
 */
fun Map<String, Any?>.mapToJson(): JSONObject? = this.filterValues { it != null }.takeIf { it.isNotEmpty() }?.let { params ->
    JSONObject().apply { params.forEach { (key, value) -> put(key, value) } }
}
