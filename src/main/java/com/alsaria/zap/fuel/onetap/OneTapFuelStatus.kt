package com.alsaria.zap.fuel.onetap

import com.alsaria.zap.R
import com.alsaria.zap.fuel.purchase.SmartpayRestrictionStatus
import com.alsaria.zap.fuel.purchase.getRestrictionTitleRes
import com.alsaria.zap.parking.onstreet.UiText
import app.model.OneTapFuelSettings

/**
 * Each subtype is one outcome of a one-tap fuel check; only FuelTypeNotAvailable, SetelShareError,
 * SmartpayRestriction and None carry data.
 */
sealed class OneTapFuelStatus {

    /**
     * The settings are private, so callers can compare None values but cannot read them back out.
     */
    data class None(
        private val oneTapFuelSettings: OneTapFuelSettings,
    ) : OneTapFuelStatus()

    data class FuelTypeNotAvailable(
        val fuelTypeName: String,
    ) : OneTapFuelStatus()

    data class SetelShareError(
        val oneTapFuelValidationResult: OneTapFuelValidationResult,
    ) : OneTapFuelStatus()

    data object CardExpired : OneTapFuelStatus()

    data object PaymentMethodRemoved : OneTapFuelStatus()

    data object PaymentMethodOutage : OneTapFuelStatus()

    data object SystemProviderOffline : OneTapFuelStatus()

    data class SmartpayRestriction(
        val smartpayRestrictionStatus: SmartpayRestrictionStatus,
    ) : OneTapFuelStatus()

    /**
     * The error that the home tab shows for this status, resolved by the screen; null for None and
     * for a Setel Share or Smartpay error with no title of its own.
     */
    val message: UiText?
        get() = when (this) {
            is None -> null
            is FuelTypeNotAvailable ->
                UiText.StringRes(R.string.one_tap_card_sub_title_error_fuel_type_not_available, listOf(fuelTypeName))
            is SetelShareError -> when (val result = oneTapFuelValidationResult) {
                OneTapFuelValidationResult.OwnerWalletNotFound ->
                    UiText.StringRes(R.string.one_tap_card_payment_method_share_owner_removed)
                is OneTapFuelValidationResult.PaymentMethodBlocked -> UiText.StringRes(result.blockType.titleResId)
                else -> null
            }
            CardExpired -> UiText.StringRes(R.string.one_tap_card_payment_method_expired)
            PaymentMethodRemoved -> UiText.StringRes(R.string.one_tap_card_payment_method_removed)
            PaymentMethodOutage -> UiText.StringRes(R.string.payment_method_outage_message)
            SystemProviderOffline -> UiText.StringRes(R.string.system_provider_offline_message)
            is SmartpayRestriction -> smartpayRestrictionStatus.getRestrictionTitleRes()?.let { UiText.StringRes(it) }
        }

    /** The icon beside the message: offline pumps when the provider is offline, else an error; none for None. */
    fun getIconResource(): Int? = when (this) {
        is None -> null
        SystemProviderOffline -> R.drawable.ic_pumps_offline
        else -> R.drawable.ic_error
    }
}
