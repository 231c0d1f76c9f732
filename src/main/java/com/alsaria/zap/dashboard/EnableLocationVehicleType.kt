/*
 * Lists the service types that can each show an enable-location card.
 */
package com.alsaria.zap.dashboard

enum class EnableLocationVehicleType {
    FUEL,
    EV,
    PARKING,
    CAFE_MESRA,
    AUTO_CARE,
}
