/*
 * Saves the user's one-tap fuel choice through the account repository in a coroutine on the view
 * model's scope. It reads the view model's amount type, selected item, fuel type and subsidy
 * toggle, and builds a request from them. On success it records analytics, updates the account's
 * subsidy setting, clears the one-tap timestamp and emits an event. On failure it logs the error
 * and reports it only if asked.
 */
package com.alsaria.zap.settings.onetapfuel

import com.alsaria.zap.analytics.events.OneTapFuelEvent
import com.alsaria.zap.fuel.purchase.select.toOneTapFuelAmountType
import com.alsaria.zap.model.Either
import com.alsaria.zap.settings.onetapfuel.model.OneTapFuelItem
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import my.setel.client.model.accounts.OneTapFuelDto
import my.setel.client.model.accounts.OneTapFuelResponse
import java.math.BigDecimal

fun OneTapFuelSettingsViewModel.loadUserFuelOptionsFor(
    loading: Boolean,
    base: BaseViewModel,
    notifyError: Boolean,
    enabled: Boolean,
) = viewModelScope.launch {
    if (loading) {
        base.setLoading(true)
    }

    val fuelAmountType = fuelAmountType.value.toOneTapFuelAmountType().value
    // Custom and full-tank items already hold BigDecimal amounts. Preset amounts are converted,
    // and any other selection sends a null value.
    val selectedAmount = when (val item = selectedItem.value) {
        is OneTapFuelItem.Custom -> item.amount
        is OneTapFuelItem.FullTank -> item.amount
        is OneTapFuelItem.Preset -> item.amount.toBigDecimal()
        else -> null
    }
    val isFullTank = selectedItem.value is OneTapFuelItem.FullTank

    val account = accountRepo.observeAccountState()
    // This is read before the request, so the first-time event compares against the state from
    // before this save.
    val wasDisabled = account.oneTapFuelSettings?.isDisabled == true
    // The custom amount is only sent along when it can be enabled
    val userCustomAmount = if (canEnableState.value) {
        // Suspends until the subsidy toggle flow yields its first value.
        subsidyToggleState.first()
    } else {
        null
    }
    val dto = OneTapFuelDto(
        enabled = enabled,
        type = fuelAmountType,
        value = selectedAmount,
        isFullTank = isFullTank,
        fuelType = fuelType.value?.apiKey,
    )

    // Holds the negation of the current pending state. It is emitted with enabled after a
    // successful save.
    val pending = this@loadUserFuelOptionsFor.pendingState.value.not()
    when (val result = accountRepo.linkOneTapFuel(dto)) {
        is Either.Value<OneTapFuelResponse> -> {
            // Only a change from disabled to enabled fires the first-time event.
            if (wasDisabled && enabled) {
                analyticManager.trackEventModel(OneTapFuelEvent.OneTapFuelEnabledFirstTime)
            }

            logOneTapFuelEvent(
                enabled = enabled,
                type = this@loadUserFuelOptionsFor.fuelAmountType.value,
                isFullTank = isFullTank,
                fuelType = fuelType.value,
                amountBigDecimal = selectedAmount ?: BigDecimal.ZERO,
                isEligibleSubsidy = accountRepo.badgeState.value?.isEligibleForSubsidyAndEKYCed == true,
                enabledSubsidy = userCustomAmount,
            )
            accountRepo.updateAccountSettings(
                isSubsidy = userCustomAmount,
                source = "USER_OTF",
            )
            fuelRepo.trackOneTapFuelTimestamp(null)
            this@loadUserFuelOptionsFor.subsidyEvents
                .emit(enabled to pending)
        }
        is Either.Failure -> {
            logOneTapFuelEvent(
                enabled = enabled,
                type = this@loadUserFuelOptionsFor.fuelAmountType.value,
                isFullTank = isFullTank,
                fuelType = fuelType.value,
                amountBigDecimal = selectedAmount ?: BigDecimal.ZERO,
                error = result.error,
            )
            if (notifyError) {
                base.handleError(result.error)
            }
        }
    }

    // Runs after either result branch and clears loading only when this call set it.
    if (loading) {
        base.setLoading(false)
    }
}
