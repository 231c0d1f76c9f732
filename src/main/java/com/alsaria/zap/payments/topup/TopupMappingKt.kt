/*
 * Converts top-up choices into request models. toTopupInput builds the TopupInput variant that
 * matches the selected payment method, and toSourceMeta turns the point where a top-up started
 * into the source code sent with it.
 */
package com.alsaria.zap.payments.topup

import com.alsaria.zap.dashboard.model.UserLocation
import my.setel.client.model.payments.SourceMeta
import my.setel.client.model.payments.TopupVersion

/**
 * Only the Card, Bank and GrabPay inputs receive userLocation; any subtype not matched here throws
 * UnsupportedOperationException.
 */
fun TopupPaymentMethod.toTopupInput(
    topupAmount: TopupPresetAmount,
    userLocation: UserLocation,
    source: TopupSource = TopupSource.DEFAULT,
): TopupInput =
    when (this) {
        is TopupPaymentMethod.Card -> TopupInput.Card(this, topupAmount, userLocation, source)
        is TopupPaymentMethod.Bank -> TopupInput.Bank(this, topupAmount, userLocation, source)
        is TopupPaymentMethod.Boost -> TopupInput.Boost(this, topupAmount, source)
        is TopupPaymentMethod.Tng -> TopupInput.Tng(this, topupAmount, source)
        is TopupPaymentMethod.GrabPay -> TopupInput.GrabPay(this, topupAmount, userLocation, source)
        is TopupPaymentMethod.ShopeePay -> TopupInput.ShopeePay(this, topupAmount, source)
        else -> throw UnsupportedOperationException("Method not allowed")
    }

/**
 * For example, PARKING with no version gives SourceMeta("Parking", null); any source not listed
 * falls back to "payment".
 */
fun TopupSource.toSourceMeta(topupVersion: TopupVersion? = null): SourceMeta {
    val code =
        when (this) {
            // Several sources share one code, so the resulting SourceMeta cannot tell them apart.
            TopupSource.HOME,
            TopupSource.FUEL,
            TopupSource.ONBOARDING,
            -> "fuel"

            TopupSource.EWALLET,
            TopupSource.EWALLET_INSUFFICIENT_BALANCE,
            TopupSource.STORE_PURCHASE,
            TopupSource.STORE,
            TopupSource.STORE_PURCHASE_INSUFFICIENT_BALANCE,
            -> "Pay QR"

            TopupSource.CAFE_MESRA -> "cafe_mesra"
            TopupSource.PARKING -> "Parking"
            TopupSource.EV_CHARGING -> "EV"
            TopupSource.PAYMENT_METHOD -> "More_payment method"
            TopupSource.SHOP_IN_CAR_CHECKOUT -> "D2M"
            else -> "payment"
        }
    return SourceMeta(code, topupVersion)
}
