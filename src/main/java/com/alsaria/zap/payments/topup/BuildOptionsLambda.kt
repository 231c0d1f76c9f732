/*
 * Builds the ordered list of top-up sources shown to the user. Bank always comes first, followed
 * by Boost, Tng, GrabPay and ShopeePay, each added only when its flag allows. An entry is marked
 * selected when the current selection has the same subtype, and each subtype appears at most once.
 */
package com.alsaria.zap.payments.topup

import repository.MaintenanceState
import kotlin.Pair

@Suppress("UnusedParameter", "UnusedPrivateClass", "UnusedPrivateMember")
private fun buildOptions(
    selected: TopupPaymentMethod?,
    profile: MaintenanceState,
    forceBank: Boolean,
    boostFlags: Pair<Boolean, Boolean>,
    tngEnabled: Boolean,
    grabFlags: Pair<Boolean, Boolean>,
    shopeeFlags: Pair<Boolean, Boolean>,
): List<TopupPaymentMethod> {
    // In each pair, the first value decides whether the entry is listed, and the second becomes
    // that entry's maintenance flag.
    val (linkedToBoost, linkedToBoostWithoutNumber) = boostFlags
    val (linkedToGrabPay, linkedToGrabPayWithoutId) = grabFlags
    val (linkedToShopeePay, linkedToShopeePayWithoutId) = shopeeFlags

    val options = mutableListOf<TopupPaymentMethod>()
    // Bank is never filtered out. It is put under maintenance when either the profile or forceBank
    // says so.
    options.add(
        TopupPaymentMethod.Bank(
            isUnderMaintenance = profile.isTopupBank || forceBank,
            isSelected = selected is TopupPaymentMethod.Bank,
        ),
    )
    if (linkedToBoost) {
        options.add(
            TopupPaymentMethod.Boost(
                isUnderMaintenance = linkedToBoostWithoutNumber,
                isSelected = selected is TopupPaymentMethod.Boost,
            ),
        )
    }
    // Tng is only switched on or off and gets no maintenance flag here.
    if (tngEnabled) {
        options.add(
            TopupPaymentMethod.Tng(
                isSelected = selected is TopupPaymentMethod.Tng,
            ),
        )
    }
    if (linkedToGrabPay) {
        options.add(
            TopupPaymentMethod.GrabPay(
                isUnderMaintenance = linkedToGrabPayWithoutId,
                isSelected = selected is TopupPaymentMethod.GrabPay,
            ),
        )
    }
    if (linkedToShopeePay) {
        options.add(
            TopupPaymentMethod.ShopeePay(
                isUnderMaintenance = linkedToShopeePayWithoutId,
                isSelected = selected is TopupPaymentMethod.ShopeePay,
            ),
        )
    }

    return options
}
