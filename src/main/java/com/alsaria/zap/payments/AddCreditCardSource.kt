package com.alsaria.zap.payments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where the add/update credit card screen was opened from. Parcelable, because listeners read it
 * back from a result bundle with getParcelable.
 */
@Parcelize
enum class AddCreditCardSource : Parcelable {
    DASHBOARD,
    PAYMENTS,
    PAYMENT_METHOD,
    ONBOARDING,
    AUTOTOPUP,
    ONE_TAP_FUEL,
    UPDATE_CARD,
    REVALIDATE_CARD,
    FUEL_REVALIDATE_CARD,
    TOPUP_V2_ADD_CARD,
    TOPUP_V2_UPDATE_CARD;

    /**
     * An existing card is edited (the top-up v2 update too), not a new one added.
     */
    fun isUpdateCard(): Boolean = this == UPDATE_CARD || this == TOPUP_V2_UPDATE_CARD

    fun isFromTopupV2(): Boolean = this == TOPUP_V2_ADD_CARD || this == TOPUP_V2_UPDATE_CARD
}
