/*
 * Enumerates the values passed as a top-up flow's source argument, with two membership checks.
 */
package com.alsaria.zap.payments.topup

enum class TopupSource {
    ONBOARDING,
    DEFAULT,
    STORE_PURCHASE,
    FUEL_PURCHASE_WITH_INSUFFICIENT_BALANCE,
    HOME,
    STORE,
    FUEL,
    PAYMENT_METHOD,
    SHOP_IN_CAR_CHECKOUT,
    EWALLET,
    CHANGE_METHOD,
    EWALLET_INSUFFICIENT_BALANCE,
    STORE_PURCHASE_INSUFFICIENT_BALANCE,
    PARKING,
    PARKING_CHANGE_PAYMENT,
    PARKING_INSUFFICIENT_BALANCE,
    SETEL_SHARE,
    EV_CHARGING,
    CAFE_MESRA,
    P2P_INSUFFICIENT_TRANSFERABLE,
    P2P_TRANSFERABLE,
    DEAL_PURCHASE,
    ;

    /**
     * True only for P2P_INSUFFICIENT_TRANSFERABLE and P2P_TRANSFERABLE.
     */
    fun isNonTransferable(): Boolean = this in listOf(
        P2P_INSUFFICIENT_TRANSFERABLE,
        P2P_TRANSFERABLE,
    )

    /**
     * True for every value except CHANGE_METHOD and DEFAULT, so DEFAULT, the fallback when no
     * source argument is given, returns false.
     */
    fun isRestrictMinTopup(): Boolean = this !in listOf(
        CHANGE_METHOD,
        DEFAULT,
    )
}
