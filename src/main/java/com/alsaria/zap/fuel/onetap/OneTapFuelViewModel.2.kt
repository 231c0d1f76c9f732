package com.alsaria.zap.fuel.onetap

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.fuel.purchase.Restriction
import com.alsaria.zap.model.Either
import java.math.BigDecimal
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import my.setel.client.model.fleet_cards.CardlessSmartpayRestrictionRequest

class OneTapFuelViewModel : BaseViewModel()
{
    // The restriction is handed back first; error handling and hiding the loader follow afterwards.
    private suspend fun restrictionCheck(
        showLoading: Boolean,
        baseViewModel: BaseViewModel,
        checkError: Boolean,
        request: CardlessSmartpayRestrictionRequest,
        isFamilyWallet: Boolean
    ): Restriction = suspendCoroutine { continuation ->
        viewModelScope.launch {
            if (showLoading) baseViewModel.setLoading(true)

            var restriction: Restriction = Restriction.None

            val restrictionCheck = fleetCardsRepo.checkCardlessSmartpayRestriction(request)
            when (restrictionCheck) {
                is Either.Failure -> restriction = Restriction.None

                is Either.Value -> {
                    restriction = if (restrictionCheck.value.success == true) {
                        Restriction.None
                    } else if (isFamilyWallet) {
                        when {
                            restrictionCheck.value.isReachedMonthlyAmountLimit ||
                                restrictionCheck.value.isReachedMonthlyTransactionLimit -> Restriction.AccountReachedMonthlyAmountLimitRestrictionFamilyWallet
                            restrictionCheck.value.isReachedDailyAmountLimit ||
                                restrictionCheck.value.isReachedDailyTransactionLimit -> Restriction.AccountReachedDailyAmountLimitRestrictionFamilyWallet
                            restrictionCheck.value.isInsufficientBalance -> Restriction.InsufficientBalanceFamilyWallet
                            restrictionCheck.value.isSingleTransactionLimit -> Restriction.SingleTransactionLimitFamilyWallet
                            restrictionCheck.value.isDayTimeAcceptance -> Restriction.DayTimeAcceptanceRestrictionFamilyWallet
                            restrictionCheck.value.isSiteAcceptance -> Restriction.SiteAcceptanceRestrictionFamilyWallet
                            restrictionCheck.value.isCardTransactionDisabled -> Restriction.CardTransactionDisabledFamilyWallet
                            else -> Restriction.None
                        }
                    } else {
                        when {
                            restrictionCheck.value.isDayTimeAcceptance -> Restriction.DayTimeAcceptanceRestriction
                            restrictionCheck.value.isSiteAcceptance -> Restriction.SiteAcceptanceRestriction
                            restrictionCheck.value.isCardReachedDailyAmountLimit -> Restriction.CardReachedDailyAmountLimitRestriction
                            restrictionCheck.value.isCardReachedDailyTransactionLimit -> Restriction.CardReachedDailyTransactionLimitRestriction(
                                restrictionCheck.value.maxCountLimit?.toInt() ?: 0
                            )
                            restrictionCheck.value.isCardReachedMonthlyAmountLimit -> Restriction.CardReachedMonthlyAmountLimitRestriction
                            restrictionCheck.value.isCardReachedMonthlyTransactionLimit -> Restriction.CardReachedMonthlyTransactionLimitRestriction(
                                restrictionCheck.value.maxCountLimit?.toInt() ?: 0
                            )
                            restrictionCheck.value.isCardSingleTransactionLimit -> Restriction.CardSingleTransactionLimit(
                                restrictionCheck.value.maxSingleTransactionLimit ?: BigDecimal.ZERO
                            )
                            restrictionCheck.value.isAccountReachedDailyAmountLimit -> Restriction.AccountReachedDailyAmountLimitRestriction
                            restrictionCheck.value.isAccountReachedDailyTransactionLimit -> Restriction.AccountReachedDailyTransactionLimitRestriction(
                                restrictionCheck.value.maxCountLimit?.toInt() ?: 0
                            )
                            restrictionCheck.value.isAccountReachedMonthlyAmountLimit -> Restriction.AccountReachedMonthlyAmountLimitRestriction
                            restrictionCheck.value.isAccountReachedMonthlyTransactionLimit -> Restriction.AccountReachedMonthlyTransactionLimitRestriction(
                                restrictionCheck.value.maxCountLimit?.toInt() ?: 0
                            )
                            restrictionCheck.value.isAccountSingleTransactionLimit -> Restriction.AccountSingleTransactionLimit(
                                restrictionCheck.value.maxSingleTransactionLimit ?: BigDecimal.ZERO
                            )
                            restrictionCheck.value.isCardGroupReachedDailyAmountLimit -> Restriction.CardGroupReachedDailyAmountLimitRestriction
                            restrictionCheck.value.isCardGroupReachedDailyTransactionLimit -> Restriction.CardGroupReachedDailyTransactionLimitRestriction(
                                restrictionCheck.value.maxCountLimit?.toInt() ?: 0
                            )
                            restrictionCheck.value.isCardGroupReachedMonthlyAmountLimit -> Restriction.CardGroupReachedMonthlyAmountLimitRestriction
                            restrictionCheck.value.isCardGroupReachedMonthlyTransactionLimit -> Restriction.CardGroupReachedMonthlyTransactionLimitRestriction(
                                restrictionCheck.value.maxCountLimit?.toInt() ?: 0
                            )
                            restrictionCheck.value.isCardGroupSingleTransactionLimit -> Restriction.CardGroupSingleTransactionLimitRestriction(
                                restrictionCheck.value.maxSingleTransactionLimit ?: BigDecimal.ZERO
                            )
                            restrictionCheck.value.isInsufficientBalance -> Restriction.InsufficientBalance
                            restrictionCheck.value.isCardTransactionDisabled -> Restriction.CardTransactionDisabled
                            restrictionCheck.value.isSmartpayAccountOverdue -> Restriction.SmartpayAccountOverdue
                            else -> Restriction.None
                        }
                    }
                }
            }

            continuation.resume(restriction)

            if (checkError && restrictionCheck is Either.Failure) {
                baseViewModel.handleError(restrictionCheck.error)
            }
            if (showLoading) baseViewModel.setLoading(false)
        }
    }
}
