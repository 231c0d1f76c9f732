/*
 * Names the screen or flow a pass-through payment starts from; two derived flags group EV charging
 * and both parking entries.
 */
package com.alsaria.zap.passthrough

enum class PassThroughSource {
    HOME,
    FUEL,
    STORE,
    SHOP_IN_CAR_CHECKOUT,
    EWALLET,
    DUIT_NOW,
    DUIT_NOW_P2P,
    PARKING,
    PARKING_CHANGE_PAYMENT,
    ONE_TAP_FUEL,
    EV_CHARGING,
    FAMILY_WALLET,
    PAYMENT_METHOD,
    DEFAULT,
    CAFE_MESRA,
    TOPUP_V2,
    AUTO_TOPUP;

    val isFromEv: Boolean
        get() = this == EV_CHARGING

    val isParking: Boolean
        get() = this in listOf(PARKING, PARKING_CHANGE_PAYMENT)
}
