package com.alsaria.zap.fuel.onetap

import app.model.OneTapFuelSettings
import base.BaseViewModel
import com.alsaria.zap.analytics.events.TopupEvent
import com.alsaria.zap.ewallet.toFuelSubsidyBreakdown
import com.alsaria.zap.fuel.purchase.select.FuelAmountType
import com.alsaria.zap.fuel.purchase.toFuelTypeEnum
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.model.FuelSubsidySettings
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.payments.topup.TopupInput
import com.alsaria.zap.payments.topup.toTopupCardData
import common.Trio
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import my.setel.client.model.fuel_pricing.FuelPriceDto
import my.setel.client.model.accounts.OneTapFuelDto

/**
 * ViewModel responsible for fetching: fuel subsidy, oneTapFuelConfig and creditCard
 */
class OneTapFuelViewModel {

  private suspend fun creditCardTopup(
      showLoading: Boolean,
      baseViewModel: BaseViewModel,
      handleErrors: Boolean,
      card: TopupInput.Card
  ) {
      if (showLoading) baseViewModel.setLoading(true)
      val result = walletRepo.topupViaCreditCard(card.toCreateWalletTopupInput())

      result.onValue {
          topupCardEvents.emit(it.toTopupCardData(subsidyTopup = topupAmount))

          analyticManager.logEvent(
              TopupEvent.TopupProcess(
                  source = topupSource,
                  success = true,
                  topupCard = card
              )
          )
      }
      result.onFailure {
          when (it) {
              is DomainError.ApiError -> {
                  analyticManager.logEvent(
                      TopupEvent.TopupProcess(
                          source = topupSource,
                          success = false,
                          topupCard = card,
                          errorCode = it.errorCode,
                          errorMessage = it.errorMessage
                      )
                  )
              }
              is DomainError.NetworkException -> {
                  analyticManager.logEvent(
                      TopupEvent.TopupProcess(
                          source = topupSource,
                          success = false,
                          topupCard = card,
                          errorCode = it.errorCode,
                          errorMessage = it.errorMessage
                      )
                  )
              }
              else -> handleError(it)
          }
      }

      // Runs after the analytics branch, so API and network failures are logged and then still
      // handled here when handleErrors is set; other errors reach handleError twice.
      if (handleErrors) result.onFailure(baseViewModel::handleError)
      // Loading is cleared only on this path; an exception thrown by a repository call above
      // leaves it shown.
      if (showLoading) baseViewModel.setLoading(false)
  }

  private suspend fun fuelSubsidyLoad(
      showLoading: Boolean,
      baseViewModel: BaseViewModel,
      handleErrors: Boolean,
      amount: BigDecimal
  ) {
      if (showLoading) baseViewModel.setLoading(true)
      // Always priced as a ringgit amount of PRIMAX_95, whatever fuel the user picked.
      val result = fuelSubsidyRepo.getSubsidyBreakdown(
          amountType = FuelAmountType.RINGGIT.apiKey,
          amount = amount,
          fuelTypeEnum = FuelPriceDto.FuelTypeEnum.PRIMAX_95
      )

      result.onValue { result ->
          if (result.isEligibleSubsidy) {
              // Non-eligible results emit nothing, so a previously emitted breakdown stays in
              // place.
              subsidyBreakdownState.emit(result.toFuelSubsidyBreakdown())
          }
      }

      result.onFailure { error ->
          subsidyError.value = Trio(true, error.errorCode, error.errorMessage)
      }

      if (handleErrors) result.onFailure(baseViewModel::handleError)
      if (showLoading) baseViewModel.setLoading(false)
  }

  private suspend fun oneTapFuelLoad(
      showLoading: Boolean,
      baseViewModel: BaseViewModel,
      handleErrors: Boolean,
      fuelType: String?,
      settings: OneTapFuelSettings,
      subsidyEnabled: Boolean
  ) {
      if (showLoading) baseViewModel.setLoading(true)
      // An explicit fuel type overrides the saved setting; both may be null, which then goes to
      // the API as is.
      val newFuelType = fuelType ?: settings.fuelType

      // all three flows are always read before the conditions are checked
      val isRequiredConditionMet = getFuelPurchaseAllowed().first() and
          getSubsidySupportedFuelTypes().first().isFuelTypeSupported(
              getFuelTypesFlow().first().find { it.apiKey == newFuelType }?.toFuelTypeEnum()
          )

      // The SMS reminder opt-in is only sent when enabling with all conditions met, and before
      // linking, so it is applied even if linking then fails.
      if (subsidyEnabled && isRequiredConditionMet) {
          accountRepo.updateAccountSettings(
              marketingReminderSmsChange = true,
              source = "USER_HOMEPAGE"
          )
      }

      val result = accountRepo.linkOneTapFuel(
          OneTapFuelDto(
              oneTap = subsidyEnabled,
              limitType = settings.type?.value,
              fuelLimit = settings.value,
              fullTank = settings.fullTank,
              fuelType = newFuelType
          )
      )

      result.onValue {
          // Enabling asks for a refresh; disabling asks for a reset. Nothing is emitted on
          // failure.
          if (subsidyEnabled) {
              refreshEvents.emit(Unit)
          } else {
              resetEvents.emit(Unit)
          }
      }

      if (handleErrors) result.onFailure(baseViewModel::handleError)
      if (showLoading) baseViewModel.setLoading(false)
  }

  /**
   * Maps each settings emission to its fuel-from-vehicle flag, without removing repeated values.
   */
  class FuelFromVehicleFlow(
      private val flow: Flow<FuelSubsidySettings>
  ) : Flow<Boolean> {
      override suspend fun collect(collector: FlowCollector<Boolean>) {
          flow.collect { settings ->
              collector.emit(settings.isFuelFromVehicleEnabled)
          }
      }
  }
}
