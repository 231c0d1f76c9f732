/*
 * Kinds of service that carbon emission data refers to, each holding its lowercase string form in
 * type.
 */
package com.alsaria.zap.pelraro.domain

enum class CarbonEmissionServiceType(val type: String) {
    FUEL_ORDER("fuel_order"),
    EV_CHARGING("ev_charging"),
}
