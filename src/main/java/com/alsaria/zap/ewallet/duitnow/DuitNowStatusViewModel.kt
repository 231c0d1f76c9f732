/*
 * Holds the input and balance state for a DuitNow transfer screen: the entered amount and
 * reference, the default wallet, the DuitNow user settings and the transferable sub-wallet
 * balance. The screen sets the amount with setAmount before calling checkCustomerLimit, which runs
 * the customer-limit check, then refreshes sub-wallet balances, then emits exactly one balance
 * Event. Limit, balance and settings outcomes reach the UI through the events and settings flows.
 * Card top-ups are sent separately through topupWithCreditCard, and successful results appear on
 * topupCard.
 */
package com.alsaria.zap.ewallet.duitnow

import androidx.lifecycle.viewModelScope
import app.featureflags.FeatureFlag
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.model.errors.CustomerChargeLimitError
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.ViewError
import com.alsaria.zap.parking.onstreet.parkingdetail.InsufficientBalanceData
import com.alsaria.zap.payments.topup.TopupCardData
import com.alsaria.zap.payments.topup.TopupSource
import com.alsaria.zap.payments.topup.toSourceMeta
import com.alsaria.zap.payments.topup.toTopupCardData
import com.alsaria.zap.repo.WalletRepository
import base.BaseViewModel
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import my.setel.client.model.blacklist.CheckCustomerLimitationRequest
import my.setel.client.model.payments.CreateWalletTopupInput
import my.setel.client.model.payments.DuitNowNadUserSettings
import my.setel.client.model.payments.IndexTransactionsDto
import repository.CustomerLimitationRepository
import repository.DuitNowRepository
import repository.MaintenanceRepository
import repository.TransactionsRepository
import java.math.BigDecimal
import javax.inject.Inject

class DuitNowStatusViewModel @Inject constructor(
    private val blacklistRepo: CustomerLimitationRepository,
    private val walletRepo: WalletRepository,
    private val duitNowNadRepo: DuitNowRepository,
    private val maintenanceRepo: MaintenanceRepository,
    private val locationRequester: LocationRequester,
    paymentTransactionRepo: TransactionsRepository,
    featureManager: FeatureManager
) : BaseViewModel() {

    val transactionEnabled = paymentTransactionRepo.getLoadingState()

    /**
     * The shared flow has no replay, so an Event emitted while nothing is collecting is lost.
     */
    private val mutableEvents = MutableSharedFlow<Event>()
    val events = mutableEvents.asSharedFlow()

    private val mutableReference = MutableStateFlow("")
    val reference = mutableReference.asStateFlow()

    private val mutableAmount = MutableStateFlow(BigDecimal.ZERO)
    val amount = mutableAmount.asStateFlow()

    /**
     * Null wallets are skipped, so until the repository emits a real wallet, value is a
     * default-constructed Wallet().
     */
    val wallet = walletRepo.observeDefaultWallet().filterNotNull()
        .stateIn(viewModelScope, SharingStarted.Eagerly, Wallet())

    private val mutableSettings = MutableStateFlow<DuitNowNadUserSettings?>(null)
    val settings = mutableSettings.asStateFlow()

    private val mutableTopupCard = MutableSharedFlow<TopupCardData>()
    val topupCard = mutableTopupCard.asSharedFlow()

    /**
     * Emits totalTransferable only while the flag is true and a sub-wallet response exists, and
     * null otherwise. Because null flag values are filtered out, nothing is combined until the
     * flag first has a value, and the state stays at its initial null until then.
     */
    val transferableBalance = combine(
        featureManager.observeValue(FeatureFlag.DuitNowP2pTransferableBalanceEnabled)
            .filterNotNull(),
        walletRepo.observeSubWalletBalances(),
    ) { hasFeatureFlag, subWalletBalancesResponse ->
        if (hasFeatureFlag && subWalletBalancesResponse != null) {
            subWalletBalancesResponse.totalTransferable
        } else {
            null
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Only non-empty entries are kept, and empty lists are not emitted
    val nonEmptyStrings = featureManager.observeValue(
        FeatureFlag.DuitNowProxyTransferPresetRecipientReference,
    )
        .map { list -> list?.filter { it.isNotEmpty() } }
        .filterNotNull()
        .filter { listOfStrings -> listOfStrings.isNotEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Reads false until the flag emits its first non-null value.
     */
    val featureEnabled = featureManager.observeValue(FeatureFlag.APP_SETEL_WALLET_OUTAGE)
        .filterNotNull()
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * The transferable check wins over the wallet check. For example, with amount 50 and
     * transferable 30, it emits InsufficientTransferableBalance with topupAmount 20 and never
     * looks at the wallet balance. A null transferable skips straight to the wallet comparison,
     * and if neither balance is short it emits None.
     */
    private suspend fun checkInsufficientBalance(transferableBalance: BigDecimal?) {
        val balance = wallet.value.balance

        if (transferableBalance != null && transferableBalance < mutableAmount.value) {
            // Reads whatever sub-wallet response is current. If it is null, totalBalance is null
            // and the event's isComplete is false.
            val totalBalance = walletRepo.observeSubWalletBalances().value?.totalBalances
            val topupAmount = mutableAmount.value.subtract(transferableBalance)
            mutableEvents.emit(
                Event.InsufficientTransferableBalance(
                    totalBalance,
                    transferableBalance,
                    topupAmount,
                ),
            )
        } else if (balance != null && balance < mutableAmount.value) {
            val amount = mutableAmount.value
            val currentWallet = wallet.value
            // Suspends until a selected payment method is emitted.
            val topupMethod = walletRepo.observeSelectedPaymentMethod().first()
            mutableEvents.emit(
                Event.InsufficientWalletBalance(
                    InsufficientBalanceData(
                        amount,
                        currentWallet,
                        topupMethod,
                        maintenanceRepo.observeState().value.isTopupCard,
                    ),
                ),
            )
        } else {
            mutableEvents.emit(Event.None)
        }
    }

    /**
     * The balance fetch result is ignored here. A settings failure leaves settings at its previous
     * value, which is null if it was never loaded.
     */
    fun loadDuitNowSettings() {
        viewModelScope.launch {
            walletRepo.fetchSubWalletBalances()
            val settingsResult = duitNowNadRepo.fetchUserSettings()
            when (settingsResult) {
                is Either.Value -> {
                    mutableSettings.emit(settingsResult.value)
                }

                is Either.Failure -> {
                    // Do nothing when there is failure
                }
            }
        }
    }

    fun setReference(reference: String) {
        mutableReference.value = reference
    }

    fun setAmount(amount: BigDecimal) {
        mutableAmount.value = amount
    }

    /**
     * The amount is captured when this method is called, not when the coroutine runs, so setAmount
     * must be called first.
     */
    fun checkCustomerLimit() {
        val input = CheckCustomerLimitationRequest(
            mutableAmount.value,
            IndexTransactionsDto.ReferenceType.DUIT_NOW_TRANSFER,
            WalletType.getServerName(WalletType.SETEL),
        )
        viewModelScope.launch {
            setLoading(true)
            val result = blacklistRepo.checkCustomerLimitation(input)
            when (result) {
                is Either.Value -> {
                    // do nothing on success
                }

                is Either.Failure -> {
                    val ex = result.error
                    // Only API errors carrying a CustomerChargeLimitError are matched by code. The
                    // two known codes become limit events, and any other code is passed to
                    // handleError as a string error built from the API message.
                    if (ex is DomainError.ApiError<*> && ex.error is CustomerChargeLimitError) {
                        val error = ex.error
                        when (error.errorCode) {
                            "3204004" ->
                                mutableEvents.emit(Event.ExceedDailyLimit(details = error.details))

                            "3204002" ->
                                mutableEvents.emit(Event.ExceedSingleTransactionLimit(details = error.details))

                            else -> handleError(
                                DomainError.StringError(
                                    ViewError.StringError(
                                        ex.errorMessage,
                                    ),
                                ),
                            )
                        }
                    } else {
                        // Errors of any other type go straight to handleError without emitting an
                        // Event.
                        handleError(ex)
                    }
                }
            }
            // The balance check runs only after the limit check succeeds. Balances are refetched
            // first, and a failed refetch emits None instead of a balance event.
            if (result is Either.Value) {
                when (walletRepo.fetchSubWalletBalances()) {
                    is Either.Value -> checkInsufficientBalance(transferableBalance.value)
                    is Either.Failure -> mutableEvents.emit(Event.None)
                }
            }

            // Loading is cleared on both the success and the failure paths.
            setLoading(false)
        }
    }

    /**
     * The location is read from the flow's current value at call time. A null paymentMethod sends
     * a null creditCardId, and the top-up source meta is always CAFE_MESRA.
     */
    fun topupWithCreditCard(paymentMethod: PaymentMethod?, amountTopup: BigDecimal) {
        val userLocation = locationRequester.userLocationFlow.value
        val input = CreateWalletTopupInput(
            creditCardId = paymentMethod?.id,
            amount = amountTopup,
            latitude = userLocation.latitudeText,
            longitude = userLocation.longitudeText,
            meta = TopupSource.CAFE_MESRA.toSourceMeta(),
        )
        viewModelScope.launch {
            when (val response = walletRepo.topupViaCreditCard(input)) {
                is Either.Value -> {
                    // The card data is built with the amount that was sent in the request.
                    mutableTopupCard.emit(response.value.toTopupCardData(input.amount))
                }

                is Either.Failure -> {
                    // A failed top-up emits nothing on topupCard.
                    handleError(response.error)
                }
            }
        }
    }

    sealed class Event {
        data class InsufficientTransferableBalance(
            val totalBalance: BigDecimal?,
            val transferableBalance: BigDecimal?,
            val topupAmount: BigDecimal?,
        ) : Event() {
            /**
             * In checkInsufficientBalance, transferableBalance and topupAmount are always
             * non-null, so only a missing totalBalance makes this false.
             */
            val isComplete: Boolean
                get() = totalBalance != null && transferableBalance != null && topupAmount != null
        }
        data class InsufficientWalletBalance(val insufficientBalanceData: InsufficientBalanceData) : Event()
        data class ExceedDailyLimit(val details: CustomerChargeLimitError.Details) : Event()
        data class ExceedSingleTransactionLimit(val details: CustomerChargeLimitError.Details) : Event()

        /**
         * Emitted when neither balance falls short of the amount, or when the balance refetch
         * fails.
         */
        data object None : Event()
    }
}
