package com.alsaria.zap.fuel.onetap

import com.alsaria.zap.fuel.purchase.SmartpayRestrictionStatus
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
}
