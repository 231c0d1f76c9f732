package com.alsaria.zap.model.launchdarkly

import u5.c_2

/**
 * The annotation values are the wire strings; renaming constants keeps parsing intact, but
 * changing a value breaks it.
 */
enum class CardType {

    @c_2(value = "fuel")
    FUEL,

    @c_2(value = "ev")
    EV,

    @c_2(value = "parking")
    PARKING,

    @c_2(value = "cafe_mesra")
    CAFE_MESRA,

    @c_2(value = "one_tap_fuel")
    ONE_TAP_FUEL,

    @c_2(value = "workshop")
    AUTO_CARE_WORKSHOP
}
